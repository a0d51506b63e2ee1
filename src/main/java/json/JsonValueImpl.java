/*
 * Holds one JSON value, which is never Java null, and classifies it with
 * BankCredentialType.getType each time a type is needed. The factory method of maps null and
 * values typed Null to the shared JSONObject.NULL marker, and maps values typed Invalid to the
 * INVALID sentinel. Equality, hashing and toString can therefore treat those two kinds as single
 * cases. Conversions go through JsonUtils and fall back to an empty string or an empty object when
 * they yield null.
 */
package json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;


@Instrumented
public final class JsonValueImpl implements JsonValue
{
    @NonNull public static JsonValueImpl ofBoolean(boolean value) {
        return new JsonValueImpl(value);
    }

    @NonNull public static JsonValueImpl ofInt(int value) {
        return new JsonValueImpl(value);
    }

    @SuppressWarnings("deprecated")
    @NonNull public static JsonValueImpl ofNull() {
        return new JsonValueImpl(NULL_VALUE);
    }

    /**
     * of(null) holds NULL_VALUE. A value typed Invalid is replaced by INVALID, so the original
     * object is not kept.
     */
    @NonNull public static JsonValueImpl of(@Nullable Object value) {
        BankCredentialType type = BankCredentialType.getType(value);

        if (value == null || type == BankCredentialType.Null) {
            return new JsonValueImpl(NULL_VALUE);
        }

        if (type == BankCredentialType.Invalid) {
            return new JsonValueImpl(INVALID);
        }

        return new JsonValueImpl(value);
    }

    @SuppressWarnings("deprecated")
    @NonNull public static final Object NULL_VALUE = JSONObject.NULL;
    /**
     * A plain Object, so it compares equal by identity only.
     */
    @NonNull public static final Object INVALID = new Object();

    @NonNull public final Object value;

    public JsonValueImpl(@NonNull Object value) {
        // The check runs at run time, since the annotation alone does not stop a null argument.
        if (value == null) {
            throw new IllegalArgumentException("Argument cannot be null");
        }
        this.value = value;
    }

    @NonNull public BankCredentialType getType() {
        return BankCredentialType.getType(value);
    }

    @Override
    public int hashCode() {
        Object obj = value;
        BankCredentialType type = getType();
        // The type name is added to the text so that values which print alike but differ in type
        // hash apart. Every Invalid value hashes the same, through the fixed "invalid" text.
        obj = type == BankCredentialType.Invalid ? "invalid" : obj.toString();
        return (obj + getType().toString()).hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {

        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        Object thisValue = value;
        Object otherValue = ((JsonValueImpl) other).value;
        BankCredentialType thisType = getType();
        BankCredentialType otherType = ((JsonValueImpl) other).getType();

        // Values of different types are never equal. Any two Null values, or any two Invalid
        // values, are equal whatever object they hold, which matches how hashCode treats Invalid.
        if (otherType != thisType) {
            return false;
        }

        if (thisType == BankCredentialType.Invalid || thisType == BankCredentialType.Null) {
            return true;
        }

        return JsonUtils.valuesEqual(thisValue, otherValue);
    }

    public boolean isValid() {
        return getType() != BankCredentialType.Invalid;
    }

    public boolean isNull() {
        return getType() == BankCredentialType.Null;
    }

    @Override @NonNull public Object getValue() {
        return value;
    }

    @NonNull public  String asString() {
        String retval = JsonUtils.toStringValue(value);
        // When JsonUtils cannot produce a string, the result is "" rather than null.
        return retval != null ? retval : "";
    }

    @NonNull public String toString() {
        Object obj = value;
        BankCredentialType type = getType();
        return type == BankCredentialType.Invalid ? "invalid" : obj.toString();
    }

    @NonNull public JsonObject asJsonObject() {
        JsonObject retval = JsonUtils.toJsonObject(value);
        // A value that is not an object gives a new empty object that is not linked to this value.
        return retval != null ? retval : JsonObjectImpl.createEmpty();
    }

    @NonNull public JsonArray asJsonArray() {
        JsonArray retval = JsonUtils.toJsonArray(value, true);
        return retval;
    }

}
