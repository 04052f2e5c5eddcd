// Starts the stand-in servers (Shopify, Parse, Foursixty, reviews, Nosto, Syte, search vendors, Recharge, loyalty) once per test JVM
// and stops them at the end of the run.
package co.belvirex.stubs;

import co.belvirex.stubs.foursixty.FourSixtyServer;
import co.belvirex.stubs.loyalty.LoyaltyServer;
import co.belvirex.stubs.nosto.NostoServer;
import co.belvirex.stubs.parse.ParseServer;
import co.belvirex.stubs.recharge.RechargeServer;
import co.belvirex.stubs.reviews.ReviewServer;
import co.belvirex.stubs.search.SearchVendorsServer;
import co.belvirex.stubs.shopify.ShopifyServer;
import co.belvirex.stubs.syte.SyteServer;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Named in surefire's "listener" property. It runs outside Robolectric's sandbox, so each server is
 * one plain JDK HttpServer for the whole run.
 */
public class StandInServersListener extends RunListener {

    private interface Start {
        void run() throws Exception;
    }

    @Override
    public void testRunStarted(Description description) {
        start();
    }

    @Override
    public void testStarted(Description description) {
        // Started here too in case the runner did not report the run start; each start is idempotent.
        start();
    }

    @Override
    public void testRunFinished(Result result) {
        ShopifyServer.stop();
        ParseServer.stop();
        FourSixtyServer.stop();
        ReviewServer.stop();
        NostoServer.stop();
        SyteServer.stop();
        SearchVendorsServer.stop();
        RechargeServer.stop();
        LoyaltyServer.stop();
    }

    private static void start() {
        start("Shopify", ShopifyServer::start);
        start("Parse", ParseServer::start);
        start("Foursixty", FourSixtyServer::start);
        start("Reviews", ReviewServer::start);
        start("Nosto", NostoServer::start);
        start("Syte", SyteServer::start);
        start("Search vendors", SearchVendorsServer::start);
        start("Recharge", RechargeServer::start);
        start("Loyalty", LoyaltyServer::start);
    }

    private static void start(String name, Start server) {
        try {
            server.run();
        } catch (Exception e) {
            // Another test run on this machine may hold the address; its stand-in then answers.
            System.err.println(name + " stand-in not started: " + e);
        }
    }
}
