// Stands in for the Recharge API (a Shopify store's subscriptions, a vendor service that cannot be
// reached here): customers, their addresses, subscriptions, the charges queued or skipped for them
// and the subscription products, over the data file stubs/data/recharge.json, changes kept in memory.
package co.belvirex.stubs.recharge;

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
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * On 127.0.0.1:8588, every call carrying the store's X-Recharge-Access-Token:
 * GET /customers, /subscriptions, /charges, /products filtered by their query fields (a field
 * ending in _ids takes a comma list; subscription_id finds the charges holding it);
 * GET and PUT /subscriptions/{id} and /addresses/{id}; POST /subscriptions/{id}/cancel, /activate,
 * /change_address; POST /charges/{id}/skip and /unskip ({"subscription_id"}); GET and POST
 * /customers/{id}/addresses. Answers are wrapped by name ({"subscription": ...}); a refused change
 * is 422 with {"errors"}.
 */
public final class RechargeServer {

    public static final int PORT = 8588;
    /** The data file, relative to the project directory unless this property names another. */
    public static final String DATA_PROPERTY = "recharge.stub.data";
    private static final String DEFAULT_DATA = "stubs/data/recharge.json";
    private static final String TOKEN_HEADER = "X-Recharge-Access-Token";
    private static final Pattern PATH = Pattern.compile("/(\\w+)(?:/(\\d+)(?:/(\\w+))?)?/?");
    private static final List<String> ADDRESS_FIELDS = Arrays.asList(
            "first_name", "last_name", "company", "address1", "address2", "city", "province", "zip", "country", "phone");
    private static final List<String> REQUIRED_ADDRESS_FIELDS = Arrays.asList(
            "first_name", "last_name", "address1", "city", "zip", "country");
    private static final List<String> UNITS = Arrays.asList("day", "week", "month");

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
                Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        lastId = 100000;
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        httpServer.createContext("/", RechargeServer::handle);
        httpServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "recharge-stub");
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

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!data.get("token").getAsString().equals(exchange.getRequestHeaders().getFirst(TOKEN_HEADER))) {
                send(exchange, 401, errors("A valid " + TOKEN_HEADER + " is required.").toString());
                return;
            }
            Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject answer = null;
            if (path.matches()) {
                synchronized (RechargeServer.class) {
                    answer = route(exchange.getRequestMethod(), path.group(1),
                            path.group(2) == null ? -1 : Long.parseLong(path.group(2)), path.group(3),
                            query(exchange.getRequestURI().getRawQuery()),
                            body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                }
            }
            if (answer == null) {
                send(exchange, 404, errors("Not found").toString());
            } else {
                send(exchange, answer.has("errors") ? 422 : 200, answer.toString());
            }
        }
    }

    private static JsonObject route(String method, String collection, long id, String action,
                                    Map<String, String> query, JsonObject body) {
        String call = method + " " + collection + (id < 0 ? "" : "/id") + (action == null ? "" : "/" + action);
        switch (call) {
            case "GET customers":
            case "GET subscriptions":
            case "GET charges":
            case "GET products":
                return wrap(collection, where(collection, query));
            case "GET subscriptions/id":
                return wrap("subscription", find("subscriptions", id));
            case "GET addresses/id":
                return wrap("address", find("addresses", id));
            case "GET customers/id/addresses":
                return find("customers", id) == null ? null : wrap("addresses", where("addresses", Map.of("customer_id", String.valueOf(id))));
            case "POST customers/id/addresses":
                return createAddress(id, body);
            case "PUT addresses/id":
                return updateAddress(find("addresses", id), body);
            case "PUT subscriptions/id":
                return updateSubscription(find("subscriptions", id), body);
            case "POST subscriptions/id/cancel":
            case "POST subscriptions/id/activate":
            case "POST subscriptions/id/change_address":
                JsonObject subscription = find("subscriptions", id);
                return subscription == null ? null : subscriptionAction(subscription, action, body);
            case "POST charges/id/skip":
            case "POST charges/id/unskip":
                return chargeAction(find("charges", id), action, body);
            default:
                return null;
        }
    }

    private static JsonObject updateSubscription(JsonObject subscription, JsonObject body) {
        if (subscription == null) {
            return null;
        }
        for (String field : new String[]{"quantity", "order_interval_frequency", "charge_interval_frequency"}) {
            if (body.has(field) && !(body.get(field).getAsString().matches("\\d+") && body.get(field).getAsInt() > 0)) {
                return errors(field + " must be a whole number from 1.");
            }
        }
        if (body.has("order_interval_unit") && !UNITS.contains(body.get("order_interval_unit").getAsString())) {
            return errors("order_interval_unit must be day, week or month.");
        }
        for (String field : new String[]{"quantity", "order_interval_frequency", "charge_interval_frequency", "order_interval_unit"}) {
            if (body.has(field)) {
                subscription.add(field, body.get(field));
            }
        }
        for (JsonElement charge : data.getAsJsonArray("charges")) {
            for (JsonElement item : charge.getAsJsonObject().getAsJsonArray("line_items")) {
                if (item.getAsJsonObject().get("subscription_id").getAsLong() == id(subscription)) {
                    item.getAsJsonObject().add("quantity", subscription.get("quantity"));
                }
            }
        }
        return wrap("subscription", subscription);
    }

    /**
     * Cancelling drops the subscription from its pending charges; activating queues its next charge
     * (a date already past moves one interval on from today); a new address carries its pending
     * charges along.
     */
    private static JsonObject subscriptionAction(JsonObject subscription, String action, JsonObject body) {
        boolean active = "ACTIVE".equals(subscription.get("status").getAsString());
        switch (action) {
            case "cancel":
                if (!active) {
                    return errors("The subscription is not active.");
                }
                subscription.addProperty("status", "CANCELLED");
                subscription.addProperty("cancelled_at", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
                subscription.add("cancellation_reason", body.get("cancellation_reason"));
                for (JsonObject charge : pendingCharges(subscription)) {
                    detach(charge, subscription);
                }
                break;
            case "activate":
                if (active) {
                    return errors("The subscription is already active.");
                }
                LocalDate next = LocalDate.parse(subscription.get("next_charge_scheduled_at").getAsString().substring(0, 10));
                if (!next.isAfter(LocalDate.now())) {
                    next = LocalDate.now().plus(subscription.get("order_interval_frequency").getAsLong(),
                            ChronoUnit.valueOf(subscription.get("order_interval_unit").getAsString().toUpperCase() + "S"));
                }
                String scheduledAt = next.atStartOfDay().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
                subscription.addProperty("status", "ACTIVE");
                subscription.addProperty("next_charge_scheduled_at", scheduledAt);
                subscription.remove("cancelled_at");
                attach(subscription, "QUEUED", scheduledAt);
                break;
            default: // change_address
                JsonObject address = body.has("address_id") ? find("addresses", body.get("address_id").getAsLong()) : null;
                if (address == null || !address.get("customer_id").equals(subscription.get("customer_id"))) {
                    return errors("address_id must be an address of the subscription's customer.");
                }
                List<JsonObject> charges = pendingCharges(subscription);
                for (JsonObject charge : charges) {
                    detach(charge, subscription);
                }
                subscription.add("address_id", address.get("id"));
                for (JsonObject charge : charges) {
                    attach(subscription, charge.get("status").getAsString(), charge.get("scheduled_at").getAsString());
                }
        }
        return wrap("subscription", subscription);
    }

    /** Skipping moves the subscription out of a queued charge into a skipped one of that date; unskipping moves it back. */
    private static JsonObject chargeAction(JsonObject charge, String action, JsonObject body) {
        if (charge == null) {
            return null;
        }
        JsonObject subscription = body.has("subscription_id") ? find("subscriptions", body.get("subscription_id").getAsLong()) : null;
        String from = "skip".equals(action) ? "QUEUED" : "SKIPPED";
        if (subscription == null || !from.equals(charge.get("status").getAsString()) || !holds(charge, subscription)) {
            return errors("subscription_id must be a subscription of this " + from.toLowerCase() + " charge.");
        }
        detach(charge, subscription);
        return wrap("charge", attach(subscription, "skip".equals(action) ? "SKIPPED" : "QUEUED", charge.get("scheduled_at").getAsString()));
    }

    private static JsonObject createAddress(long customerId, JsonObject body) {
        JsonObject customer = find("customers", customerId);
        if (customer == null) {
            return null;
        }
        for (String field : REQUIRED_ADDRESS_FIELDS) {
            if (!body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().isBlank()) {
                return errors(field + " is required.");
            }
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", ++lastId);
        address.add("customer_id", customer.get("id"));
        data.getAsJsonArray("addresses").add(address);
        return updateAddress(address, body);
    }

    private static JsonObject updateAddress(JsonObject address, JsonObject body) {
        if (address == null) {
            return null;
        }
        for (String field : ADDRESS_FIELDS) {
            if (body.has(field)) {
                address.add(field, body.get(field));
            }
        }
        return wrap("address", address);
    }

    private static List<JsonObject> pendingCharges(JsonObject subscription) {
        List<JsonObject> charges = new ArrayList<>();
        for (JsonElement charge : data.getAsJsonArray("charges")) {
            if (holds(charge.getAsJsonObject(), subscription)) {
                charges.add(charge.getAsJsonObject());
            }
        }
        return charges;
    }

    private static boolean holds(JsonObject charge, JsonObject subscription) {
        for (JsonElement item : charge.getAsJsonArray("line_items")) {
            if (item.getAsJsonObject().get("subscription_id").getAsLong() == id(subscription)) {
                return true;
            }
        }
        return false;
    }

    /** Takes the subscription's line out of the charge; a charge left with no line goes. */
    private static void detach(JsonObject charge, JsonObject subscription) {
        JsonArray items = charge.getAsJsonArray("line_items");
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getAsJsonObject().get("subscription_id").getAsLong() == id(subscription)) {
                items.remove(i);
            }
        }
        if (items.isEmpty()) {
            data.getAsJsonArray("charges").remove(charge);
        }
    }

    /** Adds the subscription's line to the charge of its address with that status and date, made when there is none. */
    private static JsonObject attach(JsonObject subscription, String status, String scheduledAt) {
        JsonObject charge = null;
        for (JsonElement each : data.getAsJsonArray("charges")) {
            JsonObject candidate = each.getAsJsonObject();
            if (candidate.get("address_id").equals(subscription.get("address_id"))
                    && candidate.get("status").getAsString().equals(status)
                    && candidate.get("scheduled_at").getAsString().equals(scheduledAt)) {
                charge = candidate;
            }
        }
        if (charge == null) {
            charge = new JsonObject();
            charge.addProperty("id", ++lastId);
            charge.add("customer_id", subscription.get("customer_id"));
            charge.add("address_id", subscription.get("address_id"));
            charge.addProperty("status", status);
            charge.addProperty("scheduled_at", scheduledAt);
            charge.add("line_items", new JsonArray());
            data.getAsJsonArray("charges").add(charge);
        }
        JsonObject item = new JsonObject();
        item.add("subscription_id", subscription.get("id"));
        item.add("quantity", subscription.get("quantity"));
        charge.getAsJsonArray("line_items").add(item);
        return charge;
    }

    private static JsonArray where(String collection, Map<String, String> query) {
        JsonArray found = new JsonArray();
        for (JsonElement each : data.getAsJsonArray(collection)) {
            if (query.entrySet().stream().allMatch(q -> matches(each.getAsJsonObject(), q.getKey(), q.getValue()))) {
                found.add(each);
            }
        }
        return found;
    }

    /** A query field the object does not have (paging, say) filters nothing. */
    private static boolean matches(JsonObject object, String key, String value) {
        if ("subscription_id".equals(key) && object.has("line_items")) {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("id", Long.parseLong(value));
            return holds(object, subscription);
        }
        String field = key.endsWith("_ids") ? key.substring(0, key.length() - 1) : key;
        if (!object.has(field)) {
            return true;
        }
        String actual = object.get(field).isJsonNull() ? "" : object.get(field).getAsString();
        return field.equals(key) ? actual.equalsIgnoreCase(value) : Arrays.asList(value.split(",")).contains(actual);
    }

    private static JsonObject find(String collection, long id) {
        for (JsonElement each : data.getAsJsonArray(collection)) {
            if (id(each.getAsJsonObject()) == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static long id(JsonObject object) {
        return object.get("id").getAsLong();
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
