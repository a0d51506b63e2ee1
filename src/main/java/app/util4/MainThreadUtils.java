/*
 * Thread and null helpers: ensureMainThread throws BazaarRuntimeException unless isMainThread,
 * which compares the main Looper's thread with the calling thread, returns true; orZero maps a
 * null Integer to 0 and passes other values through.
 */
package app.util4;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bazaarvoice.bvandroidsdk.BazaarRuntimeException;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MainThreadUtils {
    public static void ensureMainThread() {
        if (!isMainThread()) {
            throw new BazaarRuntimeException("Method call should happen from the main thread.");
        }
    }

    @NonNull
    public static Integer orZero(@Nullable Integer num) {
        return num == null ? 0 : num;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
