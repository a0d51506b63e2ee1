/*
 * Read contract for a JSON array: nullable typed getters by index, the element count, the backing
 * org.json array and its JSON text.
 */
package json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONArray;

@Instrumented
public interface JsonArray
{
    @Nullable String getString(int index);

    @Nullable Double getDouble(int index);

    @Nullable Integer getInt(int index);

    @Nullable JsonObject getObject(int index);

    int length();

    @NonNull JSONArray getArray();

    @NonNull String toJsonString();
}
