/*
 * Parses the raw retrieveOneTimePmt response string into an Enrolment and hands it to
 * PaymentInfoCallback; unlike the e-Transfer handlers it relays every failure, including
 * SessionExpiredError, without rewriting it.
 */
package app.payment.transport;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import json.JsonParser;
import app.payment.enrolment.Enrolment;
import app.payment.repository.PaymentInfoCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PaymentInfoResponseHandler implements ResultCallback {

    public final PaymentInfoCallback callback;

    public PaymentInfoResponseHandler(PaymentInfoCallback paymentInfoCallback) {
        this.callback = paymentInfoCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        PaymentInfoCallback paymentInfoCallback = this.callback;
        try {
            // A ParseException, whether from JsonParser or from the callback chain below, is
            // delivered as a failure instead of propagating.
            paymentInfoCallback.onSuccess(JsonParser.parse(str, Enrolment.class));
        } catch (ParseException e) {
            paymentInfoCallback.onFailure(e);
        }
    }
}
