package com.parse;

/**
 * Parse.initialize works once per class loader and Robolectric reuses its class loader across
 * tests, so a test that initializes Parse undoes it afterwards through the SDK's package-private
 * destroy.
 */
public final class ParseTestSupport {

    private ParseTestSupport() {
    }

    public static void destroyParse() {
        if (!Parse.isInitialized()) {
            return;
        }
        ParseEventuallyQueue queue = Parse.getEventuallyQueue();
        if (queue != null) {
            queue.pause();
        }
        // A command cache made while the network-state permission was not granted never got its
        // notifier, and its onDestroy would fail on it.
        if (queue instanceof ParseCommandCache && ((ParseCommandCache) queue).notifier == null) {
            ((ParseCommandCache) queue).notifier = ConnectivityNotifier.getNotifier(Parse.getApplicationContext());
        }
        Parse.destroy();
    }

    /**
     * Parse retries a request that cannot reach the server with a back-off starting at one second;
     * a test of the unreachable server shortens the start, the retries stay as many.
     */
    public static void setInitialRetryDelay(long milliseconds) {
        ParseRequest.setDefaultInitialRetryDelay(milliseconds);
    }
}
