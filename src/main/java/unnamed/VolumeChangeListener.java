/*
 * Saves the position of the settings seek bar as a fraction.
 */
package unnamed;

import android.widget.SeekBar;

import eu.ralnenex.airtraffic.SettingsActivity;

/** The settings' ad volume bar: stores ad-volume as the bar's progress / 100. */
public final class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsActivity activity;

    public VolumeChangeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This uses float division: progress 37 stores 0.37, where int division would store 0.
        // fromUser is not checked, so progress set from code is stored too, and apply writes in
        // the background.
        activity.getPrefs().editor.putFloat("ad-volume", progress / 100f).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
