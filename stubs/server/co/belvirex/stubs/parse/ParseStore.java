// Stands in for a Parse Server's database: the objects of each class, in memory, loaded from the
// data file stubs/data/parse-data.json.
package co.belvirex.stubs.parse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The objects of each class by object id, in insertion order. Every object carries its objectId,
 * createdAt and updatedAt; dates are ISO-8601 with milliseconds in UTC, as Parse writes them.
 */
public final class ParseStore {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final String ID_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final String applicationId;
    private final Map<String, Map<String, JsonObject>> classes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The data file holds the application id and, per class name, a list of objects. */
    ParseStore(JsonObject data) {
        applicationId = data.get("applicationId").getAsString();
        JsonObject dataClasses = data.getAsJsonObject("classes");
        if (dataClasses != null) {
            for (Map.Entry<String, JsonElement> entry : dataClasses.entrySet()) {
                for (JsonElement object : entry.getValue().getAsJsonArray()) {
                    insert(entry.getKey(), object.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    public String applicationId() {
        return applicationId;
    }

    /** A copy of every object of the class, in insertion order. */
    public synchronized List<JsonObject> all(String className) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonObject object : classes.getOrDefault(className, Map.of()).values()) {
            objects.add(object.deepCopy());
        }
        return objects;
    }

    /** A copy of the object, or null when the class has no object with this id. */
    public synchronized JsonObject find(String className, String objectId) {
        JsonObject object = classes.getOrDefault(className, Map.of()).get(objectId);
        return object == null ? null : object.deepCopy();
    }

    /** Stores a new object made from the fields and operations given; returns a copy of it. */
    synchronized JsonObject create(String className, JsonObject fields) {
        JsonObject object = new JsonObject();
        apply(object, fields);
        return insert(className, object).deepCopy();
    }

    /** Applies the fields and operations to the object; null when there is no such object. */
    synchronized JsonObject update(String className, String objectId, JsonObject fields) {
        JsonObject object = classes.getOrDefault(className, Map.of()).get(objectId);
        if (object == null) {
            return null;
        }
        apply(object, fields);
        object.addProperty("updatedAt", now());
        return object.deepCopy();
    }

    private JsonObject insert(String className, JsonObject object) {
        String date = now();
        if (!object.has("objectId")) {
            object.addProperty("objectId", newObjectId(className));
        }
        if (!object.has("createdAt")) {
            object.addProperty("createdAt", date);
        }
        if (!object.has("updatedAt")) {
            object.add("updatedAt", object.get("createdAt"));
        }
        classes.computeIfAbsent(className, name -> new LinkedHashMap<>()).put(object.get("objectId").getAsString(), object);
        return object;
    }

    private String newObjectId(String className) {
        Map<String, JsonObject> objects = classes.getOrDefault(className, Map.of());
        String objectId;
        do {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                builder.append(ID_CHARACTERS.charAt(random.nextInt(ID_CHARACTERS.length())));
            }
            objectId = builder.toString();
        } while (objects.containsKey(objectId));
        return objectId;
    }

    /**
     * Sets plain values and carries out the operations (Delete, Increment, Add, AddUnique,
     * Remove). The object's id and dates are the server's and are not taken from the client.
     */
    private static void apply(JsonObject object, JsonObject fields) {
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            String key = field.getKey();
            if (key.equals("objectId") || key.equals("createdAt") || key.equals("updatedAt")) {
                continue;
            }
            JsonElement value = field.getValue();
            String operation = value.isJsonObject() && value.getAsJsonObject().has("__op")
                    ? value.getAsJsonObject().get("__op").getAsString()
                    : null;
            if (operation == null) {
                object.add(key, value);
                continue;
            }
            JsonObject op = value.getAsJsonObject();
            switch (operation) {
                case "Delete":
                    object.remove(key);
                    break;
                case "Increment": {
                    double current = object.has(key) ? object.get(key).getAsDouble() : 0;
                    double sum = current + op.get("amount").getAsDouble();
                    if (sum == Math.rint(sum)) {
                        object.addProperty(key, (long) sum);
                    } else {
                        object.addProperty(key, sum);
                    }
                    break;
                }
                case "Add":
                case "AddUnique":
                case "Remove": {
                    JsonArray current = object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
                    JsonArray result = new JsonArray();
                    for (JsonElement item : current) {
                        if (!operation.equals("Remove") || !contains(op.getAsJsonArray("objects"), item)) {
                            result.add(item);
                        }
                    }
                    if (!operation.equals("Remove")) {
                        for (JsonElement item : op.getAsJsonArray("objects")) {
                            if (operation.equals("Add") || !contains(result, item)) {
                                result.add(item);
                            }
                        }
                    }
                    object.add(key, result);
                    break;
                }
                default:
                    throw new IllegalArgumentException("Unsupported operation " + operation);
            }
        }
    }

    private static boolean contains(JsonArray array, JsonElement item) {
        for (JsonElement element : array) {
            if (element.equals(item)) {
                return true;
            }
        }
        return false;
    }

    static String now() {
        return DATE.format(Instant.now().truncatedTo(ChronoUnit.MILLIS));
    }
}
