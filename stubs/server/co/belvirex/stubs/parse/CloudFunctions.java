// Stands in for the Parse cloud code of the app's backend: the functions the app calls through
// ParseCloud (mobile_identifyUserToDevice).
package co.belvirex.stubs.parse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Runs one cloud function. Its answer is {"result": ...}; a failure is a 400 with code 141 and
 * the function's message, as Parse sends it.
 */
final class CloudFunctions {

    static final String USER_DEVICE = "UserDevice";

    private final ParseStore store;

    CloudFunctions(ParseStore store) {
        this.store = store;
    }

    ParseServer.Response call(String name, JsonObject params) {
        switch (name) {
            case "mobile_identifyUserToDevice":
                return identifyUserToDevice(params);
            default:
                return failure("Invalid function: \"" + name + "\"");
        }
    }

    /**
     * Links a device of an existing app to a Shopify customer: one UserDevice per app and device,
     * whose customer is replaced when another one signs in on it.
     */
    private ParseServer.Response identifyUserToDevice(JsonObject params) {
        String shopifyUserId = text(params, "shopifyUserId");
        String appId = text(params, "appId");
        String deviceId = text(params, "deviceId");
        if (shopifyUserId == null || appId == null || deviceId == null) {
            return failure("shopifyUserId, appId and deviceId are required");
        }
        boolean appExists = store.all("App").stream()
                .anyMatch(app -> appId.equals(text(app, "appId")));
        if (!appExists) {
            return failure("Unknown app: " + appId);
        }

        JsonObject fields = new JsonObject();
        fields.addProperty("appId", appId);
        fields.addProperty("deviceId", deviceId);
        fields.addProperty("shopifyUserId", shopifyUserId);
        JsonObject existing = store.all(USER_DEVICE).stream()
                .filter(link -> appId.equals(text(link, "appId")) && deviceId.equals(text(link, "deviceId")))
                .findFirst()
                .orElse(null);
        if (existing == null) {
            store.create(USER_DEVICE, fields);
        } else {
            store.update(USER_DEVICE, existing.get("objectId").getAsString(), fields);
        }

        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return success(result);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty() ? value.getAsString() : null;
    }

    private static ParseServer.Response success(JsonElement result) {
        JsonObject body = new JsonObject();
        body.add("result", result);
        return new ParseServer.Response(200, body);
    }

    private static ParseServer.Response failure(String message) {
        return ParseRoutes.error(400, 141, message);
    }
}
