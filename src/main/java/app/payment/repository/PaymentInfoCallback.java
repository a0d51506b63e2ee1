/*
 * Builds a PaymentInfo from a parsed Enrolment and passes it to a CompositeCallback, adding the
 * transient reference the request was made with; failures pass through untouched.
 * PaymentService.retrieveOneTimePayment creates one per request and places it behind
 * PaymentInfoResponseHandler.
 */
package app.payment.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;
import app.payment.enrolment.Enrolment;
import app.payment.enrolment.FinancialInstitution;

import ca.renlerix.retail.bank.selnomex.networking.model.FinancialInfo;
import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PaymentInfoCallback implements ResultCallback {

    public final CompositeCallback callback;

    /**
     * Transient reference supplied by the caller; it is copied into every PaymentInfo this
     * instance produces.
     */
    public final String reference;

    public PaymentInfoCallback(String reference, CompositeCallback compositeCallback) {
        this.reference = reference;
        this.callback = compositeCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        Enrolment enrolment = (Enrolment) obj;
        String enrolmentState = enrolment.enrolmentState;
        String enrolmentDate = enrolment.enrolmentDate;
        FinancialInstitution financialInstitution = enrolment.financialInstitution;
        FinancialInfo financialInfo;
        // Financial details are only reported when an account number is present
        if (financialInstitution == null || TextUtils.isEmpty(financialInstitution.accountNumber)) {
            // Example: a non-null institution whose accountNumber is an empty string still yields
            // a null financialInfo, and its transit number and other fields are discarded.
            financialInfo = null;
        } else {
            // Argument order is account, transit, fi name, city, province, country, fi number;
            // keep it aligned with FinancialInfo when fields change.
            financialInfo = new FinancialInfo(financialInstitution.accountNumber, financialInstitution.transitNumber, financialInstitution.fiName, financialInstitution.fiCity, financialInstitution.fiProvince, financialInstitution.fiCountry, financialInstitution.fiNumber);
        }
        this.callback.onSuccess(new PaymentInfo(enrolmentState, enrolmentDate, this.reference, financialInfo));
    }
}
