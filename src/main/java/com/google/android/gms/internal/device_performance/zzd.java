/*
 * Holds one ApiFeature named MEDIA_PERFORMANCE_CLASS with the value 1, and a one-element array
 * listing it.
 */
package com.google.android.gms.internal.device_performance;

import unnamed.ApiFeature;

public final class zzd {
   public static final ApiFeature zza;
   public static final ApiFeature[] zzb;

   static {
      zza = new ApiFeature("MEDIA_PERFORMANCE_CLASS", 1L);
      zzb = new ApiFeature[]{zza};
   }
}
