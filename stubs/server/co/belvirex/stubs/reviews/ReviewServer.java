// Stands in for the product review providers' APIs (Yotpo, Stamped.io, TrustSpot: vendor services
// that cannot be reached here): a product's reviews a page at a time with their count and average,
// and a new review, over the data file stubs/data/reviews.json; posted reviews are kept in memory.
package co.belvirex.stubs.reviews;

import static co.belvirex.stubs.HttpJson.query;

import co.belvirex.stubs.HttpJson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * On 127.0.0.1:8584, each provider under its own prefix, the store chosen by the provider key:
 * <ul>
 * <li>GET /yotpo/v1/widget/{appKey}/products/{id}/reviews.json?page=&amp;per_page= and
 * POST /yotpo/v1/widget/reviews (JSON: appkey, sku, display_name, email, review_title,
 * review_content, review_score);</li>
 * <li>GET /stamped/api/widget/reviews?apiKey=&amp;productId=&amp;page=&amp;take= and
 * POST /stamped/api/reviews3?apiKey= (form: productId, author, email, reviewTitle, reviewMessage,
 * reviewRating);</li>
 * <li>GET /trustspot/api/pub/product_reviews?key=&amp;sku=&amp;page=&amp;limit= and
 * POST /trustspot/api/pub/product_review (form: key, sku, name, email, title, comment, rating).</li>
 * </ul>
 * Reviews are listed newest first; pages count from 1. A review needs a name, a valid email, a
 * title, a text and a score from 1 to 5; it is not a verified buyer's.
 */
public final class ReviewServer {

    public static final int PORT = 8584;
    /** The data file, relative to the project directory unless this property names another. */
    public static final String DATA_PROPERTY = "reviews.stub.data";
    private static final String DEFAULT_DATA = "stubs/data/reviews.json";
    private static final Pattern YOTPO_REVIEWS = Pattern.compile("/yotpo/v1/widget/([^/]+)/products/([^/]+)/reviews\\.json");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final int DEFAULT_PAGE_SIZE = 10;

    /** Store key to product id to reviews ({user, title, content, score, verified}), newest first. */
    private static final Map<String, Map<String, List<JsonObject>>> stores = new HashMap<>();
    private static HttpServer server;

    private ReviewServer() {
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("stores");
        }
        stores.clear();
        for (Map.Entry<String, JsonElement> store : data.entrySet()) {
            Map<String, List<JsonObject>> products = new HashMap<>();
            for (Map.Entry<String, JsonElement> product : store.getValue().getAsJsonObject().entrySet()) {
                List<JsonObject> reviews = new ArrayList<>();
                product.getValue().getAsJsonArray().forEach(review -> reviews.add(review.getAsJsonObject()));
                products.put(product.getKey(), reviews);
            }
            stores.put(store.getKey(), products);
        }
        HttpServer httpServer = HttpJson.loopbackServer(PORT, "reviews-stub");
        httpServer.createContext("/", ReviewServer::handle);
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
            String path = exchange.getRequestURI().getPath();
            boolean get = "GET".equals(exchange.getRequestMethod());
            boolean post = "POST".equals(exchange.getRequestMethod());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Matcher yotpo = YOTPO_REVIEWS.matcher(path);
            if (get && yotpo.matches()) {
                yotpoReviews(exchange, yotpo.group(1), yotpo.group(2), query);
            } else if (post && path.equals("/yotpo/v1/widget/reviews")) {
                JsonObject body = JsonParser.parseString(read(exchange)).getAsJsonObject();
                String error = add(text(body, "appkey"), text(body, "sku"), text(body, "display_name"),
                        text(body, "email"), text(body, "review_title"), text(body, "review_content"),
                        text(body, "review_score"));
                JsonObject reply = new JsonObject();
                reply.addProperty("code", error == null ? 200 : 422);
                reply.addProperty("message", error == null ? "ok" : error);
                send(exchange, error == null ? 200 : 422, reply);
            } else if (get && path.equals("/stamped/api/widget/reviews")) {
                stampedReviews(exchange, query);
            } else if (post && path.equals("/stamped/api/reviews3")) {
                Map<String, String> body = query(read(exchange));
                created(exchange, add(query.get("apiKey"), body.get("productId"), body.get("author"),
                        body.get("email"), body.get("reviewTitle"), body.get("reviewMessage"),
                        body.get("reviewRating")));
            } else if (get && path.equals("/trustspot/api/pub/product_reviews")) {
                trustSpotReviews(exchange, query);
            } else if (post && path.equals("/trustspot/api/pub/product_review")) {
                Map<String, String> body = query(read(exchange));
                created(exchange, add(body.get("key"), body.get("sku"), body.get("name"), body.get("email"),
                        body.get("title"), body.get("comment"), body.get("rating")));
            } else {
                send(exchange, 404, message("Not found"));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, message("Bad request: " + e.getMessage()));
        }
    }

    private static void yotpoReviews(HttpExchange exchange, String appKey, String productId,
                                     Map<String, String> query) throws IOException {
        Page page = page(exchange, appKey, productId, query.get("page"), query.get("per_page"));
        if (page == null) {
            return;
        }
        JsonArray reviews = new JsonArray();
        for (JsonObject review : page.reviews) {
            // Each review carries only score, title, content, verified_buyer and the user's
            // display name. Reviews from the Yotpo widget API carry more fields, such as an id and
            // a creation date.
            JsonObject item = new JsonObject();
            item.addProperty("score", review.get("score").getAsInt());
            item.addProperty("title", review.get("title").getAsString());
            item.addProperty("content", review.get("content").getAsString());
            item.addProperty("verified_buyer", review.get("verified").getAsBoolean());
            JsonObject user = new JsonObject();
            user.addProperty("display_name", review.get("user").getAsString());
            item.add("user", user);
            reviews.add(item);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page.number);
        pagination.addProperty("per_page", page.size);
        pagination.addProperty("total", page.total);
        JsonObject bottomline = new JsonObject();
        bottomline.addProperty("total_review", page.total);
        bottomline.addProperty("average_score", page.average);
        JsonObject response = new JsonObject();
        response.add("pagination", pagination);
        response.add("bottomline", bottomline);
        response.add("reviews", reviews);
        JsonObject status = new JsonObject();
        status.addProperty("code", 200);
        status.addProperty("message", "OK");
        JsonObject body = new JsonObject();
        body.add("status", status);
        body.add("response", response);
        send(exchange, 200, body);
    }

    private static void stampedReviews(HttpExchange exchange, Map<String, String> query) throws IOException {
        Page page = page(exchange, query.get("apiKey"), query.get("productId"), query.get("page"), query.get("take"));
        if (page == null) {
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonObject review : page.reviews) {
            JsonObject item = new JsonObject();
            item.addProperty("author", review.get("user").getAsString());
            item.addProperty("reviewTitle", review.get("title").getAsString());
            item.addProperty("reviewMessage", review.get("content").getAsString());
            item.addProperty("reviewRating", review.get("score").getAsInt());
            item.addProperty("reviewVerifiedType", review.get("verified").getAsBoolean() ? 1 : 0);
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("page", page.number);
        body.addProperty("total", page.total);
        body.addProperty("rating", page.average);
        send(exchange, 200, body);
    }

    private static void trustSpotReviews(HttpExchange exchange, Map<String, String> query) throws IOException {
        Page page = page(exchange, query.get("key"), query.get("sku"), query.get("page"), query.get("limit"));
        if (page == null) {
            return;
        }
        JsonArray reviews = new JsonArray();
        for (JsonObject review : page.reviews) {
            JsonObject item = new JsonObject();
            item.addProperty("name", review.get("user").getAsString());
            item.addProperty("title", review.get("title").getAsString());
            item.addProperty("comment", review.get("content").getAsString());
            item.addProperty("rating", review.get("score").getAsInt());
            item.addProperty("verified", review.get("verified").getAsBoolean());
            reviews.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("reviews", reviews);
        body.addProperty("total", page.total);
        body.addProperty("average_rating", page.average);
        send(exchange, 200, body);
    }

    /** One page of a product's reviews, or null after answering an unknown key or a bad page. */
    private static Page page(HttpExchange exchange, String key, String productId, String number, String size)
            throws IOException {
        Map<String, List<JsonObject>> store;
        synchronized (stores) {
            store = stores.get(key);
        }
        if (store == null || productId == null) {
            send(exchange, 401, message("Unknown key"));
            return null;
        }
        Page page = new Page();
        page.number = number == null ? 1 : Integer.parseInt(number);
        page.size = size == null ? DEFAULT_PAGE_SIZE : Integer.parseInt(size);
        if (page.number < 1 || page.size < 1) {
            send(exchange, 400, message("page and page size start at 1"));
            return null;
        }
        List<JsonObject> all;
        synchronized (stores) {
            all = new ArrayList<>(store.getOrDefault(productId, new ArrayList<>()));
        }
        page.total = all.size();
        double sum = 0;
        for (JsonObject review : all) {
            sum += review.get("score").getAsInt();
        }
        page.average = all.isEmpty() ? 0 : Math.round(sum / all.size() * 100) / 100.0;
        long from = (long) (page.number - 1) * page.size;
        page.reviews = all.subList((int) Math.min(from, all.size()), (int) Math.min(from + page.size, all.size()));
        return page;
    }

    /** Adds a review at the front of the product's list; the reason it is refused, or null. */
    private static String add(String key, String productId, String user, String email, String title,
                              String content, String score) {
        int stars;
        try {
            stars = score == null ? 0 : (int) Double.parseDouble(score);
        } catch (NumberFormatException e) {
            stars = 0;
        }
        if (isBlank(productId) || isBlank(user) || isBlank(title) || isBlank(content)) {
            return "product, name, title and text are required";
        }
        if (email == null || !EMAIL.matcher(email).matches()) {
            return "a valid email is required";
        }
        if (stars < 1 || stars > 5) {
            return "the score must be from 1 to 5";
        }
        JsonObject review = new JsonObject();
        review.addProperty("user", user);
        review.addProperty("title", title);
        review.addProperty("content", content);
        review.addProperty("score", stars);
        review.addProperty("verified", false);
        synchronized (stores) {
            Map<String, List<JsonObject>> store = stores.get(key);
            if (store == null) {
                return "Unknown key";
            }
            store.computeIfAbsent(productId, id -> new ArrayList<>()).add(0, review);
        }
        return null;
    }

    private static void created(HttpExchange exchange, String error) throws IOException {
        send(exchange, error == null ? 200 : 422, message(error == null ? "ok" : error));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        HttpJson.send(exchange, status, body.toString());
    }

    private static final class Page {
        int number;
        int size;
        int total;
        double average;
        List<JsonObject> reviews;
    }
}
