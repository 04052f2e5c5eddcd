/*
 * Stands in for the reachability of a Shopify shop during tests: starts the Storefront stand-in
 * (ShopifyServer) once per test JVM, outside Robolectric's sandbox, and stops it at the end.
 * Named in surefire's "listener" property.
 */
package co.belvirex.stubs.shopify;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

public class ShopifyServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        try {
            ShopifyServer.start();
        } catch (Exception e) {
            // Another test run on this machine may hold the address; its stand-in then answers.
            System.err.println("Shopify stand-in not started: " + e);
        }
    }

    @Override
    public void testRunFinished(Result result) {
        ShopifyServer.stop();
    }
}
