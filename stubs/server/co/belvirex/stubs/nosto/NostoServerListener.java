// Starts the stand-in Nosto recommendations server (NostoServer) once per test JVM, for the tests
// that read related products through the app's Nosto data source.
package co.belvirex.stubs.nosto;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Named in surefire's "listener" property. It runs outside Robolectric's sandbox, so the server is
 * one plain JDK HttpServer for the whole run.
 */
public class NostoServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        start();
    }

    @Override
    public void testStarted(Description description) {
        // Started here too in case the runner did not report the run start; start is idempotent.
        start();
    }

    @Override
    public void testRunFinished(Result result) {
        NostoServer.stop();
    }

    private static void start() {
        try {
            NostoServer.start();
        } catch (java.io.IOException e) {
            // Another test run on this machine may hold the address; its stand-in then answers.
            System.err.println("Nosto stand-in not started: " + e);
        }
    }
}
