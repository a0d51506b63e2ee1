/*
 * Builds result callbacks that send one outcome to several receivers, or that drive a loading
 * flag. combine wraps a required callback and any extra ones in a CompositeCallback, which
 * forwards every success, timed success and failure to each member in list order. loadingCallback
 * posts true to the given LiveData as it is built. The returned LoadingCallback posts false on
 * success or failure, so the flag is raised before the callback is handed out and lowered when the
 * outcome arrives.
 */
package app.callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public final class CallbackFactory {

    @Instrumented
    public static final class CompositeCallback<T> implements ResultCallback<T> {

        @NonNull
        public final List<ResultCallback<T>> callbacks;

        /**
         * The list is kept as given, without a copy, so whoever holds it decides who gets
         * notified.
         */
        public CompositeCallback(List list) {
            this.callbacks = list;
        }

        @Override // app.callbacks.ResultCallback
        public final void onSuccessAt(long receivedAtMillis, Object value) {
            // Members run in list order; if one throws, the loop stops and later members miss the
            // result.
            for (ResultCallback<T> resultCallback : this.callbacks) {
                resultCallback.onSuccessAt(receivedAtMillis, value);
            }
        }

        @Override // app.callbacks.ResultCallback
        public final void onFailure(@NonNull Throwable e) {
            // A failure reaches every member in turn, so each can do its own cleanup or reporting.
            for (ResultCallback<T> resultCallback : this.callbacks) {
                resultCallback.onFailure(e);
            }
        }

        @Override // app.callbacks.ResultCallback
        public final void onSuccess(T value) {
            for (ResultCallback<T> resultCallback : this.callbacks) {
                resultCallback.onSuccess(value);
            }
        }
    }

    // Clears the loading flag once the request finishes
    @Instrumented
    public static final class LoadingCallback<T> implements ResultCallback<T> {

        @NonNull
        public final MutableLiveData<Boolean> loading;

        public LoadingCallback(@NonNull MutableLiveData<Boolean> loading) {
            this.loading = loading;
        }

        @Override // app.callbacks.ResultCallback
        public final void onFailure(@NonNull Throwable e) {
            // postValue rather than setValue lets this run on a worker thread, with the update
            // applied later on the main thread.
            this.loading.postValue(Boolean.FALSE);
        }

        @Override // app.callbacks.ResultCallback
        public final void onSuccess(T value) {
            // Timed successes also land here, because the default onSuccessAt forwards to
            // onSuccess.
            this.loading.postValue(Boolean.FALSE);
        }
    }

    @SafeVarargs
    @NonNull
    public static CompositeCallback combine(@NonNull ResultCallback resultCallback, @Nullable ResultCallback... resultCallbackArr) {
        ArrayList arrayList;
        List singletonList;
        // combine(a) yields a one-element list holding a; combine(a, b, c) yields an ArrayList of
        // capacity 4 holding a, b, c in that order.
        if (resultCallbackArr.length == 0) {
            singletonList = Collections.singletonList(resultCallback);
        } else {
            arrayList = new ArrayList(resultCallbackArr.length + 1);
            arrayList.add(resultCallback);
            Collections.addAll(arrayList, resultCallbackArr);
            singletonList = arrayList;
        }
        return new CompositeCallback<>(singletonList);
    }

    @NonNull
    public static <T> LoadingCallback<T> loadingCallback(@NonNull MutableLiveData<Boolean> loading) {
        LoadingCallback<T> loadingCallback = new LoadingCallback<>(loading);
        // The flag turns true when the callback is created, not when a request starts.
        loading.postValue(Boolean.TRUE);
        return loadingCallback;
    }
}
