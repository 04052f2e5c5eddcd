// Stand-in for Play services' OnCompleteListener (play-services-tasks needs Google Play services around it).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
