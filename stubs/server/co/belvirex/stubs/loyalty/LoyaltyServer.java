// Stands in for the loyalty APIs of Smile.io (REST API v1) and Swell (Yotpo Loyalty API v2), vendor
// services that cannot be reached here: a customer's points, tier and referral link, the ways to earn,
// the rewards to buy with points, buying one (its points taken, its discount code issued) and the
// customer's rewards, over the data file stubs/data/loyalty.json, kept in memory.
package co.belvirex.stubs.loyalty;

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
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * On 127.0.0.1:8589. Smile under /smile/v1/ (Authorization: Bearer key): GET customers?email=,
 * GET earning_rules, GET points_products, POST points_products/{id}/purchase {customer_id},
 * GET reward_fulfillments?customer_id=&usage_status=unused. Swell under /swell/api/v2/ (x-guid: key):
 * GET customers?customer_email= (404 when unknown), GET campaigns, GET redemption_options,
 * POST redemptions {customer_email, redemption_option_id}. A purchase with too few points is refused
 * with 422.
 */
public final class LoyaltyServer {

    public static final int PORT = 8589;
    /** The data file, relative to the project directory unless this property names another. */
    public static final String DATA_PROPERTY = "loyalty.stub.data";
    private static final String DEFAULT_DATA = "stubs/data/loyalty.json";
    private static final Pattern PURCHASE = Pattern.compile("points_products/(\\d+)/purchase");

    private static HttpServer server;
    private static JsonObject programs;

    private LoyaltyServer() {
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)), StandardCharsets.UTF_8)) {
            programs = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        httpServer.createContext("/smile/v1/", exchange -> handle(exchange, "smile"));
        httpServer.createContext("/swell/api/v2/", exchange -> handle(exchange, "swell"));
        httpServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "loyalty-stub");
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

    private static void handle(HttpExchange exchange, String vendor) throws IOException {
        try (exchange) {
            JsonObject program = programs.getAsJsonObject(vendor);
            String key = program.get("key").getAsString();
            boolean smile = vendor.equals("smile");
            String given = smile ? exchange.getRequestHeaders().getFirst("Authorization")
                    : exchange.getRequestHeaders().getFirst("x-guid");
            if (!(smile ? "Bearer " + key : key).equals(given)) {
                send(exchange, 401, error("Unauthorized"));
                return;
            }
            String path = exchange.getRequestURI().getPath().substring(smile ? "/smile/v1/".length() : "/swell/api/v2/".length());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject body = "POST".equals(exchange.getRequestMethod())
                    ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                    : new JsonObject();
            synchronized (LoyaltyServer.class) {
                if (smile) {
                    smile(exchange, program, path, query, body);
                } else {
                    swell(exchange, program, path, query, body);
                }
            }
        }
    }

    private static void smile(HttpExchange exchange, JsonObject program, String path, Map<String, String> query,
                              JsonObject body) throws IOException {
        Matcher purchase = PURCHASE.matcher(path);
        JsonObject answer = new JsonObject();
        if (path.equals("customers")) {
            JsonArray found = new JsonArray();
            JsonObject customer = lookUp(program, query.get("email"));
            if (customer != null) {
                JsonObject tier = new JsonObject();
                tier.addProperty("name", tiers(program, customer)[0].get("name").getAsString());
                JsonObject json = new JsonObject();
                json.add("id", customer.get("id"));
                json.add("email", customer.get("email"));
                json.addProperty("state", "member");
                json.add("points_balance", customer.get("pointsBalance"));
                json.add("referral_url", customer.get("referralUrl"));
                json.add("vip_tier", tier);
                found.add(json);
            }
            answer.add("customers", found);
        } else if (path.equals("earning_rules")) {
            answer.add("earning_rules", list(program.getAsJsonArray("waysToEarn"), "title", "name", "description", "reward_text"));
        } else if (path.equals("points_products")) {
            answer.add("points_products", list(program.getAsJsonArray("rewards"), "id", "id", "points", "points_price", "name", "name", "description", "description"));
        } else if (path.equals("reward_fulfillments")) {
            JsonObject customer = byField(program, "id", query.get("customer_id"));
            answer.add("reward_fulfillments", customer == null ? new JsonArray() : unused(customer, "name", "name", "code", "code"));
        } else if (purchase.matches() && body.has("customer_id")) {
            JsonObject reward = buy(exchange, program, byField(program, "id", body.get("customer_id").getAsString()), purchase.group(1));
            if (reward == null) {
                return;
            }
            JsonObject pointsPurchase = new JsonObject();
            pointsPurchase.add("points_spent", reward.get("points"));
            pointsPurchase.add("reward_fulfillment", list(one(reward), "name", "name", "discountCode", "code").get(0));
            answer.add("points_purchase", pointsPurchase);
        } else {
            send(exchange, 404, error("Not found"));
            return;
        }
        send(exchange, 200, answer.toString());
    }

    private static void swell(HttpExchange exchange, JsonObject program, String path, Map<String, String> query,
                              JsonObject body) throws IOException {
        JsonElement answer;
        if (path.equals("customers")) {
            JsonObject customer = lookUp(program, query.get("customer_email"));
            if (customer == null) {
                send(exchange, 404, error("Customer not found"));
                return;
            }
            JsonObject[] tiers = tiers(program, customer);
            JsonObject json = new JsonObject();
            json.add("email", customer.get("email"));
            json.add("points_balance", customer.get("pointsBalance"));
            json.add("points_earned", customer.get("pointsEarned"));
            json.add("vip_tier_name", tiers[0].get("name"));
            json.add("vip_tier_rank", tiers[0].get("rank"));
            if (tiers[1] != null) {
                JsonObject needed = new JsonObject();
                needed.addProperty("points_needed", tiers[1].get("points").getAsInt() - customer.get("pointsEarned").getAsInt());
                json.add("vip_tier_upgrade_requirements", needed);
            }
            json.add("referral_link", customer.get("referralUrl"));
            json.add("history_items", unused(customer, "name", "reward_text", "code", "redemption_code"));
            answer = json;
        } else if (path.equals("campaigns")) {
            answer = list(program.getAsJsonArray("waysToEarn"), "title", "title", "description", "reward_text");
        } else if (path.equals("redemption_options")) {
            answer = list(program.getAsJsonArray("rewards"), "id", "id", "name", "name", "description", "description", "points", "cost_in_points");
        } else if (path.equals("redemptions") && body.has("customer_email") && body.has("redemption_option_id")) {
            JsonObject reward = buy(exchange, program, byField(program, "email", body.get("customer_email").getAsString()),
                    body.get("redemption_option_id").getAsString());
            if (reward == null) {
                return;
            }
            answer = list(one(reward), "name", "reward_text", "discountCode", "discount_code", "points", "cost_in_points").get(0);
        } else {
            send(exchange, 404, error("Not found"));
            return;
        }
        send(exchange, 200, answer.toString());
    }

    /**
     * The customer with that email; an unknown email is enrolled with the program's sign-up points (as
     * the vendor syncs a new shop customer), but this first lookup finds nothing yet.
     */
    private static JsonObject lookUp(JsonObject program, String email) {
        if (email == null) {
            return null;
        }
        JsonObject customer = byField(program, "email", email);
        if (customer == null) {
            JsonArray customers = program.getAsJsonArray("customers");
            JsonObject enrolled = new JsonObject();
            enrolled.addProperty("id", customers.size() + 1);
            enrolled.addProperty("email", email);
            enrolled.add("pointsBalance", program.get("signUpPoints"));
            enrolled.add("pointsEarned", program.get("signUpPoints"));
            enrolled.addProperty("referralUrl", "http://127.0.0.1:" + PORT + "/r/" + Integer.toHexString(email.hashCode()));
            enrolled.add("rewards", new JsonArray());
            customers.add(enrolled);
        }
        return customer;
    }

    /** Takes the reward's points from the customer and issues its code; null once an error is sent. */
    private static JsonObject buy(HttpExchange exchange, JsonObject program, JsonObject customer, String rewardId) throws IOException {
        JsonObject reward = null;
        for (JsonElement each : program.getAsJsonArray("rewards")) {
            if (each.getAsJsonObject().get("id").getAsString().equals(rewardId)) {
                reward = each.getAsJsonObject();
            }
        }
        if (customer == null || reward == null) {
            send(exchange, 404, error(customer == null ? "Customer not found" : "Reward not found"));
            return null;
        }
        int balance = customer.get("pointsBalance").getAsInt();
        int price = reward.get("points").getAsInt();
        if (balance < price) {
            send(exchange, 422, error("The customer does not have enough points for this reward"));
            return null;
        }
        customer.addProperty("pointsBalance", balance - price);
        JsonObject issued = new JsonObject();
        issued.add("name", reward.get("name"));
        issued.add("code", reward.get("discountCode"));
        issued.addProperty("used", false);
        customer.getAsJsonArray("rewards").add(issued);
        return reward;
    }

    /** The customer's tier (with its rank from 1) and the next one, or null at the top. */
    private static JsonObject[] tiers(JsonObject program, JsonObject customer) {
        JsonArray tiers = program.getAsJsonArray("tiers");
        int earned = customer.get("pointsEarned").getAsInt();
        int at = 0;
        while (at + 1 < tiers.size() && tiers.get(at + 1).getAsJsonObject().get("points").getAsInt() <= earned) {
            at++;
        }
        JsonObject tier = tiers.get(at).getAsJsonObject().deepCopy();
        tier.addProperty("rank", at + 1);
        return new JsonObject[] {tier, at + 1 < tiers.size() ? tiers.get(at + 1).getAsJsonObject() : null};
    }

    private static JsonObject byField(JsonObject program, String field, String value) {
        for (JsonElement customer : program.getAsJsonArray("customers")) {
            if (customer.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(value)) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer's rewards not used yet, renamed as the vendor names them. */
    private static JsonArray unused(JsonObject customer, String... renames) {
        JsonArray unused = new JsonArray();
        for (JsonElement reward : customer.getAsJsonArray("rewards")) {
            if (!reward.getAsJsonObject().get("used").getAsBoolean()) {
                unused.add(reward);
            }
        }
        return list(unused, renames);
    }

    /** Each item with only the given fields, renamed (pairs of data name, API name). */
    private static JsonArray list(JsonArray items, String... renames) {
        JsonArray list = new JsonArray();
        for (JsonElement item : items) {
            JsonObject json = new JsonObject();
            for (int i = 0; i < renames.length; i += 2) {
                json.add(renames[i + 1], item.getAsJsonObject().get(renames[i]));
            }
            list.add(json);
        }
        return list;
    }

    private static JsonArray one(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    private static String error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body.toString();
    }
}
