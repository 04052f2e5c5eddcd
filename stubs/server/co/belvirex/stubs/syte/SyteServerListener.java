// Starts the stand-in Syte visual search server (SyteServer) once per test JVM, for the
// tests that search photos through the app's photo search data source.
package co.belvirex.stubs.syte;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Named in surefire's "listener" property. It runs outside Robolectric's sandbox, so the server is
 * one plain JDK HttpServer for the whole run.
 */
public class SyteServerListener extends RunListener {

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
        SyteServer.stop();
    }

    private static void start() {
        try {
            SyteServer.start();
        } catch (java.io.IOException e) {
            // Another test run on this machine may hold the address; its stand-in then answers.
            System.err.println("Syte stand-in not started: " + e);
        }
    }
}
