/*
 * Shows a fixed web page in a WebView, with Up, Back and a close button to leave the screen.
 * onCreate builds the screen edge to edge, loads url, and registers a back handler on the back
 * dispatcher. onOptionsItemSelected sends the action bar Up item into that same dispatcher, so Up
 * and Back run one handler.
 */
package eu.ralnenex.airtraffic;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;


import unnamed.Assertions;
import unnamed.CloseClickListener;
import unnamed.EdgeToEdgeHelper;
import unnamed.HostActivity;
import unnamed.InsetsHelper;
import unnamed.OnBackPressedHandler;
import unnamed.UrlWebViewClient;

public final class AboutActivity extends HostActivity {
   public final String url = "https://flightinfo.example/airtraffic.html";

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdgeHelper.enable(this);
      this.setContentView(R.layout.activity_about);
      WebView webView = this.findViewById(R.id.about_webview);
      // The client is set before loadUrl so it also sees the first page load.
      webView.setWebViewClient(new UrlWebViewClient());
      webView.loadUrl(this.url);
      ActionBar actionBar = this.getActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // onOptionsItemSelected relies on this callback being registered, since its onBackPressed
      // call goes through the same dispatcher.
      this.getBackDispatcher().addCallback(this, new OnBackPressedHandler(this, 0));
      ImageView closeBtn = this.findViewById(R.id.close);
      // A layout without a close view leaves it unbound instead of throwing.
      if (closeBtn != null) {
         closeBtn.setOnClickListener(new CloseClickListener(this, 0));
      }

      // Looked up after setContentView, since findViewById needs the inflated layout.
      ViewGroup root = this.findViewById(R.id.about_root);
      Assertions insetsListener = new Assertions(3);
      InsetsHelper.apply(root, insetsListener);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // getClass() works as a null check: a null item throws NullPointerException here.
      item.getClass();
      // android.R.id.home is the action bar Up button; it goes through the back
      // dispatcher so Up and Back share one handler.
      if (item.getItemId() == android.R.id.home) {
         this.getBackDispatcher().onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }
}
