/*
 * Wraps an org.json JSONObject behind the JsonObject contract, with the public operations
 * synchronized on the wrapper. Reads pass through getWrapped, which wraps nested JSONObject and
 * JSONArray values so the JsonUtils converters and comparisons see wrapper types. Writes pass
 * through put, which unwraps wrappers back to org.json containers. Nested wrappers and merged
 * values share the underlying containers, while copy serializes and reparses to break that
 * sharing. The excluding, merge and equals methods walk another object's keys and compare or copy
 * entries through getWrapped and matchesValue.
 */
package json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;


@Instrumented
public final class JsonObjectImpl implements JsonObject
{
    public static @NonNull JsonObjectImpl createEmpty() {
        return new JsonObjectImpl(new JSONObject());
    }

    /**
     * Any parse failure returns an empty object when returnEmptyIfInvalid is true, and null
     * otherwise. For example, parse("[1]", true) yields {} because the text is not an object.
     */
    public static @Nullable JsonObjectImpl parse(@NonNull String string, boolean returnEmptyIfInvalid) {

        try {
            return new JsonObjectImpl(new JSONObject(string));
        }
        catch (Exception e) {
            return returnEmptyIfInvalid ? new JsonObjectImpl(new JSONObject()) : null;
        }
    }

    /**
     * Returns null when the key is missing. Nested containers become new wrappers over the same
     * org.json instances, and every other value, including JSONObject.NULL, is returned as stored.
     * Not synchronized itself.
     */
    public final Object getWrapped(String key) {
        Object value = object.opt(key);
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
    public synchronized boolean hasKey(@NonNull String key)
    {
        return object.has(key);
    }

    @Override
    public synchronized ArrayList keys()
    {
        ArrayList retval = new ArrayList();
        // The keys are copied into a new list, so callers can iterate after the lock is released.
        // The order is whatever JSONObject.keys yields.
        Iterator keys = object.keys();
        while (keys.hasNext()) {
            retval.add((String) keys.next());
        }
        return retval;
    }

    @Override
    public synchronized @Nullable String getString(@NonNull String key, @Nullable String defaultValue) {
        String retval = JsonUtils.toStringValue(getWrapped(key));
        return retval != null ? retval : defaultValue;
    }

    @Override
    public synchronized @Nullable Integer getInt(@NonNull String key, @Nullable Integer defaultValue) {
        Integer retval = JsonUtils.toInteger(getWrapped(key));
        return retval != null ? retval : defaultValue;
    }

    @Override
    public synchronized  @Nullable Double getDouble(@NonNull String key, @Nullable Double defaultValue) {
        return JsonUtils.toDouble(getWrapped(key), defaultValue);
    }

    @Override
    public synchronized @Nullable Long getLong(@NonNull String key, @Nullable Long defaultValue) {
        return JsonUtils.toLong(getWrapped(key), defaultValue);
    }

    @Override
    public synchronized  @Nullable Boolean getBoolean(@NonNull String key, @Nullable Boolean defaultValue) {
        Boolean retval = JsonUtils.toBoolean(getWrapped(key));
        return retval != null ? retval : defaultValue;
    }

    @Override
    public synchronized  @Nullable JsonObject getObject(@NonNull String key, boolean createIfMissing) {
        JsonObject retval = JsonUtils.toJsonObject(getWrapped(key));
        // The empty object created for a missing key is not stored under key, so writes to it do
        // not reach this object.
        return retval != null || !createIfMissing ? retval : createEmpty();
    }

    @Override
    public synchronized  @Nullable JsonArray getArray(@NonNull String key, boolean createIfMissing) {
        return JsonUtils.toJsonArray(getWrapped(key), createIfMissing);
    }

    @Override
    public synchronized @Nullable JsonValueImpl getValue(@NonNull String key, boolean createIfMissing) {
        Object value = getWrapped(key);
        // Without createIfMissing, a missing key gives null; with it, JsonValueImpl.of(null)
        // yields a value holding JSONObject.NULL.
        if (value == null && !createIfMissing) {
            return null;
        }
        return JsonValueImpl.of(value);
    }

    /**
     * Shared by every typed put. Wrappers are unwrapped, so the org.json container is stored and
     * later edits through the wrapper stay visible here. Any exception from JSONObject.put, for
     * example one for a NaN double, becomes a false result. Not synchronized itself; the put
     * methods that call it hold the lock.
     */
    public final boolean put(String key, Object value) {
        try {
            Object wrapped = value;
            if (wrapped instanceof JsonObject) {
                wrapped = ((JsonObject) wrapped).getJsonObject();
            }
            else if (wrapped instanceof JsonArray) {
                wrapped = ((JsonArray) wrapped).getArray();
            }
            object.put(key, wrapped);
        }
        catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public synchronized boolean remove(@NonNull String key) {
        // True only when key was present, since JSONObject.remove returns the previous value or
        // null.
        return object.remove(key) != null;
    }

    @Override
    public synchronized boolean putString(@NonNull String key, @NonNull String value) {
        return put(key, value);
    }

    /**
     * putInt, putLong and putObject take (value, key), while putString, putDouble, putBoolean and
     * putArray take (key, value).
     */
    public synchronized boolean putInt(int value, @NonNull String key) {
        return put(key, value);
    }

    public synchronized boolean putDouble(@NonNull String key, double value) {
        return put(key, value);
    }

    public synchronized boolean putLong(long value, @NonNull String key) {
        return put(key, value);
    }

    public synchronized boolean putBoolean(@NonNull String key, boolean value) {
        return put(key, value);
    }

    @Override
    public synchronized boolean putValue(@NonNull String key, @NonNull JsonValue value) {
        // Stores the raw value held by the JsonValue, so a null JsonValue writes JSONObject.NULL.
        return put(key, value.getValue());
    }

    public synchronized boolean putArray(@NonNull String key, @NonNull JsonArray value) {
        return put(key, value);
    }

    public synchronized boolean putObject(@NonNull JsonObject value, @NonNull String key) {
        return put(key, value);
    }

    @Override
    public synchronized @NonNull JsonObjectImpl excluding(@NonNull JsonObject other) {
        // Each non-null entry of other is kept unless matchesValue finds an equal value under the
        // same key here. For example, this {a:1,b:2} excluding {a:1,b:3,c:4} gives {b:3,c:4}.
        JsonObjectImpl retval = new JsonObjectImpl(new JSONObject());
        JSONObject otherJson = other.getJsonObject();
        JsonObjectImpl mOther = new JsonObjectImpl(otherJson);
        Iterator keys = otherJson.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = mOther.getWrapped(key);
            if (value != null && !matchesValue(value, key)) {
                retval.put(key, value);
            }
        }
        return retval;
    }

    @Override
    public synchronized void merge(@NonNull JsonObject override) {
        JSONObject otherJson = override.getJsonObject();
        JsonObjectImpl mOther = new JsonObjectImpl(otherJson);
        Iterator keys = otherJson.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = mOther.getWrapped(key);
            // Nested containers are stored as the same org.json instances that override holds, so
            // later edits to them through override also show here.
            if (value != null) {
                put(key, value);
            }
        }
    }

    /**
     * Backing storage, returned as-is by getJsonObject; wrappers from getWrapped alias nested
     * parts of it.
     */
    @NonNull public final JSONObject object;

    public JsonObjectImpl(@NonNull JSONObject object) {
        this.object = object;
    }

    @Override
    public synchronized int length() {
        return object.length();
    }

    @Override
    public synchronized @NonNull JSONObject getJsonObject() {
        return object;
    }

    @Override
    public synchronized @NonNull JsonObjectImpl copy() {
        // The copy is made by serializing and reparsing, so nested containers are new instances.
        // Because returnEmptyIfInvalid is true, a failed reparse would give an empty object, never
        // null.
        return parse(object == null ? object.toString() : JSONObjectInstrumentation.toString(object), true);
    }

    @Override
    public synchronized int hashCode() {
        // Only keys are hashed, so objects with the same keys but different values collide. This
        // stays consistent with equals, because equal objects have equal key sets.
        int retval = 0;
        for (Iterator keys = object.keys(); keys.hasNext(); ) {
            retval += keys.next().hashCode();
        }
        return retval;
    }

    @Override
    public boolean equals(@Nullable Object other) {

        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        JsonObjectImpl otherObject = (JsonObjectImpl) other;

        // keys() and otherObject.length() each take their own lock in turn, and equals itself
        // holds neither, so the two locks are never held together.
        ArrayList myKeys = keys();
        if (myKeys.size() != otherObject.length()) {
            return false;
        }

        if (myKeys.size() == 0) {
            return true;
        }

        for (Iterator it = myKeys.iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            Object myValue;
            synchronized (this) {
                myValue = getWrapped(key);
            }
            // A key that reads as null, for example one removed after the keys() snapshot, makes
            // the objects unequal.
            if (myValue == null) {
                return false;
            }
            // matchesValue takes the other object's lock while this one is not held.
            if (!otherObject.matchesValue(myValue, key)) {
                return false;
            }
        }

        return true;
    }

    /**
     * When value is a JsonValue, this object's entry is wrapped with JsonValueImpl.of first. A
     * missing key then becomes a null JsonValue, and, for example, JsonValueImpl.ofInt(5) is
     * compared with JsonValueImpl.of(5).
     */
    public synchronized boolean matchesValue(@NonNull Object value, @NonNull String key) {
        Object myValue = getWrapped(key);
        if (value instanceof JsonValue) {
            myValue = JsonValueImpl.of(myValue);
        }
        return JsonUtils.valuesEqual(value, myValue);
    }

    @Override
    @NonNull public synchronized JsonValueImpl toValue() {
        // The value holds this wrapper itself, not a copy, so later changes to this object show
        // through it.
        return new JsonValueImpl(this);
    }

    @NonNull
    public synchronized String toString() {
        String retval = object == null ? object.toString() : JSONObjectInstrumentation.toString(object);
        // Falls back to the empty object text when serialization yields null.
        return retval != null ? retval : "{}";
    }

    @Override
    @NonNull
    public synchronized String toJsonString() {
        // The text is indented by 2 spaces, and escaped slashes are restored, so "a\/b" prints as
        // "a/b"; any exception yields "{}".
        try {
            JSONObject o = object;
            // A null object fails here and falls back to the empty object text
            return (o == null ? o.toString(2) : JSONObjectInstrumentation.toString(o, 2)).replace("\\/", "/");
        }
        catch (Exception e) {
            return "{}";
        }

    }

}
