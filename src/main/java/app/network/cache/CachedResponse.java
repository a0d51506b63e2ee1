/*
 * Holds a cached response body as an in-memory byte stream together with its own map of headers.
 */
package app.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

@Instrumented
public final class CachedResponse {
    public final ByteArrayInputStream stream;
    public final HashMap headers;

    public CachedResponse(@NonNull ByteArrayInputStream stream, @NonNull Timestamp timestamp, @Nullable Map map) {
        this.stream = stream;
        // A null map gives an empty HashMap rather than null, and a non-null map is copied, so
        // later edits to the caller's map do not reach these headers.
        this.headers = map == null ? new HashMap() : new HashMap(map);
    }
}
