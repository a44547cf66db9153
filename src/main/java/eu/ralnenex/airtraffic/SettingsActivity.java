/*
 * Edits app settings through radio buttons, a seek bar and buttons: speed unit, map type,
 * vibrations, ad volume, consent and the flight cache. onCreate inflates the screen, stores an
 * AppPreferences and wires Up, Back, close and insets. onResume reads the stored values back into
 * the controls each time the screen comes back. The click handlers write choices through the
 * AppPreferences editor and vibrate. Every preference access goes through getPrefs. The static
 * arrays map view ids to stored values by position.
 */
package eu.ralnenex.airtraffic;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.google.android.gms.internal.consent_sdk.zza;


import unnamed.AppPreferences;
import unnamed.CloseClickListener;
import unnamed.ConsentCallback;
import unnamed.EdgeToEdgeHelper;
import unnamed.HostActivity;
import unnamed.InsetsHelper;
import unnamed.OnBackPressedHandler;
import unnamed.ParcelReader;
import unnamed.ThrowHelper;
import unnamed.VolumeChangeListener;

public final class SettingsActivity extends HostActivity {
   public SettingsActivity context;
   public AppPreferences prefs;
   /**
    * The array index is the stored unit value: kt 0, kmh 1, mph 2. onUnitClicked writes it under
    * uni, and onResume compares it.
    */
   public static final int[] unitButtonIds = new int[]{R.id.unit_kt, R.id.unit_kmh, R.id.unit_mph};
   // pairs of radio button id and stored map type
   public static final int[][] mapTypeIds = new int[][]{{R.id.terrain, 3}, {R.id.satellite, 2}, {R.id.hybrid, 4}};

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdgeHelper.enable(this);
      // prefs is set here and set again below from context, so it is never null once onCreate has
      // passed this line.
      this.prefs = new AppPreferences(this);
      this.setContentView(R.layout.activity_settings);
      this.context = this;
      SettingsActivity activity = this.context;
      if (activity != null) {
         this.prefs = new AppPreferences(activity);
         View unitView = this.findViewById(R.id.unit_kmh);
         // getClass() throws if unit_kmh is missing, and the cast throws if it is not a
         // RadioButton, so the layout must contain both views as RadioButtons.
         unitView.getClass();
         RadioButton unitButton = (RadioButton)unitView;
         View mapTypeView = this.findViewById(R.id.terrain);
         mapTypeView.getClass();
         RadioButton mapTypeButton = (RadioButton)mapTypeView;
         ActionBar actionBar = this.getActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
         }

         this.getBackDispatcher().addCallback(this, new OnBackPressedHandler(this, 4));
         ImageView closeBtn = this.findViewById(R.id.close);
         if (closeBtn != null) {
            closeBtn.setOnClickListener(new CloseClickListener(this, 5));
         }

         ViewGroup root = this.findViewById(R.id.settings_root);
         ThrowHelper insetsListener = new ThrowHelper(25);
         InsetsHelper.apply(root, insetsListener);
      } else {
         ParcelReader.throwUninitialized("context");
         throw null;
      }
   }

   /**
    * Matches the clicked id against mapTypeIds and stores the paired value under map-type. For
    * example, satellite stores 2; an unknown id only vibrates.
    */
   public final void onMapTypeClicked(final View view) {
      view.getClass();
      this.getPrefs().vibrate();
      int id = view.getId();

      for (int i = 0; i < 3; i++) {
         if (id == mapTypeIds[i][0]) {
            AppPreferences prefs = this.getPrefs();
            int mapType = mapTypeIds[i][1];
            // apply updates the in-memory value at once and writes to disk in the background, so
            // onResume reads the new value.
            prefs.editor.putInt("map-type", mapType).apply();
         }
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      item.getClass();
      if (item.getItemId() == android.R.id.home) {
         this.getBackDispatcher().onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onResume() {
      // Re-syncs every control on each resume, so values changed elsewhere show up when the user
      // returns.
      super.onResume();
      int unit = 0;

      // Passes 0 to 2 check the unit button whose index equals getUnitSystem() and uncheck the
      // others. Once unit reaches 3, the loop fills the other controls and returns.
      while (true) {
         boolean checked = true;
         if (unit >= 3) {
            for (int i = 0; i < 3; i++) {
               View mapTypeView = this.findViewById(mapTypeIds[i][0]);
               mapTypeView.getClass();
               RadioButton mapTypeButton = (RadioButton)mapTypeView;
               // With nothing stored the default 3 applies, so terrain is checked.
               mapTypeButton.setChecked(this.getPrefs().preferences.getInt("map-type", 3) == mapTypeIds[i][1]);
            }

            RadioButton vibrationButton = this.findViewById(R.id.vibration_on);
            vibrationButton.setChecked(this.getPrefs().preferences.getBoolean("vibrations", true));
            vibrationButton = this.findViewById(R.id.vibration_off);
            // vibration_off gets the inverse of the same flag, default true, so exactly one of the
            // two buttons is checked.
            vibrationButton.setChecked(this.getPrefs().preferences.getBoolean("vibrations", true) ^ true);
            LinearLayout adContainer = this.findViewById(R.id.ads_settings);
            // If the layout has no ads_settings view, the visibility step is skipped.
            if (adContainer != null) {
               // Hidden unless the launching intent has admgr_is_ok
               // set to true.
               adContainer.setVisibility(View.GONE);
               if (this.getIntent().getBooleanExtra("admgr_is_ok", false)) {
                  adContainer.setVisibility(View.VISIBLE);
               }
            }

            View volumeView = this.findViewById(R.id.ad_volume);
            volumeView.getClass();
            SeekBar volumeBar = (SeekBar)volumeView;
            // The stored fraction is scaled to percent and truncated; for example, the default 0.7
            // gives progress 70.
            float volume = this.getPrefs().preferences.getFloat("ad-volume", 0.7F);
            volumeBar.setProgress((int)(volume * 100.0F));
            // The listener is set after setProgress on each resume, replacing any earlier one on
            // this SeekBar.
            volumeBar.setOnSeekBarChangeListener(new VolumeChangeListener(this));
            return;
         }

         View unitView = this.findViewById(unitButtonIds[unit]);
         unitView.getClass();
         RadioButton unitButton = (RadioButton)unitView;
         if (this.getPrefs().getUnitSystem() != unit) {
            checked = false;
         }

         unitButton.setChecked(checked);
         unit++;
      }
   }

   /**
    * Stores the clicked button's index in unitButtonIds under uni. For example, mph stores 2, and
    * an unknown id writes nothing.
    */
   public final void onUnitClicked(final View view) {
      view.getClass();
      this.getPrefs().vibrate();
      int id = view.getId();

      for (int i = 0; i < 3; i++) {
         if (id == unitButtonIds[i]) {
            this.getPrefs().editor.putInt("uni", i).apply();
         }
      }

      this.getPrefs().getUnitSystem();
   }

   /**
    * Reads vibration_on after the click has changed the radio group, so tapping vibration_off
    * stores false.
    */
   public final void onVibrationClicked(final View view) {
      view.getClass();
      this.getPrefs().vibrate();
      AppPreferences prefs = this.getPrefs();
      RadioButton vibrationButton = this.findViewById(R.id.vibration_on);
      boolean enabled = vibrationButton.isChecked();
      prefs.editor.putBoolean("vibrations", enabled).apply();
   }

   /**
    * Passes this activity and a new ConsentCallback to the consent SDK call chain.
    */
   public final void resetConsent(final View view) {
      view.getClass();
      this.getPrefs().vibrate();
      // RESULT_OK is reported to the caller.
      this.setResult(RESULT_OK);
      ConsentCallback callback = new ConsentCallback(1);
      zza.zza(this).zzc().zze(this, callback);
   }

   /**
    * Clears the cached flights by storing an empty string under flight-cache, then vibrates and
    * closes. finish does not wait for apply to reach disk.
    */
   public final void resetHistory(final View view) {
      view.getClass();
      this.getPrefs().editor.putString("flight-cache", "").apply();
      this.getPrefs().vibrate();
      this.finish();
   }

   /**
    * Throws if prefs was never set; the trailing throw null keeps that path from returning.
    */
   public final AppPreferences getPrefs() {
      AppPreferences prefs = this.prefs;
      if (prefs == null) {
         ParcelReader.throwUninitialized("prefs");
         throw null;
      } else {
         return prefs;
      }
   }
}
