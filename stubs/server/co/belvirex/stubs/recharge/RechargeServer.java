// Stands in for the Recharge API (a Shopify store's subscriptions, a vendor service that cannot be
// reached here): addresses, subscriptions, their queued and skipped charges and the subscription
// products, over the data file stubs/data/recharge.json, changes kept in memory.
package co.belvirex.stubs.recharge;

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
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * On 127.0.0.1:8588, each call with the store's X-Recharge-Access-Token: GET
 * /subscriptions?shopify_customer_id=, /charges?subscription_id=, /products?shopify_product_ids=;
 * GET and PUT /subscriptions/{id} and /addresses/{id}; POST /subscriptions/{id}/cancel, /activate,
 * /change_address; POST /charges/{id}/skip and /unskip; GET and POST /customers/{id}/addresses.
 * A refused change is 422.
 */
public final class RechargeServer {

    public static final int PORT = 8588;
    /** The data file, relative to the project directory unless this property names another. */
    public static final String DATA_PROPERTY = "recharge.stub.data";
    private static final Pattern PATH = Pattern.compile("/(\\w+)(?:/(\\d+)(?:/(\\w+))?)?/?");
    private static final List<String> ADDRESS_REQUIRED = Arrays.asList("first_name", "last_name", "address1", "city", "zip", "country");

    private static HttpServer server;
    private static JsonObject data;
    private static long lastId;

    private RechargeServer() {
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty(DATA_PROPERTY, "stubs/data/recharge.json")), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        lastId = 100000;
        HttpServer httpServer = loopbackServer(PORT, "recharge-stub");
        httpServer.createContext("/", RechargeServer::handle);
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
            if (!data.get("token").getAsString().equals(exchange.getRequestHeaders().getFirst("X-Recharge-Access-Token"))) {
                send(exchange, 401, errors("A valid access token is required.").toString());
                return;
            }
            Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject answer = null;
            if (path.matches()) {
                synchronized (RechargeServer.class) {
                    answer = route(exchange.getRequestMethod() + " " + path.group(1) + (path.group(2) == null ? "" : "/id")
                                    + (path.group(3) == null ? "" : "/" + path.group(3)),
                            path.group(2) == null ? -1 : Long.parseLong(path.group(2)),
                            query(exchange.getRequestURI().getRawQuery()), body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                }
            }
            send(exchange, answer == null ? 404 : answer.has("errors") ? 422 : 200, (answer == null ? errors("Not found") : answer).toString());
        }
    }

    private static JsonObject route(String call, long id, Map<String, String> query, JsonObject body) {
        switch (call) {
            case "GET subscriptions":
                // Every matching subscription comes back in one answer, and a request without
                // shopify_customer_id gets an empty list. The Recharge API instead pages its lists
                // with limit and page, and lists all the store's subscriptions when no filter is
                // given.
                return wrap("subscriptions", where("subscriptions", s -> s.get("shopify_customer_id").getAsString().equals(query.get("shopify_customer_id"))));
            case "GET charges":
                // A missing or unknown subscription_id leaves held null, so the answer is an empty
                // list. The Recharge API lists the store's charges when this filter is left out.
                JsonObject held = find("subscriptions", Long.parseLong(query.getOrDefault("subscription_id", "-1")));
                return wrap("charges", where("charges", c -> held != null && holds(c, held)));
            case "GET products":
                List<String> ids = Arrays.asList(String.valueOf(query.get("shopify_product_ids")).split(","));
                return wrap("products", where("products", p -> ids.contains(p.get("shopify_product_id").getAsString())));
            case "GET subscriptions/id":
                return wrap("subscription", find("subscriptions", id));
            case "GET addresses/id":
                return wrap("address", find("addresses", id));
            case "GET customers/id/addresses":
                return wrap("addresses", where("addresses", a -> a.get("customer_id").getAsLong() == id));
            case "POST customers/id/addresses":
                for (String field : ADDRESS_REQUIRED) {
                    if (!body.has(field) || body.get(field).getAsString().isBlank()) {
                        return errors(field + " is required.");
                    }
                }
                JsonObject address = new JsonObject();
                address.addProperty("id", ++lastId);
                address.addProperty("customer_id", id);
                data.getAsJsonArray("addresses").add(address);
                return update(address, body, "address");
            case "PUT addresses/id":
                return update(find("addresses", id), body, "address");
            case "PUT subscriptions/id":
                for (String field : new String[]{"quantity", "order_interval_frequency", "charge_interval_frequency"}) {
                    if (body.has(field) && !body.get(field).getAsString().matches("0*[1-9]\\d*")) {
                        return errors(field + " must be a whole number from 1.");
                    }
                }
                return update(find("subscriptions", id), body, "subscription");
            case "POST subscriptions/id/cancel":
            case "POST subscriptions/id/activate":
            case "POST subscriptions/id/change_address":
                JsonObject subscription = find("subscriptions", id);
                return subscription == null ? null : subscriptionAction(subscription, call.substring(call.lastIndexOf('/') + 1), body);
            case "POST charges/id/skip":
            case "POST charges/id/unskip":
                JsonObject charge = find("charges", id);
                return charge == null ? null : chargeAction(charge, call.endsWith("/skip"), body);
            default:
                return null;
        }
    }

    /** Copies the body's fields, all but the ids, into the object. */
    private static JsonObject update(JsonObject object, JsonObject body, String name) {
        if (object != null) {
            body.entrySet().stream().filter(e -> !e.getKey().endsWith("id")).forEach(e -> object.add(e.getKey(), e.getValue()));
        }
        return wrap(name, object);
    }

    /**
     * Cancelling drops the subscription from its pending charges; activating queues its next charge
     * (a date past moves one interval on from today); a new address takes its pending charges along.
     */
    private static JsonObject subscriptionAction(JsonObject subscription, String action, JsonObject body) {
        boolean active = "ACTIVE".equals(subscription.get("status").getAsString());
        List<JsonObject> pending = new ArrayList<>();
        data.getAsJsonArray("charges").forEach(charge -> {
            if (holds(charge.getAsJsonObject(), subscription)) {
                pending.add(charge.getAsJsonObject());
            }
        });
        if ("cancel".equals(action) || "activate".equals(action)) {
            if (active == "activate".equals(action)) {
                return errors("The subscription is already " + (active ? "active." : "cancelled."));
            }
            subscription.addProperty("status", active ? "CANCELLED" : "ACTIVE");
            pending.forEach(charge -> detach(charge, subscription));
            if (!active) {
                LocalDate next = LocalDate.parse(subscription.get("next_charge_scheduled_at").getAsString().substring(0, 10));
                if (!next.isAfter(LocalDate.now())) {
                    next = LocalDate.now().plus(subscription.get("order_interval_frequency").getAsLong(),
                            ChronoUnit.valueOf(subscription.get("order_interval_unit").getAsString().toUpperCase() + "S"));
                }
                subscription.addProperty("next_charge_scheduled_at", next + "T00:00:00");
                attach(subscription, "QUEUED", next + "T00:00:00");
            }
        } else {
            JsonObject address = body.has("address_id") ? find("addresses", body.get("address_id").getAsLong()) : null;
            if (address == null || !address.get("customer_id").equals(subscription.get("customer_id"))) {
                return errors("address_id must be an address of the subscription's customer.");
            }
            pending.forEach(charge -> detach(charge, subscription));
            subscription.add("address_id", address.get("id"));
            pending.forEach(charge -> attach(subscription, charge.get("status").getAsString(), charge.get("scheduled_at").getAsString()));
        }
        return wrap("subscription", subscription);
    }

    /** Skipping moves the subscription from a queued charge to a skipped one of that date; unskipping moves it back. */
    private static JsonObject chargeAction(JsonObject charge, boolean skip, JsonObject body) {
        JsonObject subscription = body.has("subscription_id") ? find("subscriptions", body.get("subscription_id").getAsLong()) : null;
        if (subscription == null || !charge.get("status").getAsString().equals(skip ? "QUEUED" : "SKIPPED") || !holds(charge, subscription)) {
            return errors("subscription_id must be a subscription of this " + (skip ? "queued" : "skipped") + " charge.");
        }
        detach(charge, subscription);
        return wrap("charge", attach(subscription, skip ? "SKIPPED" : "QUEUED", charge.get("scheduled_at").getAsString()));
    }

    private static boolean holds(JsonObject charge, JsonObject subscription) {
        return charge.getAsJsonArray("line_items").asList().stream()
                .anyMatch(item -> item.getAsJsonObject().get("subscription_id").equals(subscription.get("id")));
    }

    /** Takes the subscription's line out of the charge; a charge left with none goes. */
    private static void detach(JsonObject charge, JsonObject subscription) {
        JsonArray items = charge.getAsJsonArray("line_items");
        items.asList().removeIf(item -> item.getAsJsonObject().get("subscription_id").equals(subscription.get("id")));
        if (items.isEmpty()) {
            data.getAsJsonArray("charges").remove(charge);
        }
    }

    /** Adds the subscription's line to its address's charge of that status and date, made when there is none. */
    private static JsonObject attach(JsonObject subscription, String status, String scheduledAt) {
        JsonObject charge = null;
        for (JsonElement each : data.getAsJsonArray("charges")) {
            JsonObject candidate = each.getAsJsonObject();
            if (candidate.get("address_id").equals(subscription.get("address_id")) && candidate.get("status").getAsString().equals(status)
                    && candidate.get("scheduled_at").getAsString().equals(scheduledAt)) {
                charge = candidate;
            }
        }
        if (charge == null) {
            charge = JsonParser.parseString("{\"line_items\": []}").getAsJsonObject();
            charge.addProperty("id", ++lastId);
            charge.add("address_id", subscription.get("address_id"));
            charge.addProperty("status", status);
            charge.addProperty("scheduled_at", scheduledAt);
            data.getAsJsonArray("charges").add(charge);
        }
        JsonObject item = new JsonObject();
        item.add("subscription_id", subscription.get("id"));
        charge.getAsJsonArray("line_items").add(item);
        return charge;
    }

    private static JsonArray where(String collection, Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        data.getAsJsonArray(collection).forEach(each -> {
            if (test.test(each.getAsJsonObject())) {
                found.add(each);
            }
        });
        return found;
    }

    private static JsonObject find(String collection, long id) {
        for (JsonElement each : data.getAsJsonArray(collection)) {
            if (each.getAsJsonObject().get("id").getAsLong() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        if (value == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.add(name, value);
        return answer;
    }

    private static JsonObject errors(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errors", message);
        return answer;
    }
}
