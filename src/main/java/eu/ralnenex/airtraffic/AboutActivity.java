package eu.ralnenex.airtraffic;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.WeakHashMap;

import unnamed.Assertions;
import unnamed.CloseClickListener;
import unnamed.EdgeToEdgeHelper;
import unnamed.HostActivity;
import unnamed.InsetsHelper;
import unnamed.OnBackPressedHandler;
import unnamed.UrlWebViewClient;
import unnamed.ViewTags;

public final class AboutActivity extends HostActivity {
   public final String url = "https://flightinfo.example/airtraffic.html";

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdgeHelper.enable(this);
      this.setContentView(2131427356);
      WebView webView = this.findViewById(2131230735);
      webView.setWebViewClient(new UrlWebViewClient());
      webView.loadUrl(this.url);
      ActionBar actionBar = this.getActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // Registered with this activity as owner, so the callback follows its lifecycle.
      this.getBackDispatcher().addCallback(this, new OnBackPressedHandler(this, 0));
      ImageView closeBtn = this.findViewById(2131230840);
      // The close button may be absent from the layout; then no listener is set.
      if (closeBtn != null) {
         closeBtn.setOnClickListener(new CloseClickListener(this, 0));
      }

      ViewGroup root = this.findViewById(2131230736);
      Assertions insetsListener = new Assertions(3);
      WeakHashMap tags = ViewTags.tags;
      InsetsHelper.apply(root, insetsListener);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Throws NullPointerException at once if item is null.
      item.getClass();
      // 16908332 is android.R.id.home, the action bar Up button; it goes through the back
      // dispatcher so Up and Back share one handler.
      if (item.getItemId() == 16908332) {
         this.getBackDispatcher().onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }
}
