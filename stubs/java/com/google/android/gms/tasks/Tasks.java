// Stand-in for Play services' Tasks (play-services-tasks needs Google Play services around it).
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    /** A task that has already succeeded with the result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Completed<>(result);
    }

    private static final class Completed<TResult> extends Task<TResult> {

        private final TResult result;

        Completed(TResult result) {
            this.result = result;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public TResult getResult() {
            return result;
        }

        @Override
        public Exception getException() {
            return null;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            listener.onComplete(this);
            return this;
        }
    }
}
