/*
 * Issues the payment JSON POST requests through the ApiClient2 held in ClientHolder. Each request
 * method builds a body with the transient reference plus any extra fields, wraps the caller's
 * callback in an adapter from this package, wraps that adapter in a transport response handler,
 * and posts to a fixed endpoint. Responses flow handler, adapter, caller: the handler parses the
 * raw string and the adapter maps it to a networking model. Nothing is stored between calls beyond
 * the injected dependencies.
 */
package app.payment.repository;

import androidx.annotation.NonNull;

import app.bank.repository.BankAccountRepository;
import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;
import app.payment.transport.ClientHolder;
import app.payment.transport.ETransferDetailsResponseHandler;
import app.payment.transport.ETransferInfoResponseHandler;
import app.payment.transport.PaymentInfoResponseHandler;
import app.payment.transport.RecordEventResponseHandler;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class PaymentService {

    @NonNull
    public final ClientHolder client;

    @NonNull
    public final BankAccountRepository tokenProvider;

    public PaymentService(@NonNull ClientHolder clientHolder, BankAccountRepository bankAccountRepository) {
        this.client = clientHolder;
        this.tokenProvider = bankAccountRepository;
    }

    /**
     * Adds transientReference to the caller's own JSONObject, so the passed object is modified in
     * place, then posts it to the event endpoint; the raw string response reaches resultCallback
     * through ForwardingCallback.
     */
    public final void recordEvent(@NonNull ResultCallback resultCallback, @NonNull String transientReference, @NonNull JSONObject jsonObject) {
        ForwardingCallback forwardingCallback = new ForwardingCallback(resultCallback);
        ClientHolder clientHolder = this.client;
        clientHolder.getClass();
        try {
            // put replaces any transientReference key already present in jsonObject.
            jsonObject.put("transientReference", transientReference);
        } catch (JSONException e) {
            forwardingCallback.onFailure(e);
        }
        clientHolder.client.postJson(new RecordEventResponseHandler(forwardingCallback), "/mobile/v1/event/recordEvent", jsonObject);
    }

    /**
     * Posts transientReference and paymentId and delivers an ETransferDetails built from the
     * StatusResponse; a session expiry reaches the caller as an ApiException.
     */
    public final void retrieveEtransferDetails(@NonNull String transientReference, String paymentId, @NonNull CompositeCallback compositeCallback) {
        ETransferDetailsCallback eTransferDetailsCallback = new ETransferDetailsCallback(compositeCallback);
        ClientHolder clientHolder = this.client;
        clientHolder.getClass();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("transientReference", transientReference);
            // On Android, JSONObject.put with a null value removes the key, so a null paymentId is
            // left out of the body.
            jsonObject.put("paymentId", paymentId);
        } catch (JSONException e) {
            eTransferDetailsCallback.onFailure(e);
        }
        clientHolder.client.postJson(new ETransferDetailsResponseHandler(eTransferDetailsCallback), "mobile/v1/payment/retrieveEtransferDetails", jsonObject);
    }

    /**
     * Requests an e-Transfer for transactionAmount with the tmx value and returns the payment id
     * and redirect URL as ETransferInfo; the amount is sent as the string it was given, with no
     * formatting or checking here.
     */
    public final void requestEtransfer(@NonNull String transientReference, String transactionAmount, String tmx, @NonNull CompositeCallback compositeCallback) {
        ETransferInfoCallback eTransferInfoCallback = new ETransferInfoCallback(compositeCallback);
        ClientHolder clientHolder = this.client;
        clientHolder.getClass();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("transientReference", transientReference);
            jsonObject.put("transactionAmount", transactionAmount);
            jsonObject.put("tmx", tmx);
        } catch (JSONException e) {
            eTransferInfoCallback.onFailure(e);
        }
        clientHolder.client.postJson(new ETransferInfoResponseHandler(clientHolder, eTransferInfoCallback), "mobile/v1/payment/requestEtransfer", jsonObject);
    }

    /**
     * The same transientReference is both sent in the body and stored in PaymentInfoCallback, so
     * the resulting PaymentInfo carries it.
     */
    public final void retrieveOneTimePayment(@NonNull String transientReference, @NonNull CompositeCallback compositeCallback) {
        PaymentInfoCallback paymentInfoCallback = new PaymentInfoCallback(transientReference, compositeCallback);
        ClientHolder clientHolder = this.client;
        clientHolder.getClass();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("transientReference", transientReference);
        } catch (JSONException e) {
            paymentInfoCallback.onFailure(e);
        }
        clientHolder.client.postJson(new PaymentInfoResponseHandler(paymentInfoCallback), "/mobile/v1/payment/retrieveOneTimePmt", jsonObject);
    }
}
