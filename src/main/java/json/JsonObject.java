/*
 * Contract for a keyed JSON object. It offers typed getters that take a fallback, and nested
 * object, array and value access that can create a result when the key is missing. It also covers
 * put and remove, helpers that subtract or merge another object's entries, copying, and access to
 * the backing org.json JSONObject.
 */
package json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

import org.json.JSONObject;

@Instrumented
public interface JsonObject
{
    boolean hasKey(@NonNull String key);

    @NonNull ArrayList keys();

    @Nullable String getString(@NonNull String key, @Nullable String defaultValue);

    @Nullable Integer getInt(@NonNull String key, @Nullable Integer defaultValue);

    @Nullable Double getDouble(@NonNull String key, @Nullable Double defaultValue);

    @Nullable Long getLong(@NonNull String key, @Nullable Long defaultValue);

    @Nullable Boolean getBoolean(@NonNull String key, @Nullable Boolean defaultValue);

    @Nullable JsonObject getObject(@NonNull String key, boolean createIfMissing);

    @Nullable JsonArray getArray(@NonNull String key, boolean createIfMissing);

    @Nullable JsonValueImpl getValue(@NonNull String key, boolean createIfMissing);

    @NonNull String toString();

    @NonNull String toJsonString();

    @NonNull JSONObject getJsonObject();

    boolean putString(@NonNull String key, @NonNull String value);

    boolean putValue(@NonNull String key, @NonNull JsonValue value);

    boolean remove(@NonNull String key);

    /**
     * In JsonObjectImpl, the result holds the entries of other whose value is missing from, or
     * different in, this object.
     */
    @NonNull JsonObjectImpl excluding(@NonNull JsonObject other);

    /**
     * Copies every non-null value of the given object into this one, overwriting values stored under the same keys.
     */
    void merge(@NonNull JsonObject override);

    /**
     * Returns the number of keys in this object.
     */
    int length();

    /**
     * JsonObjectImpl builds the copy by serializing and reparsing, so it shares no containers with
     * the source.
     */
    @NonNull JsonObjectImpl copy();

    @NonNull JsonValueImpl toValue();
}
