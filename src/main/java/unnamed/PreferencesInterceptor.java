/*
 * Builds Retrofit services whose HTTP client adds a User-Agent carrying the app version to each
 * request. Their callbacks are delivered through the main executor.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Names the app version, as AppPreferences holds it, in the User-Agent of every request.
 */
public final class PreferencesInterceptor implements Interceptor {
    public final AppPreferences prefs;

    public PreferencesInterceptor(AppPreferences prefs) {
        this.prefs = prefs;
    }

    /** The given service of the given server, on a client whose requests all pass through this interceptor. */
    public static <T> T create(AppPreferences prefs, String baseUrl, Class<T> service) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new PreferencesInterceptor(prefs))
                .build();
        // Callbacks run on MAIN_EXECUTOR instead of Retrofit's own default executor.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .callbackExecutor(LocationExecutors.MAIN_EXECUTOR).build().create(service);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String version = prefs.versionName;
        // Without a version name the request is sent unchanged, so the client's default agent
        // stays.
        if (version == null) {
            return chain.proceed(request);
        }
        // header replaces any existing User-Agent; for example, version "2.1" gives
        // "airtraffic/2.1".
        return chain.proceed(request.newBuilder().header("User-Agent", "airtraffic/" + version).build());
    }
}
