/*
 * Both operations follow the same path. Each wraps the caller's CompositeCallback in its own
 * ResultCallback adapter and builds the JSON body. It then posts the body through the client held
 * by ClientHolder, with a PassThroughCallback between that client and the adapter. The result
 * reaches the caller only through the composite callback, never as a return value.
 */
package app.hold;

import app.network.callback.ClientHolder;
import app.response.PassThroughCallback;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends add and remove temporary-hold requests through ClientHolder's client. Both send a body of
 * the form {"transientReference": str}.
 */
@Instrumented
public final class TemporaryHoldClient {
    @NonNull
    public final ClientHolder client;

    public TemporaryHoldClient(@NonNull ClientHolder accountService) {
        this.client = accountService;
    }

    /**
     * Removal and addition differ only in the adapter class and the endpoint path, so any change
     * to the body or the transport belongs in both methods.
     */
    public final void removeTemporaryHold(@NonNull String transientReference, @NonNull CallbackFactory.CompositeCallback compositeCallback) {
        RemoveHoldCallback removeHoldCallback = new RemoveHoldCallback(compositeCallback);
        ClientHolder accountService = this.client;
        // getClass() only forces a NullPointerException if the holder is null, before any body is
        // built.
        accountService.getClass();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("transientReference", transientReference);
        } catch (JSONException e) {
            removeHoldCallback.onFailure(e);
        }
        accountService.client.post(new PassThroughCallback(removeHoldCallback), "/mobile/v1/account/removeTemporaryHold", jSONObject);
    }

    public final void addTemporaryHold(@NonNull String transientReference, @NonNull CallbackFactory.CompositeCallback compositeCallback) {
        AddHoldCallback addHoldCallback = new AddHoldCallback(compositeCallback);
        ClientHolder accountService = this.client;
        accountService.getClass();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("transientReference", transientReference);
        } catch (JSONException e) {
            addHoldCallback.onFailure(e);
        }
        accountService.client.post(new PassThroughCallback(addHoldCallback), "/mobile/v1/account/addTemporaryHold", jSONObject);
    }
}
