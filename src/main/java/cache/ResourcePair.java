/*
 * Holds two optional closeable resources and releases them together through one close call, so a
 * single try-with-resources block can own the pair.
 */
package cache;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_ml.zzra;
import com.google.android.gms.internal.firebase_ml.zzri;
import com.google.android.gms.internal.firebase_ml.zzrz;
import com.google.android.gms.internal.firebase_ml.zzsa;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;

@Instrumented
public final class ResourcePair implements Closeable {

    public final zzrz primary;
    public final zzsa secondary;
    public static final HashMap cache;

    static {
        cache = new HashMap();
        new HashMap();
    }

    /**
     * Either argument may be null, and close then skips that member.
     */
    public ResourcePair(@Nullable zzrz _primary, @Nullable zzsa _secondary) {
        super();
        this.primary = _primary;
        this.secondary = _secondary;
    }

    @Override
    public final void close() throws IOException {
        // Each member is cast to its closeable type and closed only when present; if closing the
        // first throws, the second is not closed.
        if (this.primary != null) ((zzri) this.primary).close();
        if (this.secondary != null) ((zzra) this.secondary).close();
    }
}
