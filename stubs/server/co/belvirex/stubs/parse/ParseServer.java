// Stands in for a Parse Server (the Parse REST API that the Parse Android SDK talks to): classes
// (query, fetch, create, update), installations and the cloud functions the app calls, kept in
// memory over the data file stubs/data/parse-data.json.
package co.belvirex.stubs.parse;

import co.belvirex.stubs.HttpJson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Parse REST server on 127.0.0.1:8581 under /parse/. Requests carrying another application id
 * than the data file's are refused as Parse does.
 */
public final class ParseServer {

    public static final int PORT = 8581;
    public static final String PATH = "/parse/";
    /** The data file, relative to the project directory unless this property names another. */
    public static final String DATA_PROPERTY = "parse.stub.data";
    private static final String DEFAULT_DATA = "stubs/data/parse-data.json";

    private static HttpServer server;
    private static ParseStore store;

    private ParseServer() {
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Path data = Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
        JsonObject json;
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        store = new ParseStore(json);
        HttpServer httpServer = HttpJson.loopbackServer(PORT, "parse-stub");
        httpServer.createContext(PATH, ParseServer::handle);
        httpServer.start();
        server = httpServer;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            store = null;
        }
    }

    /** The server's objects, for a caller that wants to see what was sent. */
    public static synchronized ParseStore store() {
        return store;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            ParseStore current = store();
            Response response = current == null
                    ? ParseRoutes.error(500, 1, "Server is stopping.")
                    : route(exchange, current);
            send(exchange, response);
        } catch (RuntimeException e) {
            send(exchange, ParseRoutes.error(500, 1, String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private static Response route(HttpExchange exchange, ParseStore current) throws IOException {
        String applicationId = exchange.getRequestHeaders().getFirst("X-Parse-Application-Id");
        if (!current.applicationId().equals(applicationId)) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "unauthorized");
            return new Response(403, body);
        }

        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        String method = exchange.getRequestMethod();
        JsonObject body = new JsonObject();
        byte[] bytes = readAll(exchange.getRequestBody());
        if (bytes.length > 0) {
            try {
                JsonElement element = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (!element.isJsonObject()) {
                    return ParseRoutes.error(400, 107, "invalid JSON");
                }
                body = element.getAsJsonObject();
            } catch (JsonParseException e) {
                return ParseRoutes.error(400, 107, "invalid JSON");
            }
        }
        // A GET may carry its parameters in the query string instead of a body.
        for (Map.Entry<String, String> parameter : queryParameters(exchange.getRequestURI().getRawQuery()).entrySet()) {
            body.addProperty(parameter.getKey(), parameter.getValue());
        }
        // The SDK sends queries as POSTs whose body names the real method.
        if (body.has("_method")) {
            method = body.remove("_method").getAsString();
        }
        return new ParseRoutes(current).route(method, path, body);
    }

    private static Map<String, String> queryParameters(String rawQuery) {
        Map<String, String> parameters = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return parameters;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            parameters.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return parameters;
    }

    private static byte[] readAll(InputStream input) throws IOException {
        return input.readAllBytes();
    }

    private static void send(HttpExchange exchange, Response response) throws IOException {
        byte[] bytes = response.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }

    /** A status and a JSON body. */
    static final class Response {
        final int status;
        final JsonElement body;

        Response(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }
}
