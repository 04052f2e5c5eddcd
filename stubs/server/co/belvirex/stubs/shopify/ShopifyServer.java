/*
 * Stands in for a Shopify shop's servers on loopback: the Storefront API (GraphQL, 2020-10) at
 * /api/2020-10/graphql, the card vault at /sessions (PaymentSettings.cardVaultUrl) and the CDN
 * serving the catalogue's images. Its address is the system property shopify.domain (default
 * 127.0.0.1:8580, the app's shopify_domain); its data stubs/data/shopify-catalogue.json.
 */
package co.belvirex.stubs.shopify;

import static co.belvirex.stubs.HttpJson.send;

import co.belvirex.stubs.shopify.Store.Card;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.YearMonth;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ShopifyServer {
    /** The system property naming host:port; the catalogue file may be named by shopify.catalogue. */
    public static final String ADDRESS_PROPERTY = "shopify.domain";
    public static final String DEFAULT_ADDRESS = "127.0.0.1:8580";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ExecutorService executor;

    private final Store store;
    private final GraphQL graphQL;

    private ShopifyServer(Store store, GraphQL graphQL) {
        this.store = store;
        this.graphQL = graphQL;
    }

    /** Starts the server once (later calls find it running) and returns its base URL. */
    public static synchronized String start() throws IOException {
        String address = System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS);
        String baseUrl = "http://" + address;
        if (server != null) return baseUrl;
        Path dataDir = Path.of(System.getProperty("basedir", "."), "stubs", "data");
        Path catalogueFile = Path.of(System.getProperty("shopify.catalogue", dataDir.resolve("shopify-catalogue.json").toString()));
        String sdl = Files.readString(dataDir.resolve("shopify-schema.graphqls"));
        Store store = new Store(Catalogue.read(catalogueFile), baseUrl);
        ShopifyServer shop = new ShopifyServer(store, StorefrontSchema.build(sdl, store));

        int colon = address.lastIndexOf(':');
        InetSocketAddress socket = new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        HttpServer http = bind(socket);
        http.createContext("/api/", shop::graphql);
        http.createContext("/sessions", shop::vault);
        http.createContext("/cdn/", ShopifyServer::image);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "shopify-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        server = http;
        return baseUrl;
    }

    /** Binds, waiting a while for a port that another run still holds. */
    private static HttpServer bind(InetSocketAddress socket) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpServer.create(socket, 50);
            } catch (BindException busy) {
                if (attempt == 40) throw busy;
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw busy;
                }
            }
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** Runs the server until the process ends (for a launcher or by hand). */
    public static void main(String[] args) throws IOException {
        System.out.println("Shopify stand-in at " + start());
    }

    // - Storefront API

    private void graphql(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!exchange.getRequestURI().getPath().matches("/api/(\\d{4}-\\d{2}/)?graphql(\\.json)?")) {
                send(exchange, 404, "{\"errors\":\"Not Found\"}");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"errors\":\"Method Not Allowed\"}");
                return;
            }
            String token = exchange.getRequestHeaders().getFirst("X-Shopify-Storefront-Access-Token");
            // Any non-blank token is accepted, unlike Shopify, which rejects a storefront access
            // token that the shop did not issue.
            if (token == null || token.isBlank()) {
                send(exchange, 401, "{\"errors\":\"[API] Invalid API key or access token (unrecognized login or wrong password)\"}");
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            ExecutionInput.Builder input = ExecutionInput.newExecutionInput();
            if (type.contains("json")) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                input.query(json.get("query").getAsString());
                JsonElement variables = json.get("variables");
                if (variables != null && variables.isJsonObject()) {
                    input.variables(GSON.fromJson(variables, new TypeToken<Map<String, Object>>() { }.getType()));
                }
                JsonElement operation = json.get("operationName");
                if (operation != null && !operation.isJsonNull()) input.operationName(operation.getAsString());
            } else {
                input.query(body);
            }
            Map<String, Object> result;
            synchronized (store) {
                result = graphQL.execute(input.build()).toSpecification();
            }
            send(exchange, 200, GSON.toJson(result));
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"errors\":[{\"message\":" + GSON.toJson(String.valueOf(e.getMessage())) + "}]}");
        }
    }

    // - Card vault

    /**
     * POST {"credit_card": {number, first_name, last_name, month, year, verification_value}} keeps
     * the card and answers {"id": vault id}; a number failing its check digit, an unknown brand or a
     * past expiry answers 422.
     */
    private void vault(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"errors\":\"Method Not Allowed\"}");
                return;
            }
            JsonObject card;
            try {
                card = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("credit_card");
            } catch (RuntimeException e) {
                send(exchange, 400, "{\"errors\":{\"credit_card\":[\"is missing\"]}}");
                return;
            }
            String number = text(card, "number").replaceAll("[\\s-]", "");
            int month = (int) number(card, "month"), year = (int) number(card, "year");
            boolean valid = number.matches("\\d{12,19}") && Store.luhn(number) && Store.brand(number) != null
                    && month >= 1 && month <= 12 && !YearMonth.of(year, month).isBefore(YearMonth.now())
                    && text(card, "verification_value").matches("\\d{3,4}");
            if (!valid) {
                send(exchange, 422, "{\"errors\":{\"credit_card\":[\"is invalid\"]}}");
                return;
            }
            String id = "west-" + Store.hex(16);
            synchronized (store) {
                store.vault.put(id, new Card(number, text(card, "first_name"), text(card, "last_name"), month, year));
            }
            send(exchange, 200, "{\"id\":\"" + id + "\"}");
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long number(JsonObject o, String name) {
        try {
            return Long.parseLong(text(o, name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // - CDN

    private static final Pattern SIZE = Pattern.compile("_(\\d*)x(\\d*)");

    /** Serves an image at a catalogue path as a PNG of one colour (from its name) at the size its name asks. */
    private static void image(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            // Any path ending in one of these extensions is drawn, whether or not the catalogue
            // names such an image, unlike the Shopify CDN, which answers 404 for files it does not
            // store.
            if (!path.matches(".*\\.(jpg|jpeg|png|webp)")) {
                send(exchange, 404, "{\"errors\":\"Not Found\"}");
                return;
            }
            Matcher m = SIZE.matcher(path);
            int width = 600, height = 800;
            String name = path;
            if (m.find()) {
                if (!m.group(1).isEmpty()) width = Math.min(2048, Integer.parseInt(m.group(1)));
                // Without a height the box is 3:4, and the image fills the box exactly, unlike the
                // Shopify CDN, which scales the stored picture to fit within the asked size and
                // keeps its proportions.
                height = m.group(2).isEmpty() ? width * 4 / 3 : Math.min(2048, Integer.parseInt(m.group(2)));
                name = path.substring(0, m.start());
            }
            // The body is always a flat one-colour PNG, whatever extension was asked, unlike the
            // CDN, which serves the stored picture itself.
            byte[] png = png(Math.max(1, width), Math.max(1, height), name.hashCode() & 0xFFFFFF);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        }
    }

    private static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
