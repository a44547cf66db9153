package unnamed;

import android.webkit.WebViewClient;

/** Keeps the page, and the links opened from it, inside the WebView. */
public final class UrlWebViewClient extends WebViewClient {
}
