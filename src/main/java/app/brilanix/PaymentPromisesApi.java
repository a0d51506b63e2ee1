/*
 * Sends payment-promise requests as JSON POSTs through the service held by the injected
 * ApiServiceHolder. Each method wraps the caller's ResultCallback in its own small callback class,
 * adds a transientReference field to the request body, and picks the response adapter for that
 * endpoint. Create and record take a body from the caller and add the field to that same object.
 * Retrieve builds a new body that holds only the reference.
 */
package app.brilanix;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.network.callbacks2.ApiServiceHolder;
import app.network.callbacks2.ParsingCallbackAdapter;
import app.network.callbacks2.RawStringCallbackAdapter;
import app.network.callbacks2.StringCallbackAdapter;

import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentPromisesApi {

  @NonNull public final ApiServiceHolder client;

  public PaymentPromisesApi(@NonNull ApiServiceHolder harness) {
    this.client = harness;
  }

  public final void createPaymentPromises(
      @NonNull ResultCallback resultCallback,
      @NonNull String transientReference,
      @NonNull JSONObject jSONObject) {
    CreatePaymentPromiseCallback createPaymentPromiseCallback = new CreatePaymentPromiseCallback(resultCallback);
    ApiServiceHolder apiServiceHolder = client;
    apiServiceHolder.getClass();

    try {
      // put changes the caller's jSONObject, so the field stays in it after this call, and any
      // existing transientReference key is overwritten.
      jSONObject.put("transientReference", transientReference);
    } catch (JSONException e) {
      createPaymentPromiseCallback.onFailure(e);
    }
    // The reply passes through StringCallbackAdapter and then CreatePaymentPromiseCallback before
    // it reaches the caller.
    apiServiceHolder.service.post(new StringCallbackAdapter(createPaymentPromiseCallback), "/mobile/v1/account/createPaymentPromises", jSONObject);
  }

  public final void recordEvent(
      @NonNull ResultCallback resultCallback, @NonNull String transientReference, @NonNull JSONObject jSONObject) {
    RecordEventCallback recordEventCallback = new RecordEventCallback(resultCallback);
    ApiServiceHolder apiServiceHolder = client;
    apiServiceHolder.getClass();


    try {
      jSONObject.put("transientReference", transientReference);
    } catch (JSONException e) {
      recordEventCallback.onFailure(e);
    }

    // This uses RawStringCallbackAdapter, unlike the create call, so the response takes a
    // different adapter on its way into RecordEventCallback.
    apiServiceHolder.service.post(new RawStringCallbackAdapter(recordEventCallback),
        "/mobile/v1/event/recordEvent",
        jSONObject
    );
  }

  /**
   * The reference comes before the callback here, the reverse of the other two methods.
   */
  public final void retrievePaymentPromises(
      @NonNull String transientReference, @NonNull ResultCallback<PaymentPromisesDto> resultCallback) {
    RetrievePaymentPromisesCallback retrievePaymentPromisesCallback =
        new RetrievePaymentPromisesCallback(resultCallback);
    ApiServiceHolder harness = client;
    harness.getClass();

    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put("transientReference", transientReference);
    } catch (JSONException e) {
      retrievePaymentPromisesCallback.onFailure(e);
    }

    // The ParsingCallbackAdapter result goes to RetrievePaymentPromisesCallback, which casts it to
    // PromiseList.
    harness.service.post(new ParsingCallbackAdapter(retrievePaymentPromisesCallback),
        "/mobile/v1/account/retrievePaymentPromises",
        jSONObject
    );
  }
}
