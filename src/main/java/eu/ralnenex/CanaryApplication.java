/*
 * Builds one app-wide component in onCreate and lets any Context reach it through a static getter;
 * the getter returns null before onCreate runs.
 */
package eu.ralnenex;

import android.app.Application;
import android.content.Context;

public class CanaryApplication extends Application {

    private com.a.a.b appComponent;

    public static com.a.a.b getAppComponent(Context context) {
        return ((CanaryApplication) context.getApplicationContext()).appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appComponent = com.a.a.a_2.a(this);
    }
}
