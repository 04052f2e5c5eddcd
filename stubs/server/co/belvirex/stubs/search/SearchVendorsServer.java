// Stands in for the search services the app can use instead of the shop's own search (vendor
// services that cannot be reached here): Algolia (products index and its query suggestions),
// InstantSearch+, Searchanise and Spot, each answering in its own shape from the Shopify stand-in's
// catalogue (stubs/data/shopify-catalogue.json), with real matching and paging.
package co.belvirex.stubs.search;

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
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * On 127.0.0.1:8587. A product matches when every word of the term is a word of its title, product
 * type, vendor, tags, SKUs or barcodes, the last one possibly only begun (Algolia's queryType
 * prefixLast, autocomplete); most words in the title first, then best selling.
 * POST /algolia/1/indexes/{index}/query {query, page, hitsPerPage, queryType, filters
 * ("attribute:value"), restrictSearchableAttributes}: {hits: [{objectID, title, ...}], nbHits, page,
 * nbPages}; index "{index}_query_suggestions": product types and tags as {objectID, query,
 * popularity} (the sales of their products), most popular first.
 * GET /instantsearch/full_text_search?UUID&q&page_num (from 1)&products_per_page&in_stock_only and
 * /instantsearch/autocomplete?UUID&q: {items: [{id, l}], total_results}.
 * GET /searchanise/getresults?api_key&q&startIndex&maxResults&restrictBy[quantity]=1,: {totalItems,
 * items: [{product_id, title}]}.
 * POST /spot/search?shop {query: [{available: true}, {tag: T}], attributes: {search, page (from 1),
 * limit}}: {products: [{id}], count}; the products are indexed in English, under language_en.
 */
public final class SearchVendorsServer {

    public static final int PORT = 8587;
    private static final List<String> SEARCHABLE = List.of("title", "product_type", "vendor", "tags", "sku", "barcode");

    private static HttpServer server;
    private static List<JsonObject> records;

    private SearchVendorsServer() {
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Path catalogue = Path.of(System.getProperty("basedir", "."), "stubs", "data", "shopify-catalogue.json");
        records = new ArrayList<>();
        try (Reader reader = Files.newBufferedReader(catalogue, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("products")
                    .forEach(product -> records.add(record(product.getAsJsonObject())));
        }
        HttpServer httpServer = loopbackServer(PORT, "search-vendors-stub");
        httpServer.createContext("/", SearchVendorsServer::handle);
        httpServer.start();
        server = httpServer;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A product as the services index it, in Algolia's record shape. */
    private static JsonObject record(JsonObject product) {
        JsonObject record = new JsonObject();
        record.add("objectID", product.get("id"));
        record.add("title", product.get("title"));
        record.add("product_type", product.get("productType"));
        record.add("vendor", product.get("vendor"));
        record.add("tags", product.get("tags"));
        JsonArray skus = new JsonArray(), barcodes = new JsonArray();
        boolean available = false;
        for (JsonElement element : product.getAsJsonArray("variants")) {
            JsonObject variant = element.getAsJsonObject();
            skus.add(variant.get("sku"));
            if (variant.has("barcode")) barcodes.add(variant.get("barcode"));
            available |= !variant.has("stock") || variant.get("stock").getAsInt() > 0;
        }
        record.add("sku", skus);
        record.add("barcode", barcodes);
        record.addProperty("inventory_available", available);
        record.add("popularity", product.get("sales"));
        return record;
    }

    private static List<String> words(JsonObject record, List<String> attributes) {
        List<String> words = new ArrayList<>();
        for (String attribute : attributes) {
            JsonElement value = record.get(attribute);
            for (JsonElement element : value == null ? List.<JsonElement>of() : value.isJsonArray() ? value.getAsJsonArray().asList() : List.of(value)) {
                words.addAll(words(element.getAsString()));
            }
        }
        return words;
    }

    private static List<String> words(String text) {
        return Arrays.stream(text == null ? new String[0] : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"))
                .filter(w -> !w.isEmpty()).toList();
    }

    /** The records matching the term, best first; prefixLast lets the last word be begun only. */
    private static List<JsonObject> search(List<JsonObject> index, String term, boolean prefixLast, List<String> attributes) {
        List<String> terms = words(term);
        Map<JsonObject, Integer> found = new LinkedHashMap<>();
        for (JsonObject record : index) {
            List<String> all = words(record, attributes), title = words(record, attributes.subList(0, 1));
            int inTitle = 0;
            boolean matches = true;
            for (int i = 0; i < terms.size() && matches; i++) {
                String w = terms.get(i);
                boolean prefix = prefixLast && i == terms.size() - 1;
                // A term word matches only a record word equal to it, or begun by it for the last
                // word under prefixLast, with no typo tolerance, unlike Algolia, which by default
                // also accepts words a letter or two off.
                matches = all.stream().anyMatch(r -> prefix ? r.startsWith(w) : r.equals(w));
                if (title.stream().anyMatch(r -> prefix ? r.startsWith(w) : r.equals(w))) inTitle++;
            }
            if (matches) found.put(record, inTitle);
        }
        List<JsonObject> hits = new ArrayList<>(found.keySet());
        // Only the count of term words found in the first searched attribute and then the sales
        // order the hits, unlike Algolia's ranking, which also weighs typos, proximity, attribute
        // order and exact matches.
        hits.sort(Comparator.<JsonObject>comparingInt(found::get)
                .thenComparingInt(r -> r.get("popularity").getAsInt()).reversed());
        return hits;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            boolean post = "POST".equals(exchange.getRequestMethod());
            JsonObject body = post ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject() : null;
            JsonObject answer;
            if (post && path.matches("/algolia/1/indexes/[^/]+/query")) {
                // Any values pass as long as both headers are present, unlike Algolia, which
                // answers 403 when the application ID and API key do not belong together.
                if (exchange.getRequestHeaders().getFirst("X-Algolia-Application-Id") == null
                        || exchange.getRequestHeaders().getFirst("X-Algolia-API-Key") == null) {
                    send(exchange, 403, message("Invalid Application-ID or API key"));
                    return;
                }
                answer = algolia(path.split("/")[4], body);
            } else if (path.startsWith("/instantsearch/") && q.get("UUID") != null) {
                boolean autocomplete = path.endsWith("/autocomplete");
                List<JsonObject> hits = search(records, q.get("q"), autocomplete, SEARCHABLE);
                int perPage = autocomplete ? 6 : number(q.get("products_per_page"), 20);
                answer = items(hits, "1".equals(q.get("in_stock_only")), (number(q.get("page_num"), 1) - 1) * perPage, perPage, "id", "l");
                answer.add("total_results", answer.remove("count"));
            } else if (path.equals("/searchanise/getresults") && q.get("api_key") != null) {
                List<JsonObject> hits = search(records, q.get("q"), false, SEARCHABLE);
                answer = items(hits, "1,".equals(q.get("restrictBy[quantity]")), number(q.get("startIndex"), 0),
                        number(q.get("maxResults"), 20), "product_id", "title");
                answer.add("totalItems", answer.remove("count"));
            } else if (post && path.equals("/spot/search") && q.get("shop") != null) {
                answer = spot(body);
            } else {
                send(exchange, 404, message("Not found or not allowed"));
                return;
            }
            send(exchange, 200, answer.toString());
        }
    }

    private static JsonObject algolia(String index, JsonObject params) {
        boolean suggestions = index.endsWith("_query_suggestions");
        List<String> attributes = new ArrayList<>(suggestions ? List.of("query") : SEARCHABLE);
        if (params.has("restrictSearchableAttributes")) {
            attributes.retainAll(params.getAsJsonArray("restrictSearchableAttributes").asList().stream().map(JsonElement::getAsString).toList());
        }
        String queryType = params.has("queryType") ? params.get("queryType").getAsString() : "prefixLast";
        List<JsonObject> hits = search(suggestions ? suggestions() : records, string(params, "query"), queryType.equals("prefixLast"), attributes);
        String filters = string(params, "filters");
        if (filters != null) {
            // Only one attribute:value pair is understood, split at the first colon, unlike
            // Algolia, whose filters also take AND, OR, NOT, numeric comparisons and facet filters
            // together.
            String[] filter = filters.split(":", 2);
            hits = hits.stream().filter(r -> r.has(filter[0]) && r.get(filter[0]).getAsString().equals(filter[1])).toList();
        }
        int hitsPerPage = params.has("hitsPerPage") ? params.get("hitsPerPage").getAsInt() : 20;
        int page = params.has("page") ? params.get("page").getAsInt() : 0;
        // The answer carries only hits, nbHits, page and nbPages, unlike Algolia, which also
        // returns hitsPerPage, query, params and processingTimeMS.
        JsonObject answer = new JsonObject();
        JsonArray pageHits = new JsonArray();
        hits.stream().skip((long) page * hitsPerPage).limit(hitsPerPage).forEach(pageHits::add);
        answer.add("hits", pageHits);
        answer.addProperty("nbHits", hits.size());
        answer.addProperty("page", page);
        answer.addProperty("nbPages", (hits.size() + hitsPerPage - 1) / hitsPerPage);
        return answer;
    }

    /** The product types and tags (not the shop's own "key:value" ones) as searches. */
    private static List<JsonObject> suggestions() {
        Map<String, Integer> popularity = new LinkedHashMap<>();
        for (JsonObject record : records) {
            List<String> terms = new ArrayList<>(List.of(record.get("product_type").getAsString()));
            record.getAsJsonArray("tags").forEach(tag -> terms.add(tag.getAsString()));
            terms.stream().map(t -> t.toLowerCase(Locale.ROOT)).filter(t -> !t.contains(":")).distinct()
                    .forEach(term -> popularity.merge(term, record.get("popularity").getAsInt(), Integer::sum));
        }
        List<JsonObject> suggestions = new ArrayList<>();
        popularity.forEach((term, count) -> {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("objectID", term);
            suggestion.addProperty("query", term);
            suggestion.addProperty("popularity", count);
            suggestions.add(suggestion);
        });
        return suggestions;
    }

    private static JsonObject spot(JsonObject request) {
        JsonObject attributes = request.getAsJsonObject("attributes");
        List<JsonObject> hits = search(records, string(attributes, "search"), false, SEARCHABLE);
        for (JsonElement element : request.getAsJsonArray("query")) {
            JsonObject condition = element.getAsJsonObject();
            if (condition.has("available")) {
                hits = hits.stream().filter(r -> available(r) == condition.get("available").getAsBoolean()).toList();
            }
            if (condition.has("tag")) {
                String tag = condition.get("tag").getAsString();
                hits = hits.stream().filter(r -> tag.equals("language_en") || r.getAsJsonArray("tags").asList().stream()
                        .anyMatch(t -> t.getAsString().equals(tag))).toList();
            }
        }
        int limit = attributes.has("limit") ? attributes.get("limit").getAsInt() : 12;
        int page = attributes.has("page") ? attributes.get("page").getAsInt() : 1;
        JsonObject answer = items(hits, false, (page - 1) * limit, limit, "id", "title");
        answer.add("products", answer.remove("items"));
        return answer;
    }

    private static boolean available(JsonObject record) {
        return record.get("inventory_available").getAsBoolean();
    }

    /** A page of the hits (those in stock only when asked) as {items: [{id, title}], count}. */
    private static JsonObject items(List<JsonObject> hits, boolean inStockOnly, int from, int size, String idName, String titleName) {
        List<JsonObject> shown = inStockOnly ? hits.stream().filter(SearchVendorsServer::available).toList() : hits;
        JsonArray items = new JsonArray();
        shown.stream().skip(Math.max(from, 0)).limit(Math.max(size, 0)).forEach(record -> {
            JsonObject item = new JsonObject();
            item.add(idName, record.get("objectID"));
            item.add(titleName, record.get("title"));
            items.add(item);
        });
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        answer.addProperty("count", shown.size());
        return answer;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static int number(String value, int otherwise) {
        return value == null || !value.matches("\\d+") ? otherwise : Integer.parseInt(value);
    }

    private static String message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body.toString();
    }
}
