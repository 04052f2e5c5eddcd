// Stands in for a Parse Server's REST routes: classes (query, fetch, create, update) and the cloud
// functions the app calls (functions/<name>).
package co.belvirex.stubs.parse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Routes one request, after its real method has been taken from "_method", to the store. Answers
 * and error codes are those of Parse: 101 for a missing object, 102 for a bad query, 107 for bad
 * JSON, 111 for a value of the wrong type, 141 for a failing cloud function.
 */
final class ParseRoutes {

    private static final String CLASSES = "classes/";
    private static final String FUNCTIONS = "functions/";

    private final ParseStore store;

    ParseRoutes(ParseStore store) {
        this.store = store;
    }

    ParseServer.Response route(String method, String path, JsonObject body) {
        try {
            if (path.startsWith(CLASSES)) {
                String[] parts = path.substring(CLASSES.length()).split("/");
                if (parts.length == 1 && method.equals("GET")) {
                    return query(parts[0], body);
                }
                if (parts.length == 1 && method.equals("POST")) {
                    return create(parts[0], body);
                }
                if (parts.length == 2 && method.equals("GET")) {
                    return fetch(parts[0], parts[1]);
                }
                if (parts.length == 2 && method.equals("PUT")) {
                    return update(parts[0], parts[1], body);
                }
            } else if (path.startsWith(FUNCTIONS) && method.equals("POST")) {
                return new CloudFunctions(store).call(path.substring(FUNCTIONS.length()), body);
            }
            // DELETE on classes/<name>/<id> ends here with a 404, whereas Parse deletes the
            // object.
            return error(404, 1, "Cannot " + method + " /" + path);
        } catch (ParseQueries.BadQueryException e) {
            return error(400, 102, e.getMessage());
        } catch (IllegalStateException | IllegalArgumentException | UnsupportedOperationException | ClassCastException e) {
            return error(400, 111, "invalid type: " + e.getMessage());
        }
    }

    private ParseServer.Response query(String className, JsonObject body) {
        List<JsonObject> matches = ParseQueries.run(store.all(className), body);
        JsonArray results = new JsonArray();
        int limit = ParseQueries.limit(body);
        int skip = ParseQueries.skip(body);
        for (int i = skip; i < matches.size() && i < skip + limit; i++) {
            results.add(ParseQueries.selectKeys(matches.get(i), body));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        if (body.has("count") && !body.get("count").getAsString().equals("0")) {
            answer.addProperty("count", matches.size());
        }
        return new ParseServer.Response(200, answer);
    }

    private ParseServer.Response fetch(String className, String objectId) {
        JsonObject object = store.find(className, objectId);
        return object == null ? objectNotFound() : new ParseServer.Response(200, object);
    }

    /**
     * An installation with the installationId of one already stored updates that one, as Parse
     * does, so a device keeps one installation.
     */
    private ParseServer.Response create(String className, JsonObject body) {
        if (className.equals("_Installation") && body.has("installationId")) {
            for (JsonObject installation : store.all(className)) {
                if (body.get("installationId").equals(installation.get("installationId"))) {
                    JsonObject updated = store.update(className, installation.get("objectId").getAsString(), body);
                    JsonObject answer = new JsonObject();
                    answer.add("objectId", updated.get("objectId"));
                    answer.add("createdAt", updated.get("createdAt"));
                    answer.add("updatedAt", updated.get("updatedAt"));
                    return new ParseServer.Response(200, answer);
                }
            }
        }
        JsonObject created = store.create(className, body);
        JsonObject answer = new JsonObject();
        answer.add("objectId", created.get("objectId"));
        answer.add("createdAt", created.get("createdAt"));
        return new ParseServer.Response(201, answer);
    }

    private ParseServer.Response update(String className, String objectId, JsonObject body) {
        JsonObject updated = store.update(className, objectId, body);
        if (updated == null) {
            return objectNotFound();
        }
        JsonObject answer = new JsonObject();
        answer.add("updatedAt", updated.get("updatedAt"));
        return new ParseServer.Response(200, answer);
    }

    private static ParseServer.Response objectNotFound() {
        return error(404, 101, "Object not found.");
    }

    static ParseServer.Response error(int status, int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("error", message);
        return new ParseServer.Response(status, body);
    }
}
