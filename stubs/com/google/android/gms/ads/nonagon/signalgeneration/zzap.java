// Stand-in for a Play services ads signal request: the slot its signal is set in (ads are not rebuilt).
package com.google.android.gms.ads.nonagon.signalgeneration;

public final class zzap {
    public final Slot m = new Slot();

    /** Holds the signal once it is set. */
    public static final class Slot {
        public Object value;

        public void zzc(Object value) {
            this.value = value;
        }
    }
}
