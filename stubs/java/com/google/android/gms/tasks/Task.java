// Stand-in for Play services' Task (play-services-tasks needs Google Play services around it).
package com.google.android.gms.tasks;

/** The outcome of an operation: a result when it succeeded, an exception when it failed. */
public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /** The result, or null when the task failed. */
    public abstract TResult getResult();

    public abstract Exception getException();

    /** Calls the listener once the task is complete; at once for a completed task. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
