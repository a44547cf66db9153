/*
 * Shows one image full screen with the system bars hidden, loading it with Picasso from the
 * intent's url extra into a ZoomableImageView. A window controller is picked by API level and set
 * up before its insetsController hides the bars. The isAI extra sets the zoom limit. Single and
 * double taps get PhotoTapListener handlers, and a back handler is added to the dispatcher.
 * dismiss vibrates, finishes and sets the fade_in / enlarge_exit transition.
 */
package eu.ralnenex.airtraffic;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.squareup.picasso.Picasso;

import eu.ralnenex.airtraffic.view.ZoomableImageView;

import unnamed.AppPreferences;
import unnamed.EdgeToEdgeHelper;
import unnamed.HostActivity;
import unnamed.MapReadyOwner;
import unnamed.ModernWindowController;
import unnamed.OnBackPressedHandler;
import unnamed.PhotoTapListener;
import unnamed.VariantHolder;

public final class EnlargeActivity extends HostActivity {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdgeHelper.enable(this);
      this.setContentView(R.layout.activity_enlarge);
      Window window = this.getWindow();
      View decorView = this.getWindow().getDecorView();
      VariantHolder viewHolder = new VariantHolder(decorView);
      MapReadyOwner controller;
      // API 35 and newer get ModernWindowController and older versions get MapReadyOwner; both are
      // used through insetsController below.
      if (Build.VERSION.SDK_INT >= 35) {
         controller = new ModernWindowController(window, viewHolder);
      } else {
         controller = new MapReadyOwner(window, viewHolder);
      }

      controller.setup();
      // hide the system bars
      ((WindowInsetsController)controller.insetsController).hide(WindowInsets.Type.systemBars());
      // A missing isAI extra reads as false, giving the smaller zoom limit.
      String url = this.getIntent().getStringExtra("url");
      boolean isAi = this.getIntent().getBooleanExtra("isAI", false);
      ZoomableImageView imageView = this.findViewById(R.id.enlarged_image);
      float maxScale;
      // For example, an AI image can zoom to 2.5x, any other image only to 1.5x.
      if (isAi) {
         maxScale = 2.5F;
      } else {
         maxScale = 1.5F;
      }

      imageView.setMaxScale(maxScale);
      // Without a url extra nothing is loaded and the view stays empty.
      if (url != null) {
         Picasso.get().load(url).into(imageView, null);
      }

      imageView.setOnDoubleTapListener(new PhotoTapListener(this, 0));
      imageView.setOnSingleTapListener(new PhotoTapListener(this, 1));
      this.getBackDispatcher().addCallback(this, new OnBackPressedHandler(this, 1));
   }

   public final void dismiss() {
      new AppPreferences(this).vibrate();
      this.finish();
      // Called right after finish so this closing transition uses these enter and exit animations.
      this.overridePendingTransition(android.R.anim.fade_in, R.anim.enlarge_exit);
   }
}
