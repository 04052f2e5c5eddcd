// Stands in for the loyalty APIs of Smile.io (REST API v1) and Swell (Yotpo Loyalty API v2), vendor
// services that cannot be reached here: a customer's points, tier and referral link, the ways to earn,
// the rewards, buying one with points (its discount code issued) and the customer's rewards,
// over the data file stubs/data/loyalty.json, kept in memory.
package co.belvirex.stubs.loyalty;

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
import java.util.Map;

/**
 * On 127.0.0.1:8589: Smile under /smile/v1/ (Authorization: Bearer key), Swell under /swell/api/v2/
 * (x-guid: key). Too few points for a reward answer 422.
 */
public final class LoyaltyServer {

    public static final int PORT = 8589;
    /** The data file, relative to the project directory unless this property names another. */
    public static final String DATA_PROPERTY = "loyalty.stub.data";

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
                Paths.get(System.getProperty(DATA_PROPERTY, "stubs/data/loyalty.json")), StandardCharsets.UTF_8)) {
            programs = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer httpServer = loopbackServer(PORT, "loyalty-stub");
        httpServer.createContext("/smile/v1/", LoyaltyServer::handle);
        httpServer.createContext("/swell/api/v2/", LoyaltyServer::handle);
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
            String context = exchange.getHttpContext().getPath();
            boolean smile = context.startsWith("/smile/");
            JsonObject program = programs.getAsJsonObject(smile ? "smile" : "swell");
            String key = program.get("key").getAsString();
            JsonElement answer = status(401, "Unauthorized");
            // Swell is checked on the x-guid header alone here, while the Yotpo loyalty API also
            // requires an x-api-key header on each request.
            if ((smile ? "Bearer " + key : key).equals(exchange.getRequestHeaders().getFirst(smile ? "Authorization" : "x-guid"))) {
                String path = exchange.getRequestURI().getPath().substring(context.length());
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                JsonObject body = "POST".equals(exchange.getRequestMethod())
                        ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                        : new JsonObject();
                synchronized (LoyaltyServer.class) {
                    answer = smile ? smile(program, path, query, body) : swell(program, path, query, body);
                }
            }
            answer = answer == null ? status(404, "Not found") : answer;
            int status = answer instanceof JsonObject error && error.has("status") ? error.remove("status").getAsInt() : 200;
            send(exchange, status, answer.toString());
        }
    }

    private static JsonElement smile(JsonObject program, String path, Map<String, String> query, JsonObject body) {
        JsonObject answer = new JsonObject();
        JsonArray customers = program.getAsJsonArray("customers");
        if (path.equals("customers")) {
            JsonObject customer = lookUp(program, query.get("email"));
            JsonArray found = new JsonArray();
            if (customer != null) {
                // A Smile customer here carries only id, points_balance, referral_url and the tier
                // name, while Smile's customer object has more fields, such as email, which this
                // stub leaves out.
                JsonObject json = rename(customer, "id", "id", "pointsBalance", "points_balance", "referralUrl", "referral_url");
                json.add("vip_tier", rename(tier(program, customer, 0), "name", "name"));
                found.add(json);
            }
            answer.add("customers", found);
        } else if (path.equals("earning_rules")) {
            answer.add("earning_rules", list(program.getAsJsonArray("waysToEarn"), "title", "name", "description", "reward_text"));
        } else if (path.equals("points_products")) {
            answer.add("points_products", list(program.getAsJsonArray("rewards"), "id", "id", "points", "points_price",
                    "name", "name", "description", "description"));
        } else if (path.equals("reward_fulfillments")) {
            JsonObject customer = find(customers, "id", query.get("customer_id"));
            answer.add("reward_fulfillments", customer == null ? new JsonArray() : list(customer.getAsJsonArray("rewards"), "name", "name", "code", "code"));
        } else if (path.matches("points_products/\\d+/purchase") && body.has("customer_id")) {
            JsonObject bought = buy(program, find(customers, "id", body.get("customer_id").getAsString()), path.split("/")[1]);
            if (bought.has("status")) {
                return bought;
            }
            JsonObject purchase = rename(bought, "points", "points_spent");
            purchase.add("reward_fulfillment", rename(bought, "name", "name", "discountCode", "code"));
            answer.add("points_purchase", purchase);
        } else {
            return null;
        }
        return answer;
    }

    private static JsonElement swell(JsonObject program, String path, Map<String, String> query, JsonObject body) {
        if (path.equals("customers")) {
            JsonObject customer = lookUp(program, query.get("customer_email"));
            if (customer == null) {
                return status(404, "Customer not found");
            }
            JsonObject json = rename(customer, "pointsBalance", "points_balance", "pointsEarned", "points_earned",
                    "referralUrl", "referral_link");
            JsonObject tier = tier(program, customer, 0);
            json.add("vip_tier_name", tier.get("name"));
            json.add("vip_tier_rank", tier.get("rank"));
            JsonObject next = tier(program, customer, 1);
            if (next != null) {
                JsonObject needed = new JsonObject();
                needed.addProperty("points_needed", next.get("points").getAsInt() - customer.get("pointsEarned").getAsInt());
                json.add("vip_tier_upgrade_requirements", needed);
            }
            json.add("history_items", list(customer.getAsJsonArray("rewards"), "name", "reward_text", "code", "redemption_code"));
            return json;
        } else if (path.equals("campaigns")) {
            return list(program.getAsJsonArray("waysToEarn"), "title", "title", "description", "reward_text");
        } else if (path.equals("redemption_options")) {
            return list(program.getAsJsonArray("rewards"), "id", "id", "name", "name", "description", "description",
                    "points", "cost_in_points");
        } else if (path.equals("redemptions") && body.has("customer_email") && body.has("redemption_option_id")) {
            JsonObject bought = buy(program, find(program.getAsJsonArray("customers"), "email", body.get("customer_email").getAsString()),
                    body.get("redemption_option_id").getAsString());
            return bought.has("status") ? bought : rename(bought, "name", "reward_text", "discountCode", "discount_code", "points", "cost_in_points");
        }
        return null;
    }

    /**
     * The customer with that email. An unknown one is enrolled with the sign-up points (as the vendor
     * syncs a new shop customer), but this first lookup finds nothing yet.
     */
    private static JsonObject lookUp(JsonObject program, String email) {
        JsonArray customers = program.getAsJsonArray("customers");
        JsonObject customer = find(customers, "email", email);
        if (customer == null && email != null) {
            JsonObject enrolled = rename(program, "signUpPoints", "pointsBalance", "signUpPoints", "pointsEarned");
            enrolled.addProperty("id", customers.size() + 1);
            enrolled.addProperty("email", email);
            enrolled.addProperty("referralUrl", "http://127.0.0.1:" + PORT + "/r/" + Integer.toHexString(email.hashCode()));
            enrolled.add("rewards", new JsonArray());
            customers.add(enrolled);
        }
        return customer;
    }

    /** Takes the reward's points from the customer and issues its code: the reward, or an error. */
    private static JsonObject buy(JsonObject program, JsonObject customer, String rewardId) {
        JsonObject reward = find(program.getAsJsonArray("rewards"), "id", rewardId);
        if (customer == null || reward == null) {
            return status(404, "Not found");
        }
        int balance = customer.get("pointsBalance").getAsInt() - reward.get("points").getAsInt();
        if (balance < 0) {
            return status(422, "The customer does not have enough points for this reward");
        }
        customer.addProperty("pointsBalance", balance);
        customer.getAsJsonArray("rewards").add(rename(reward, "name", "name", "discountCode", "code"));
        return reward;
    }

    /** The customer's tier (with its rank from 1) for offset 0, the next one for 1 (null at the top). */
    private static JsonObject tier(JsonObject program, JsonObject customer, int offset) {
        JsonArray tiers = program.getAsJsonArray("tiers");
        int at = 0;
        while (at + 1 < tiers.size() && tiers.get(at + 1).getAsJsonObject().get("points").getAsInt() <= customer.get("pointsEarned").getAsInt()) {
            at++;
        }
        if (at + offset >= tiers.size()) {
            return null;
        }
        JsonObject tier = tiers.get(at + offset).getAsJsonObject().deepCopy();
        tier.addProperty("rank", at + offset + 1);
        return tier;
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonArray items, String... renames) {
        JsonArray list = new JsonArray();
        items.forEach(item -> list.add(rename(item.getAsJsonObject(), renames)));
        return list;
    }

    /** The item with only the given fields, renamed (pairs of data name, API name). */
    private static JsonObject rename(JsonObject item, String... renames) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < renames.length; i += 2) {
            json.add(renames[i + 1], item.get(renames[i]));
        }
        return json;
    }

    /** An error answer; handle sends it with that status. */
    private static JsonObject status(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("error", message);
        return error;
    }
}
