// Stand-in for Play Core's review dialog host: this host has no Play Store, so it answers and closes at once.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            // This stub always sends code 0 with no bundle, while the Play Core host sends back
            // the outcome of the dialog it launches.
            receiver.send(0, null);
        }
        finish();
    }
}
