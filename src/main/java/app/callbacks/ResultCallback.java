/*
 * Receives the outcome of an asynchronous operation: a value, optionally with the time it arrived,
 * or a failure. The default onSuccessAt drops the time and casts the value to T unchecked, so a
 * value of the wrong type fails only where T is used. EMPTY logs failures and ignores values.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public interface ResultCallback<T> {

    // Logs failures and ignores results
    public static final ResultCallback<Object> EMPTY = new ResultCallback<Object>() {
        @Override // app.callbacks.ResultCallback
        public final void onFailure(@NonNull Throwable e) {
            timber.log.Timber.e(e);
        }

        @Override // app.callbacks.ResultCallback
        public final void onSuccess(Object value) {
        }
    };

    default void onSuccessAt(long receivedAtMillis, Object value) {
        // The cast is unchecked; a mismatched value passes here and throws later at its first
        // typed use.
        onSuccess((T) value);
    }

    void onFailure(@NonNull Throwable e);

    void onSuccess(T value);
}
