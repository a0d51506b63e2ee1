package json;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lenient conversions between the values held by the JSON wrappers. Each returns null (or the
 * given default) when the value can't be read as the asked type.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    @Nullable
    public static String toStringValue(@Nullable Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof JsonObject || value instanceof JsonArray || value instanceof Number
                || value instanceof Boolean || value instanceof JSONObject || value instanceof JSONArray) {
            // Wrappers, numbers and booleans give their toString(). Any other type, such as a
            // List, gives null.
            return value.toString();
        }
        return null;
    }

    @Nullable
    public static Double toDouble(@Nullable Object value, @Nullable Double defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // Surrounding whitespace is trimmed first, so " 2.5 " reads as 2.5, while "abc"
                // falls back to defaultValue.
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    @Nullable
    public static Integer toInteger(@Nullable Object value) {
        Double d = toDouble(value, null);
        // Truncates toward zero: 3.9 gives 3 and "-2.7" gives -2. Values beyond int range clamp to
        // Integer.MAX_VALUE or MIN_VALUE.
        return d == null ? null : d.intValue();
    }

    @Nullable
    public static Long toLong(@Nullable Object value, @Nullable Long defaultValue) {
        // Integer and Long skip the double step, so large longs keep every digit.
        if (value instanceof Long || value instanceof Integer) {
            return ((Number) value).longValue();
        }
        Double d = toDouble(value, null);
        return d == null ? defaultValue : Long.valueOf(d.longValue());
    }

    @Nullable
    public static Boolean toBoolean(@Nullable Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            // Only "true" and "false" are accepted, in any case and after trimming; "1" or "yes"
            // give null.
            if (s.equalsIgnoreCase("true")) {
                return true;
            }
            if (s.equalsIgnoreCase("false")) {
                return false;
            }
        }
        return null;
    }

    @Nullable
    public static JsonObject toJsonObject(@Nullable Object value) {
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        if (value instanceof JSONObject) {
            return new JsonObjectImpl((JSONObject) value);
        }
        if (value instanceof String) {
            return JsonObjectImpl.parse((String) value, false);
        }
        return null;
    }

    @Nullable
    public static JsonArray toJsonArray(@Nullable Object value, boolean createIfMissing) {
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        if (value instanceof JSONArray) {
            return new JsonArrayImpl((JSONArray) value);
        }
        if (value instanceof String) {
            try {
                return new JsonArrayImpl(new JSONArray((String) value));
            } catch (Exception e) {
                // not an array
            }
        }
        // With createIfMissing, null or unparsable input yields a new empty array instead of null.
        return createIfMissing ? new JsonArrayImpl(new JSONArray()) : null;
    }

    /**
     * Numbers compare by value, whatever their boxed type; wrappers compare by their contents.
     */
    public static boolean valuesEqual(@Nullable Object a, @Nullable Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof Number && b instanceof Number) {
            // Comparing as doubles makes Integer 1, Long 1 and Double 1.0 equal. Huge longs that
            // differ only beyond double precision also compare equal.
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }
}
