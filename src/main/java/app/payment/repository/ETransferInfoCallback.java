/*
 * Turns a parsed PaymentRedirectResponse into an ETransferInfo holding the payment id and redirect
 * URL and hands it to a CompositeCallback, forwarding errors as they are.
 * PaymentService.requestEtransfer places it behind ETransferInfoResponseHandler.
 */
package app.payment.repository;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;
import app.payment.enrolment.PaymentRedirectResponse;

import ca.renlerix.retail.bank.selnomex.networking.model.ETransferInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ETransferInfoCallback implements ResultCallback {

    public final CompositeCallback callback;

    public ETransferInfoCallback(CompositeCallback compositeCallback) {
        this.callback = compositeCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only paymentId and redirectUrl are carried over; any other field of the response is
        // dropped here.
        PaymentRedirectResponse paymentRedirectResponse = (PaymentRedirectResponse) obj;
        this.callback.onSuccess(new ETransferInfo(paymentRedirectResponse.paymentId, paymentRedirectResponse.redirectUrl));
    }
}
