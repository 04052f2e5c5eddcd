// Stands in for Nosto's GraphQL API (a vendor service that cannot be reached here): the related
// recommendations of products (recos.related), worked out from the Shopify stand-in's catalogue
// stubs/data/shopify-catalogue.json (product types, tags, collections and customers' orders).
package co.belvirex.stubs.nosto;

import static co.belvirex.stubs.HttpJson.loopbackServer;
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /v1/graphql on 127.0.0.1:8586, Basic authentication with an API token as the password, body
 * a query (application/graphql) holding
 * {@code recos { related(relationship: R, productIds: [..], params: {minProducts: n, maxProducts: m})
 * { primary { productId } } }}, answers {"data": {"recos": {"related": {"primary": [{"productId"}]}}}}.
 * BOUGHT_TOGETHER ranks products of another product type, bought in the same orders or sharing
 * tags or collections; VIEWED_TOGETHER ranks products of the same type by shared tags and
 * collections. Ties go to the better seller; unrelated products are left out.
 */
public final class NostoServer {

    public static final int PORT = 8586;
    /** The catalogue file, relative to the project directory unless this property names another. */
    public static final String DATA_PROPERTY = "nosto.stub.data";
    private static final String DEFAULT_DATA = "stubs/data/shopify-catalogue.json";
    private static final Pattern RELATED = Pattern.compile("recos\\s*(\\([^)]*\\))?\\s*\\{\\s*related\\s*\\(");
    private static final Pattern RELATIONSHIP = Pattern.compile("relationship\\s*:\\s*(\\w+)");
    private static final Pattern PRODUCT_IDS = Pattern.compile("productIds\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern MIN_PRODUCTS = Pattern.compile("minProducts\\s*:\\s*(\\d+)");
    private static final Pattern MAX_PRODUCTS = Pattern.compile("maxProducts\\s*:\\s*(\\d+)");
    private static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");

    private static HttpServer server;
    private static Map<String, Product> products;
    /** For each product id, how many orders hold it with each other product. */
    private static Map<String, Map<String, Integer>> boughtWith;

    private record Product(String id, String type, Set<String> tags, Set<String> collections, int sales) {}

    private NostoServer() {
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        JsonObject catalogue;
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
        read(catalogue);
        HttpServer httpServer = loopbackServer(PORT, "nosto-stub");
        httpServer.createContext("/v1/graphql", NostoServer::handle);
        httpServer.start();
        server = httpServer;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void read(JsonObject catalogue) {
        Map<String, Product> byId = new HashMap<>();
        Map<String, String> idByHandle = new HashMap<>();
        Map<String, String> idByVariant = new HashMap<>();
        for (JsonElement element : catalogue.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            String id = product.get("id").getAsString();
            Set<String> tags = new HashSet<>();
            for (JsonElement tag : product.getAsJsonArray("tags")) {
                tags.add(tag.getAsString().toLowerCase(Locale.ROOT));
            }
            byId.put(id, new Product(id, product.get("productType").getAsString(), tags, new HashSet<>(),
                    product.get("sales").getAsInt()));
            idByHandle.put(product.get("handle").getAsString(), id);
            for (JsonElement variant : product.getAsJsonArray("variants")) {
                idByVariant.put(variant.getAsJsonObject().get("id").getAsString(), id);
            }
        }
        // A manual collection lists its products' handles; a smart one holds the products with its tag.
        for (JsonElement element : catalogue.getAsJsonArray("collections")) {
            JsonObject collection = element.getAsJsonObject();
            String handle = collection.get("handle").getAsString();
            if (collection.has("products")) {
                for (JsonElement product : collection.getAsJsonArray("products")) {
                    String id = idByHandle.get(product.getAsString());
                    if (id != null) {
                        byId.get(id).collections().add(handle);
                    }
                }
            } else if (collection.has("tag")) {
                String tag = collection.get("tag").getAsString().toLowerCase(Locale.ROOT);
                byId.values().stream().filter(p -> p.tags().contains(tag)).forEach(p -> p.collections().add(handle));
            }
        }
        Map<String, Map<String, Integer>> together = new HashMap<>();
        for (JsonElement customer : catalogue.getAsJsonArray("customers")) {
            for (JsonElement order : customer.getAsJsonObject().getAsJsonArray("orders")) {
                Set<String> ids = new LinkedHashSet<>();
                for (JsonElement line : order.getAsJsonObject().getAsJsonArray("lineItems")) {
                    String id = idByVariant.get(line.getAsJsonObject().get("variantId").getAsString());
                    if (id != null) {
                        ids.add(id);
                    }
                }
                for (String a : ids) {
                    for (String b : ids) {
                        if (!a.equals(b)) {
                            together.computeIfAbsent(a, k -> new HashMap<>()).merge(b, 1, Integer::sum);
                        }
                    }
                }
            }
        }
        products = byId;
        boughtWith = together;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("Method not allowed"));
                return;
            }
            if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"nosto\"");
                send(exchange, 401, error("Unauthorized: an API token is needed"));
                return;
            }
            String query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher relationship = RELATIONSHIP.matcher(query);
            Matcher productIds = PRODUCT_IDS.matcher(query);
            if (!RELATED.matcher(query).find() || !relationship.find() || !productIds.find()) {
                send(exchange, 200, error("Only recos.related(relationship, productIds, params) is served here"));
                return;
            }
            String kind = relationship.group(1);
            if (!kind.equals("BOUGHT_TOGETHER") && !kind.equals("VIEWED_TOGETHER")) {
                send(exchange, 200, error("Unknown relationship " + kind));
                return;
            }
            List<String> ids = new ArrayList<>();
            Matcher id = STRING.matcher(productIds.group(1));
            while (id.find()) {
                ids.add(id.group(1));
            }
            int min = number(MIN_PRODUCTS, query, 1);
            int max = number(MAX_PRODUCTS, query, 10);

            JsonArray primary = new JsonArray();
            List<String> related = related(ids, kind.equals("BOUGHT_TOGETHER"));
            if (related.size() >= min) {
                for (String relatedId : related.subList(0, Math.min(max, related.size()))) {
                    JsonObject product = new JsonObject();
                    product.addProperty("productId", relatedId);
                    primary.add(product);
                }
            }
            JsonObject relatedObject = new JsonObject();
            relatedObject.add("primary", primary);
            JsonObject recos = new JsonObject();
            recos.add("related", relatedObject);
            JsonObject data = new JsonObject();
            data.add("recos", recos);
            JsonObject body = new JsonObject();
            body.add("data", data);
            send(exchange, 200, body.toString());
        }
    }

    /** The other products, best first: for bought-together those of another type, else the same type. */
    private static List<String> related(List<String> ids, boolean boughtTogether) {
        Map<String, Integer> scores = new HashMap<>();
        for (String id : ids) {
            Product product = products.get(id);
            if (product == null) {
                continue;
            }
            for (Product other : products.values()) {
                if (ids.contains(other.id()) || other.type().equals(product.type()) == boughtTogether) {
                    continue;
                }
                int score = shared(product.tags(), other.tags()) + shared(product.collections(), other.collections());
                if (boughtTogether) {
                    score += 2 * boughtWith.getOrDefault(id, Map.of()).getOrDefault(other.id(), 0);
                }
                if (score > 0) {
                    scores.merge(other.id(), score, Integer::sum);
                }
            }
        }
        List<String> ranked = new ArrayList<>(scores.keySet());
        ranked.sort(Comparator.comparing((String id) -> -scores.get(id))
                .thenComparing(id -> -products.get(id).sales()));
        return ranked;
    }

    private static int shared(Set<String> a, Set<String> b) {
        int count = 0;
        for (String value : a) {
            if (b.contains(value)) {
                count++;
            }
        }
        return count;
    }

    private static boolean authorized(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        try {
            String credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = credentials.indexOf(':');
            // Any Basic credentials with a non-empty password after the colon pass here, and the
            // token itself is never checked, whereas Nosto accepts only a valid API token.
            return colon >= 0 && colon < credentials.length() - 1;
        } catch (IllegalArgumentException notBase64) {
            return false;
        }
    }

    private static int number(Pattern pattern, String query, int fallback) {
        Matcher matcher = pattern.matcher(query);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : fallback;
    }

    private static String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return body.toString();
    }
}
