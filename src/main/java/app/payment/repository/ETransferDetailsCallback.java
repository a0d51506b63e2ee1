/*
 * Turns a parsed StatusResponse into an ETransferDetails model for a CompositeCallback and passes
 * failures through unchanged. In PaymentService it sits between ETransferDetailsResponseHandler,
 * which parses the JSON, and the caller's callback.
 */
package app.payment.repository;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;
import app.payment.enrolment.StatusResponse;

import ca.renlerix.retail.bank.selnomex.networking.model.ETransferDetails;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ETransferDetailsCallback implements ResultCallback {

    public final CompositeCallback callback;

    public ETransferDetailsCallback(CompositeCallback compositeCallback) {
        this.callback = compositeCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        // A result that is not a StatusResponse fails this cast with ClassCastException; status,
        // success and lastUpdated are copied in that constructor order.
        StatusResponse statusResponse = (StatusResponse) obj;
        this.callback.onSuccess(new ETransferDetails(statusResponse.status, statusResponse.success, statusResponse.lastUpdated));
    }
}
