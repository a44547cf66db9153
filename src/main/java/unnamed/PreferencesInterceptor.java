package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Names the app version, as AppPreferences holds it, in the User-Agent of every request.
 */
public final class PreferencesInterceptor implements Interceptor {
    public final AppPreferences prefs;

    public PreferencesInterceptor(AppPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String version = prefs.versionName;
        if (version == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("User-Agent", "airtraffic/" + version).build());
    }
}
