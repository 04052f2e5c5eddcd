// Stands in for Syte's visual search API (a vendor service that cannot be reached here): the items
// found in an image, given by its URL or its bytes, and the shop's products offered for each, over
// the Shopify stand-in's catalogue (stubs/data/shopify-catalogue.json) and the product types'
// regions in stubs/data/syte-detection.json.
package co.belvirex.stubs.syte;

import static co.belvirex.stubs.HttpJson.loopbackServer;
import static co.belvirex.stubs.HttpJson.query;
import static co.belvirex.stubs.HttpJson.send;

import co.belvirex.stubs.shopify.ShopifyServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * On 127.0.0.1:8585:
 * GET /v1.1/exact?payload=IMAGE_URL and POST /v1.1/exact (the image's bytes) answer
 * {"IMAGE_URL" or "image": [{"b0": [x, y], "b1": [x, y], "label": type, "offers": URL}]}: the
 * item of the catalogue product the image shows (found by its path, or for bytes by the one colour
 * the Shopify stand-in paints each image path in), boxed where its product type's region says.
 * GET /v1.1/offers?sku=ID answers {"ads": [{"sku", "title", "price", "imageUrl"}]}: the other
 * products of that product's type, those sharing the most tags with it first.
 */
public final class SyteServer {

    public static final int PORT = 8585;
    private static final String BASE_URL = "http://127.0.0.1:" + PORT;
    // The size the Shopify stand-in reads from an image name ("_600x800").
    private static final Pattern SIZE = Pattern.compile("_(\\d*)x(\\d*)");

    private static HttpServer server;
    private static JsonArray products;
    private static JsonObject regions;

    private SyteServer() {
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Path dataDir = Path.of(System.getProperty("basedir", "."), "stubs", "data");
        products = read(dataDir.resolve("shopify-catalogue.json")).getAsJsonArray("products");
        regions = read(dataDir.resolve("syte-detection.json")).getAsJsonObject("regions");
        HttpServer httpServer = loopbackServer(PORT, "syte-stub");
        httpServer.createContext("/v1.1/exact", SyteServer::exact);
        httpServer.createContext("/v1.1/offers", SyteServer::offers);
        httpServer.start();
        server = httpServer;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void exact(HttpExchange exchange) throws IOException {
        try (exchange) {
            JsonObject product;
            String key;
            if ("GET".equals(exchange.getRequestMethod())) {
                key = query(exchange.getRequestURI().getRawQuery()).get("payload");
                if (key == null) {
                    send(exchange, 400, message("payload is required."));
                    return;
                }
                product = productWithImagePath(imageName(URI.create(key).getPath()));
            } else if ("POST".equals(exchange.getRequestMethod())) {
                key = "image";
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()));
                if (image == null) {
                    send(exchange, 400, message("The body is not an image."));
                    return;
                }
                product = productWithImageColor(image.getRGB(image.getWidth() / 2, image.getHeight() / 2) & 0xFFFFFF);
            } else {
                send(exchange, 405, message("Method not allowed."));
                return;
            }
            JsonArray bounds = new JsonArray();
            JsonObject region = product == null ? null : regions.getAsJsonObject(type(product));
            if (region != null) {
                JsonObject bound = new JsonObject();
                bound.add("b0", region.get("b0"));
                bound.add("b1", region.get("b1"));
                bound.addProperty("label", type(product));
                bound.addProperty("offers", BASE_URL + "/v1.1/offers?sku="
                        + URLEncoder.encode(product.get("id").getAsString(), StandardCharsets.UTF_8));
                bounds.add(bound);
            }
            JsonObject body = new JsonObject();
            body.add(key, bounds);
            send(exchange, 200, body.toString());
        }
    }

    private static void offers(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, message("Method not allowed."));
                return;
            }
            String sku = query(exchange.getRequestURI().getRawQuery()).get("sku");
            JsonObject product = null;
            for (JsonElement element : products) {
                if (element.getAsJsonObject().get("id").getAsString().equals(sku)) {
                    product = element.getAsJsonObject();
                }
            }
            if (product == null) {
                send(exchange, 404, message("No such sku."));
                return;
            }
            Set<String> tags = tags(product);
            List<JsonObject> similar = new ArrayList<>();
            for (JsonElement element : products) {
                JsonObject other = element.getAsJsonObject();
                if (other != product && type(other).equals(type(product))) {
                    similar.add(other);
                }
            }
            // Stable, so products sharing as many tags keep the catalogue's order.
            similar.sort((a, b) -> Integer.compare(shared(tags, b), shared(tags, a)));
            JsonArray ads = new JsonArray();
            for (JsonObject other : similar) {
                JsonObject ad = new JsonObject();
                ad.addProperty("sku", other.get("id").getAsString());
                ad.addProperty("title", other.get("title").getAsString());
                ad.addProperty("price", other.getAsJsonArray("variants").get(0).getAsJsonObject().get("price").getAsString());
                JsonArray images = other.getAsJsonArray("images");
                if (images != null && !images.isEmpty()) {
                    ad.addProperty("imageUrl", "http://" + System.getProperty(ShopifyServer.ADDRESS_PROPERTY, ShopifyServer.DEFAULT_ADDRESS) + images.get(0).getAsJsonObject().get("src").getAsString());
                }
                ads.add(ad);
            }
            JsonObject body = new JsonObject();
            body.add("ads", ads);
            send(exchange, 200, body.toString());
        }
    }

    private static JsonObject productWithImagePath(String name) {
        for (JsonElement element : products) {
            for (String src : imagePaths(element.getAsJsonObject())) {
                if (imageName(src).equals(name)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject productWithImageColor(int rgb) {
        for (JsonElement element : products) {
            for (String src : imagePaths(element.getAsJsonObject())) {
                // The Shopify stand-in colours an image by its path, or by the path before its
                // size when one is asked for.
                if ((src.hashCode() & 0xFFFFFF) == rgb || (imageName(src).hashCode() & 0xFFFFFF) == rgb) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static List<String> imagePaths(JsonObject product) {
        List<String> paths = new ArrayList<>();
        JsonArray images = product.getAsJsonArray("images");
        if (images != null) {
            for (JsonElement image : images) {
                paths.add(image.getAsJsonObject().get("src").getAsString());
            }
        }
        return paths;
    }

    /** An image path without its size and extension: "/a/b_600x.jpg" and "/a/b.png" give "/a/b". */
    private static String imageName(String path) {
        String name = path == null ? "" : path;
        Matcher size = SIZE.matcher(name);
        if (size.find()) {
            return name.substring(0, size.start());
        }
        int dot = name.lastIndexOf('.');
        return dot > name.lastIndexOf('/') ? name.substring(0, dot) : name;
    }

    private static String type(JsonObject product) {
        return product.has("productType") ? product.get("productType").getAsString() : "";
    }

    private static Set<String> tags(JsonObject product) {
        Set<String> tags = new HashSet<>();
        if (product.has("tags")) {
            for (JsonElement tag : product.getAsJsonArray("tags")) {
                tags.add(tag.getAsString());
            }
        }
        return tags;
    }

    private static int shared(Set<String> tags, JsonObject product) {
        Set<String> common = tags(product);
        common.retainAll(tags);
        return common.size();
    }

    private static String message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body.toString();
    }
}
