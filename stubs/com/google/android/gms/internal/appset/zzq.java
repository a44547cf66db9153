// Stand-in for a Play services continuation interface (appset): turns a finished task into the next task.
package com.google.android.gms.internal.appset;

public interface zzq {
    Object then(Object task) throws Exception;
}
