// Starts the stand-in Parse server (ParseServer) once per test JVM, for the tests that reach the
// Parse backend through the Parse SDK.
package co.belvirex.stubs.parse;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Named in surefire's "listener" property. It runs outside Robolectric's sandbox, so the server is
 * one plain JDK HttpServer for the whole run.
 */
public class ParseServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        ParseServer.start();
    }

    @Override
    public void testStarted(Description description) throws Exception {
        // Started here too in case the runner did not report the run start; start is idempotent.
        ParseServer.start();
    }

    @Override
    public void testRunFinished(Result result) {
        ParseServer.stop();
    }
}
