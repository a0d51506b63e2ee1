/*
 * Adapts a Retrofit Callback to a ResultCallback. A successful HTTP response's body goes to the
 * delegate together with the time the response was received. A non-successful response is turned
 * into an exception by toApiException and reported as a failure, and a transport failure is passed
 * straight through. The ResultCallback methods forward to the delegate unchanged, so this object
 * can also stand in wherever a plain result callback is expected.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.data.networking.GsonProvider;
import ca.renlerix.retail.common.data.networking.ResultExtensionsKt;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class NetworkCallback<T> implements ResultCallback<T>, Callback<T> {

    @NonNull
    public final ResultCallback<T> delegate;

    @NonNull
    public final Gson gson = GsonProvider.createGson();

    public NetworkCallback(ResultCallback<T> resultCallback) {
        this.delegate = resultCallback;
    }

    @Override // app.callbacks.ResultCallback
    public final void onSuccessAt(long receivedAtMillis, Object value) {
        this.delegate.onSuccessAt(receivedAtMillis, value);
    }

    @Override // app.callbacks.ResultCallback
    public final void onFailure(@NonNull Throwable e) {
        this.delegate.onFailure(e);
    }

    @Override // retrofit2.Callback
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // isSuccessful means a 2xx code; body() can still be null, for example on 204, and is
        // passed on as is.
        if (response.isSuccessful()) {
            T body = response.body();
            // Sending the receive time lets delegates that override onSuccessAt tell cached from
            // fresh data; others fall back to onSuccess.
            this.delegate.onSuccessAt(response.raw().receivedResponseAtMillis(), body);
        } else {
            // The status and error body become an exception, so delegates see HTTP errors through
            // the same onFailure path as network errors.
            onFailure(ResultExtensionsKt.toApiException(response));
        }
        // Both logs run after the delegate is notified, for success and failure alike; each value
        // is null when that source was not used.
        timber.log.Timber.d("Cache response %s", response.raw().cacheResponse());
        timber.log.Timber.d("Network response %s", response.raw().networkResponse());
    }

    @Override // retrofit2.Callback
    public final void onFailure(@NonNull Call<T> call, @NonNull Throwable e) {
        onFailure(e);
    }

    @Override // app.callbacks.ResultCallback
    public final void onSuccess(T value) {
        this.delegate.onSuccess(value);
    }
}
