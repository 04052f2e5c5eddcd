// Stands in for the Foursixty shoppable Instagram feed API (a vendor service that cannot be reached
// here): the timeline of a feed, a page at a time, optionally only the posts tagging one product,
// over the data file stubs/data/foursixty-feed.json.
package co.belvirex.stubs.foursixty;

import static co.belvirex.stubs.HttpJson.loopbackServer;
import static co.belvirex.stubs.HttpJson.query;
import static co.belvirex.stubs.HttpJson.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /api/v2/{feed}/timeline/?page=&page_size=&product_id= on 127.0.0.1:8583 answers
 * {"count": posts matching, "results": the posts of that page}. Pages count from 1; a page past the
 * end is empty.
 */
public final class FourSixtyServer {

    public static final int PORT = 8583;
    /** The data file, relative to the project directory unless this property names another. */
    public static final String DATA_PROPERTY = "foursixty.stub.data";
    private static final String DEFAULT_DATA = "stubs/data/foursixty-feed.json";
    private static final Pattern TIMELINE = Pattern.compile("/api/v2/([^/]+)/timeline/?");
    private static final int DEFAULT_PAGE_SIZE = 20;

    private static HttpServer server;
    private static JsonObject feeds;

    private FourSixtyServer() {
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)), StandardCharsets.UTF_8)) {
            feeds = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("feeds");
        }
        HttpServer httpServer = loopbackServer(PORT, "foursixty-stub");
        httpServer.createContext("/api/v2/", FourSixtyServer::handle);
        httpServer.start();
        server = httpServer;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, detail("Method not allowed."));
                return;
            }
            Matcher path = TIMELINE.matcher(exchange.getRequestURI().getPath());
            if (!path.matches() || !feeds.has(path.group(1))) {
                send(exchange, 404, detail("Not found."));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int page;
            int pageSize;
            try {
                page = Integer.parseInt(query.getOrDefault("page", "1"));
                pageSize = Integer.parseInt(query.getOrDefault("page_size", String.valueOf(DEFAULT_PAGE_SIZE)));
            } catch (NumberFormatException e) {
                send(exchange, 400, detail("page and page_size must be numbers."));
                return;
            }
            if (page < 1 || pageSize < 1) {
                send(exchange, 400, detail("page and page_size start at 1."));
                return;
            }
            JsonArray matching = new JsonArray();
            String productId = query.get("product_id");
            for (JsonElement post : feeds.getAsJsonArray(path.group(1))) {
                if (productId == null || tags(post.getAsJsonObject(), productId)) {
                    matching.add(post);
                }
            }
            JsonArray results = new JsonArray();
            long from = (long) (page - 1) * pageSize;
            for (long i = from; i < Math.min(matching.size(), from + pageSize); i++) {
                results.add(matching.get((int) i));
            }
            JsonObject body = new JsonObject();
            body.addProperty("count", matching.size());
            body.add("results", results);
            send(exchange, 200, body.toString());
        }
    }

    private static boolean tags(JsonObject post, String productId) {
        if (!post.has("links")) {
            return false;
        }
        for (JsonElement link : post.getAsJsonArray("links")) {
            JsonObject product = link.getAsJsonObject().getAsJsonObject("product");
            if (product != null && product.has("remote_id")
                    && productId.equals(product.get("remote_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static String detail(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("detail", message);
        return body.toString();
    }
}
