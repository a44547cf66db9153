/*
 * Shows the rate screen and wires its yes, later, never and rate_ok buttons to action objects
 * built on this activity. onCreate loads the default shared preferences and an AppPreferences,
 * inflates the layout and binds the clicks. An exception anywhere in that sequence closes the
 * activity. bindClickListener wraps each action in a DelegatingClickListener and skips ids that
 * are absent from the layout.
 */
package eu.ralnenex.airtraffic;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceManager;

import unnamed.AppPreferences;
import unnamed.CallbackAdapter;
import unnamed.DelegatingClickListener;
import unnamed.HostActivity;
import unnamed.ActionHandler;
import unnamed.EdgeToEdgeHelper;
import unnamed.ExecutableAction;

public final class RateActivity extends HostActivity {
   public SharedPreferences preferences;
   public AppPreferences prefs;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdgeHelper.enable(this);

      try {
         SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
         // getClass() throws NullPointerException on a null result, which the catch below turns
         // into finish().
         sharedPreferences.getClass();
         this.preferences = sharedPreferences;
         this.prefs = new AppPreferences(this);
         this.setContentView(R.layout.activity_rate);
         this.findViewById(R.id.yes).setOnClickListener(new DelegatingClickListener(new ActionHandler(this, 1), 2));
         this.bindClickListener(R.id.yes, new CallbackAdapter(this, 24));
         this.bindClickListener(R.id.later, new ActionHandler(this, 1));
         this.bindClickListener(R.id.never, new ActionHandler(this, 0));
         this.bindClickListener(R.id.rate_ok, new CallbackAdapter(this, 24));
      } catch (Exception e) {
         this.finish();
      }
   }

   /**
    * Unlike the direct findViewById call on yes, a missing view here is skipped rather than
    * throwing.
    */
   public final void bindClickListener(int id, ExecutableAction callback) {
      View view = this.findViewById(id);
      if (view != null) {
         view.setOnClickListener(new DelegatingClickListener(callback, 2));
      }
   }
}
