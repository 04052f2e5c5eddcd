// Stands in for a Parse Server's query engine: where constraints, order, limit, skip and keys of
// the REST query API.
package co.belvirex.stubs.parse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Evaluates a query body: "where" (a JSON string, as the SDK sends it, or an object) with plain
 * equality, $ne, $in, $nin, $all, $exists, $lt, $lte, $gt, $gte, $regex and $or; "order" as a
 * comma list with "-" for descending; "limit" (100 when absent), "skip" and "keys".
 */
final class ParseQueries {

    private static final int DEFAULT_LIMIT = 100;

    private ParseQueries() {
    }

    static final class BadQueryException extends RuntimeException {
        BadQueryException(String message) {
            super(message);
        }
    }

    static List<JsonObject> run(List<JsonObject> objects, JsonObject body) {
        JsonObject where = where(body);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject object : objects) {
            if (matches(object, where)) {
                matches.add(object);
            }
        }
        if (body.has("order")) {
            matches.sort(order(body.get("order").getAsString()));
        }
        return matches;
    }

    static int limit(JsonObject body) {
        return body.has("limit") ? Integer.parseInt(body.get("limit").getAsString()) : DEFAULT_LIMIT;
    }

    static int skip(JsonObject body) {
        return body.has("skip") ? Integer.parseInt(body.get("skip").getAsString()) : 0;
    }

    /** Keeps only the named keys, and always the object id and dates. */
    static JsonObject selectKeys(JsonObject object, JsonObject body) {
        if (!body.has("keys")) {
            return object;
        }
        JsonObject selected = new JsonObject();
        for (String key : ("objectId,createdAt,updatedAt," + body.get("keys").getAsString()).split(",")) {
            if (object.has(key)) {
                selected.add(key, object.get(key));
            }
        }
        return selected;
    }

    private static JsonObject where(JsonObject body) {
        JsonElement where = body.get("where");
        if (where == null) {
            return new JsonObject();
        }
        if (where.isJsonPrimitive()) {
            try {
                where = JsonParser.parseString(where.getAsString());
            } catch (JsonParseException e) {
                throw new BadQueryException("where is not valid JSON");
            }
        }
        if (!where.isJsonObject()) {
            throw new BadQueryException("where must be an object");
        }
        return where.getAsJsonObject();
    }

    private static boolean matches(JsonObject object, JsonObject where) {
        for (Map.Entry<String, JsonElement> constraint : where.entrySet()) {
            String key = constraint.getKey();
            JsonElement condition = constraint.getValue();
            // Only $or is treated as a combinator here. A top-level $and or $nor key is handled as
            // a field name, so no object matches it, whereas Parse evaluates both.
            if (key.equals("$or")) {
                boolean any = false;
                for (JsonElement alternative : condition.getAsJsonArray()) {
                    any |= matches(object, alternative.getAsJsonObject());
                }
                if (!any) {
                    return false;
                }
            } else if (!matchesField(object.get(key), condition)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesField(JsonElement value, JsonElement condition) {
        if (!isOperatorObject(condition)) {
            return equalsOrContains(value, condition);
        }
        for (Map.Entry<String, JsonElement> operator : condition.getAsJsonObject().entrySet()) {
            JsonElement operand = operator.getValue();
            boolean ok;
            switch (operator.getKey()) {
                case "$ne":
                    ok = !equalsOrContains(value, operand);
                    break;
                case "$in":
                    ok = anyOf(value, operand.getAsJsonArray());
                    break;
                case "$nin":
                    ok = !anyOf(value, operand.getAsJsonArray());
                    break;
                case "$all":
                    ok = value != null && value.isJsonArray() && containsAll(value.getAsJsonArray(), operand.getAsJsonArray());
                    break;
                case "$exists":
                    ok = present(value) == operand.getAsBoolean();
                    break;
                case "$lt":
                    ok = present(value) && compare(value, operand) < 0;
                    break;
                case "$lte":
                    ok = present(value) && compare(value, operand) <= 0;
                    break;
                case "$gt":
                    ok = present(value) && compare(value, operand) > 0;
                    break;
                case "$gte":
                    ok = present(value) && compare(value, operand) >= 0;
                    break;
                case "$regex":
                    ok = value != null && value.isJsonPrimitive()
                            && Pattern.compile(operand.getAsString(), flags(condition.getAsJsonObject())).matcher(value.getAsString()).find();
                    break;
                case "$options":
                    ok = true;
                    break;
                default:
                    // Operators that Parse accepts but this switch does not list, such as $eq,
                    // $inQuery, $select or $relatedTo, are rejected here with a bad-constraint
                    // error.
                    throw new BadQueryException("bad constraint: " + operator.getKey());
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static boolean present(JsonElement value) {
        return value != null && !value.isJsonNull();
    }

    private static int flags(JsonObject condition) {
        JsonElement options = condition.get("$options");
        // Only the "i" option takes effect here, and others such as "m" are ignored, whereas Parse
        // applies them to the regular expression.
        return options != null && options.getAsString().contains("i") ? Pattern.CASE_INSENSITIVE : 0;
    }

    private static boolean isOperatorObject(JsonElement condition) {
        if (!condition.isJsonObject()) {
            return false;
        }
        for (String key : condition.getAsJsonObject().keySet()) {
            if (key.startsWith("$")) {
                return true;
            }
        }
        return false;
    }

    /** Equality, where an array field also matches a value it contains, as in Parse. */
    private static boolean equalsOrContains(JsonElement value, JsonElement expected) {
        if (value == null) {
            return expected.isJsonNull();
        }
        JsonElement normalized = normalize(value);
        JsonElement normalizedExpected = normalize(expected);
        if (normalized.equals(normalizedExpected)) {
            return true;
        }
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (normalize(item).equals(normalizedExpected)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean anyOf(JsonElement value, JsonArray candidates) {
        for (JsonElement candidate : candidates) {
            if (equalsOrContains(value, candidate)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsAll(JsonArray values, JsonArray required) {
        for (JsonElement item : required) {
            if (!equalsOrContains(values, item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Numbers compare by value, strings and dates by text (ISO dates sort as text). A missing
     * value sorts first.
     */
    private static int compare(JsonElement value, JsonElement other) {
        JsonElement left = value == null ? null : normalize(value);
        JsonElement right = other == null ? null : normalize(other);
        if (left == null || left.isJsonNull()) {
            return right == null || right.isJsonNull() ? 0 : -1;
        }
        if (right == null || right.isJsonNull()) {
            return 1;
        }
        JsonPrimitive a = left.getAsJsonPrimitive();
        JsonPrimitive b = right.getAsJsonPrimitive();
        if (a.isNumber() && b.isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    /** A Date is compared by its ISO text; a number by its value. */
    private static JsonElement normalize(JsonElement value) {
        if (value.isJsonObject() && value.getAsJsonObject().has("__type")
                && value.getAsJsonObject().get("__type").getAsString().equals("Date")) {
            return value.getAsJsonObject().get("iso");
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            return new JsonPrimitive(value.getAsDouble());
        }
        return value;
    }

    private static Comparator<JsonObject> order(String order) {
        Comparator<JsonObject> comparator = (a, b) -> 0;
        for (String key : order.split(",")) {
            boolean descending = key.startsWith("-");
            String field = descending ? key.substring(1) : key;
            Comparator<JsonObject> byField = (a, b) -> compare(a.get(field), b.get(field));
            comparator = comparator.thenComparing(descending ? byField.reversed() : byField);
        }
        return comparator;
    }
}
