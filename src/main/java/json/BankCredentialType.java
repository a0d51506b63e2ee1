package json;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The kind of value a JSON wrapper holds. Null is JSONObject.NULL (or null); Invalid is anything
 * that is no JSON value, such as a non-finite number or an arbitrary object.
 */
public enum BankCredentialType {
    String,
    Boolean,
    Number,
    JsonObject,
    JsonArray,
    Null,
    Invalid;

    public static BankCredentialType getType(@Nullable Object value) {
        if (value == null || value == JSONObject.NULL) {
            return Null;
        }
        if (value instanceof java.lang.String) {
            return String;
        }
        if (value instanceof java.lang.Boolean) {
            return Boolean;
        }
        if (value instanceof java.lang.Double || value instanceof Float) {
            double d = ((java.lang.Number) value).doubleValue();
            return Double.isNaN(d) || Double.isInfinite(d) ? Invalid : Number;
        }
        if (value instanceof java.lang.Number) {
            return Number;
        }
        if (value instanceof json.JsonObject || value instanceof org.json.JSONObject) {
            return JsonObject;
        }
        if (value instanceof json.JsonArray || value instanceof org.json.JSONArray) {
            return JsonArray;
        }
        return Invalid;
    }
}
