/*
 * Wraps an org.json JSONArray and gives it synchronized, typed access. Reads go through
 * getWrapped, which turns nested JSONObject and JSONArray elements into JsonObjectImpl and
 * JsonArrayImpl so the JsonUtils conversions see wrapper types. Writes go through addValue, which
 * unwraps wrappers back to org.json containers before storing. Nested wrappers share the
 * containers they wrap, so an edit through one is visible in this array. Equality compares
 * elements one by one against a snapshot of the other array taken under that array's lock.
 */
package json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;


@SuppressWarnings({"WeakerAccess", "unused"})
@Instrumented
public final class JsonArrayImpl implements JsonArray
{
    public static @NonNull JsonArrayImpl createEmpty() {
        return new JsonArrayImpl(new JSONArray());
    }

    // Returns null when opt finds nothing at i, for example an index past the end. Nested
    // containers come back as new wrappers around the same org.json instances, and other values,
    // including JSONObject.NULL, come back as stored. Not synchronized itself.
    public final Object getWrapped(int i) {
        Object value = array.opt(i);
        if (value == null) {
            return null;
        }
        if (value instanceof JSONObject) {
            return new JsonObjectImpl((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new JsonArrayImpl((JSONArray) value);
        }
        return value;
    }

    @Override
    public synchronized @Nullable String getString(int index) {
        return JsonUtils.toStringValue(getWrapped(index));
    }

    @Override
    public synchronized  @Nullable Double getDouble(int index) {
        return JsonUtils.toDouble(getWrapped(index), null);
    }

    @Override
    public synchronized  @Nullable Integer getInt(int index) {
        return JsonUtils.toInteger(getWrapped(index));
    }

    @Override
    public synchronized  @Nullable JsonObject getObject(int index) {
        return JsonUtils.toJsonObject(getWrapped(index));
    }

    // Wrappers are replaced by their backing org.json containers before appending, so the array
    // holds only org.json types and getWrapped can wrap them again later. Always returns true.
    // Unlike addObject, this method takes no lock.
    public boolean addValue(@NonNull Object value) {
        if (value instanceof JsonObject) {
            value = ((JsonObject) value).getJsonObject();
        } else if (value instanceof JsonArray) {
            value = ((JsonArray) value).getArray();
        }
        array.put(value);
        return true;
    }

    public synchronized boolean addObject(@NonNull JsonObject value) {
        return addValue(value);
    }

    @Override
    public synchronized int length() {
        return array.length();
    }

    // Backing storage, handed out as-is by getArray, so changes made through either reference are
    // visible to both.
    @NonNull public final JSONArray array;

    public JsonArrayImpl(@NonNull JSONArray array) {
        this.array = array;
    }

    @Override
    public synchronized @NonNull JSONArray getArray() {
        return array;
    }

    // The hash comes from the length, since equal arrays may serialize differently.
    @Override
    public synchronized int hashCode() {
        return length();
    }

    @Override
    public boolean equals(@Nullable Object other) {

        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        JsonArrayImpl otherArray = (JsonArrayImpl) other;

        // The other array's elements are copied under its own lock, so the two locks are never
        // held at the same time.
        Object[] otherValues;
        synchronized (otherArray) {
            otherValues = new Object[otherArray.array.length()];
            for (int i = 0; i < otherValues.length; i++) {
                otherValues[i] = otherArray.getWrapped(i);
            }
        }

        synchronized (this) {
            // The length check runs after the snapshot, so the comparison is against the other
            // array's contents at copy time.
            if (length() != otherValues.length) {
                return false;
            }

            if (length() == 0) {
                return true;
            }

            for (int i = 0; i < length(); i++) {
                Object myObject = getWrapped(i);
                // An element that reads as null makes the arrays unequal, even when the other
                // element is null as well.
                if (myObject == null) {
                    return false;
                }

                boolean equal;
                // Reads the element copied from the other array while holding this array's lock.
                {
                    Object originalOtherObject = otherValues[i];
                    // When this element is a JsonValue, the other element is wrapped with
                    // JsonValueImpl.of so both sides are the same kind. For example, a JsonValue
                    // holding 3 is compared with JsonValueImpl.of(3) rather than a bare Integer.
                    Object otherObject = myObject instanceof JsonValue ? JsonValueImpl.of(originalOtherObject) : originalOtherObject;
                    equal = JsonUtils.valuesEqual(myObject, otherObject);
                }

                if (!equal) {
                    return false;
                }

            }

            return true;
        }
    }

    @NonNull
    public synchronized String toString() {
        String retval = array == null ? array.toString() : JSONArrayInstrumentation.toString(array);
        // Falls back to the empty array text when serialization yields null.
        return retval != null ? retval : "[]";
    }

    @Override
    @NonNull
    public synchronized String toJsonString() {
        try {
            // The text is indented by 2 spaces, and escaped slashes are restored, so "a\/b"
            // becomes "a/b"; any exception yields "[]".
            JSONArray object = array;
            // A null array fails here and falls back to the empty array text
            return (object == null ? object.toString(2) : JSONArrayInstrumentation.toString(object, 2)).replace("\\/", "/");
        }
        catch (Exception e) {
            return "[]";
        }

    }

}
