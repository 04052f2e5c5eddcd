// Stands in for the search services the app can use instead of the shop's own search (vendor
// services that cannot be reached here): Algolia (products index and its query suggestions),
// InstantSearch+, Searchanise and Spot, each answering in its own shape from the Shopify stand-in's
// catalogue (stubs/data/shopify-catalogue.json), with real matching and paging.
package co.belvirex.stubs.search;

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
import java.net.InetSocketAddress;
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
import java.util.concurrent.Executors;

/**
 * On 127.0.0.1:8587. A product matches when every word of the term is a word of its title, product
 * type, vendor, tags, SKUs or barcodes; the last word may be the start of one (Algolia's
 * prefixLast, autocomplete) or every word (prefixAll). Best first: most words in the title, then
 * best selling.
 * POST /algolia/1/indexes/{index}/query {query, page, hitsPerPage, queryType, filters
 * ("attribute:value"), restrictSearchableAttributes} answers {hits: [{objectID, title, ...}], nbHits,
 * page, nbPages, hitsPerPage}; the index "{index}_query_suggestions" holds the product types and
 * tags as searches ({objectID, query, popularity}: the sales of their products), most popular first.
 * GET /instantsearch/full_text_search?UUID&q&page_num (from 1)&products_per_page&in_stock_only and
 * /instantsearch/autocomplete?UUID&q answer {items: [{id, l}], total_results}.
 * GET /searchanise/getresults?api_key&q&startIndex&maxResults&restrictBy[quantity]=1, answers
 * {totalItems, startIndex, itemsPerPage, items: [{product_id, title}]}.
 * POST /spot/search?shop {query: [{available: true}, {tag: "language_en"}], attributes: {search,
 * page (from 1), limit}} answers {products: [{id}], count}; the shop's products are indexed in
 * English, under the tag language_en.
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
        try (Reader reader = Files.newBufferedReader(catalogue, StandardCharsets.UTF_8)) {
            records = new ArrayList<>();
            for (JsonElement product : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("products")) {
                records.add(record(product.getAsJsonObject()));
            }
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        httpServer.createContext("/algolia/1/indexes/", SearchVendorsServer::algolia);
        httpServer.createContext("/instantsearch/", SearchVendorsServer::instantSearch);
        httpServer.createContext("/searchanise/getresults", SearchVendorsServer::searchanise);
        httpServer.createContext("/spot/search", SearchVendorsServer::spot);
        httpServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "search-vendors-stub");
            thread.setDaemon(true);
            return thread;
        }));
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
        record.addProperty("objectID", product.get("id").getAsString());
        record.addProperty("title", product.get("title").getAsString());
        record.addProperty("product_type", product.get("productType").getAsString());
        record.addProperty("vendor", product.get("vendor").getAsString());
        record.add("tags", product.get("tags"));
        JsonArray skus = new JsonArray();
        JsonArray barcodes = new JsonArray();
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
        record.addProperty("sales", product.has("sales") ? product.get("sales").getAsInt() : 0);
        return record;
    }

    private static List<String> words(String text) {
        return Arrays.stream(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")).filter(w -> !w.isEmpty()).toList();
    }

    private static List<String> words(JsonObject record, List<String> attributes) {
        List<String> words = new ArrayList<>();
        for (String attribute : attributes) {
            JsonElement value = record.get(attribute);
            if (value == null) continue;
            for (JsonElement element : value.isJsonArray() ? value.getAsJsonArray() : List.of(value)) {
                words.addAll(words(element.getAsString()));
            }
        }
        return words;
    }

    /** The records matching the term, best first; queryType is prefixNone, prefixLast or prefixAll. */
    private static List<JsonObject> search(List<JsonObject> index, String term, String queryType, List<String> attributes) {
        List<String> terms = words(term == null ? "" : term);
        Map<JsonObject, Integer> found = new LinkedHashMap<>();
        for (JsonObject record : index) {
            List<String> recordWords = words(record, attributes);
            List<String> titleWords = words(record, List.of(attributes.get(0)));
            boolean all = true;
            int inTitle = 0;
            for (int i = 0; i < terms.size() && all; i++) {
                String w = terms.get(i);
                boolean prefix = "prefixAll".equals(queryType) || ("prefixLast".equals(queryType) && i == terms.size() - 1);
                all = recordWords.stream().anyMatch(r -> prefix ? r.startsWith(w) : r.equals(w));
                if (titleWords.stream().anyMatch(r -> prefix ? r.startsWith(w) : r.equals(w))) inTitle++;
            }
            if (all) found.put(record, inTitle);
        }
        List<JsonObject> hits = new ArrayList<>(found.keySet());
        hits.sort(Comparator.<JsonObject>comparingInt(found::get).reversed()
                .thenComparing(Comparator.<JsonObject>comparingInt(r -> r.get(r.has("sales") ? "sales" : "popularity").getAsInt()).reversed()));
        return hits;
    }

    private static List<JsonObject> page(List<JsonObject> hits, int from, int size) {
        return hits.subList(Math.min(Math.max(from, 0), hits.size()), Math.min(Math.max(from, 0) + Math.max(size, 0), hits.size()));
    }

    private static void algolia(HttpExchange exchange) throws IOException {
        try (exchange) {
            String[] path = exchange.getRequestURI().getPath().substring("/algolia/1/indexes/".length()).split("/");
            if (!"POST".equals(exchange.getRequestMethod()) || path.length != 2 || !path[1].equals("query")) {
                send(exchange, 404, message("Not found"));
                return;
            }
            if (exchange.getRequestHeaders().getFirst("X-Algolia-Application-Id") == null
                    || exchange.getRequestHeaders().getFirst("X-Algolia-API-Key") == null) {
                send(exchange, 403, message("Invalid Application-ID or API key"));
                return;
            }
            JsonObject params = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            boolean suggestions = path[0].endsWith("_query_suggestions");
            List<JsonObject> index = suggestions ? suggestions() : records;
            List<String> attributes = new ArrayList<>(suggestions ? List.of("query") : SEARCHABLE);
            if (params.has("restrictSearchableAttributes")) {
                attributes.retainAll(params.getAsJsonArray("restrictSearchableAttributes").asList().stream().map(JsonElement::getAsString).toList());
            }
            List<JsonObject> hits = search(index, string(params, "query"), params.has("queryType") ? string(params, "queryType") : "prefixLast", attributes);
            String filters = string(params, "filters");
            if (filters != null && filters.contains(":")) {
                String attribute = filters.substring(0, filters.indexOf(':')), value = filters.substring(filters.indexOf(':') + 1);
                hits = hits.stream().filter(r -> r.has(attribute) && r.get(attribute).getAsString().equals(value)).toList();
            }
            int hitsPerPage = params.has("hitsPerPage") ? params.get("hitsPerPage").getAsInt() : 20;
            int page = params.has("page") ? params.get("page").getAsInt() : 0;
            JsonObject body = new JsonObject();
            body.add("hits", array(page(hits, page * hitsPerPage, hitsPerPage)));
            body.addProperty("nbHits", hits.size());
            body.addProperty("page", page);
            body.addProperty("nbPages", (hits.size() + hitsPerPage - 1) / Math.max(hitsPerPage, 1));
            body.addProperty("hitsPerPage", hitsPerPage);
            send(exchange, 200, body.toString());
        }
    }

    /** The product types and tags as searches, each as popular as its products sell. */
    private static List<JsonObject> suggestions() {
        Map<String, Integer> popularity = new LinkedHashMap<>();
        for (JsonObject record : records) {
            List<String> terms = new ArrayList<>();
            terms.add(record.get("product_type").getAsString().toLowerCase(Locale.ROOT));
            record.getAsJsonArray("tags").forEach(tag -> terms.add(tag.getAsString().toLowerCase(Locale.ROOT)));
            terms.stream().distinct().forEach(term -> popularity.merge(term, record.get("sales").getAsInt(), Integer::sum));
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

    private static void instantSearch(HttpExchange exchange) throws IOException {
        try (exchange) {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String endpoint = exchange.getRequestURI().getPath().substring("/instantsearch/".length());
            if (q.get("UUID") == null) {
                send(exchange, 401, message("UUID is required"));
                return;
            }
            List<JsonObject> hits;
            if (endpoint.equals("autocomplete")) {
                hits = page(search(records, q.get("q"), "prefixLast", SEARCHABLE), 0, 6);
            } else if (endpoint.equals("full_text_search")) {
                hits = search(records, q.get("q"), "prefixNone", SEARCHABLE);
                if ("1".equals(q.get("in_stock_only"))) hits = hits.stream().filter(SearchVendorsServer::available).toList();
                int perPage = number(q.get("products_per_page"), 20);
                JsonObject body = items(page(hits, (number(q.get("page_num"), 1) - 1) * perPage, perPage), "id", "l");
                body.addProperty("total_results", hits.size());
                send(exchange, 200, body.toString());
                return;
            } else {
                send(exchange, 404, message("Not found"));
                return;
            }
            JsonObject body = items(hits, "id", "l");
            body.addProperty("total_results", hits.size());
            send(exchange, 200, body.toString());
        }
    }

    private static void searchanise(HttpExchange exchange) throws IOException {
        try (exchange) {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            if (q.get("api_key") == null) {
                send(exchange, 401, message("api_key is required"));
                return;
            }
            List<JsonObject> hits = search(records, q.get("q"), "prefixNone", SEARCHABLE);
            if ("1,".equals(q.get("restrictBy[quantity]"))) hits = hits.stream().filter(SearchVendorsServer::available).toList();
            int start = number(q.get("startIndex"), 0), max = number(q.get("maxResults"), 20);
            JsonObject body = items(page(hits, start, max), "product_id", "title");
            body.addProperty("totalItems", hits.size());
            body.addProperty("startIndex", start);
            body.addProperty("itemsPerPage", max);
            send(exchange, 200, body.toString());
        }
    }

    private static void spot(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod()) || query(exchange.getRequestURI().getRawQuery()).get("shop") == null) {
                send(exchange, 400, message("A POST naming the shop is required"));
                return;
            }
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject attributes = request.getAsJsonObject("attributes");
            List<JsonObject> hits = search(records, string(attributes, "search"), "prefixNone", SEARCHABLE);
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
            JsonObject body = items(page(hits, (page - 1) * limit, limit), "id", "title");
            body.add("products", body.remove("items"));
            body.addProperty("count", hits.size());
            send(exchange, 200, body.toString());
        }
    }

    private static boolean available(JsonObject record) {
        return record.get("inventory_available").getAsBoolean();
    }

    private static JsonObject items(List<JsonObject> hits, String idName, String titleName) {
        JsonArray items = new JsonArray();
        for (JsonObject record : hits) {
            JsonObject item = new JsonObject();
            item.add(idName, record.get("objectID"));
            item.add(titleName, record.get("title"));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return body;
    }

    private static JsonArray array(List<JsonObject> hits) {
        JsonArray array = new JsonArray();
        hits.forEach(array::add);
        return array;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body.toString();
    }
}
