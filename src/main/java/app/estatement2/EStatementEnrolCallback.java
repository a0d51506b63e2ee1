/*
 * Adapts a communication-profile response into an EStatementEnrolInfo for a CompositeCallback,
 * adding the transient reference the request was made with, since the response DTO does not carry
 * it; failures pass through unchanged.
 */
package app.estatement2;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;

import app.network.dto.EStatementPreferencesDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EStatementEnrolCallback implements ResultCallback<EStatementPreferencesDto> {

  public final String reference;
  public final CompositeCallback callback;

  public EStatementEnrolCallback(String reference,
                          CompositeCallback callback) {
    this.reference = reference;
    this.callback = callback;
  }

  @Override
  public void onSuccess(EStatementPreferencesDto data) {
    // Argument order must match the EStatementEnrolInfo constructor; the stored reference goes
    // third, between the destination email and the terms version.
    final EStatementEnrolInfo info = new EStatementEnrolInfo(
        data.eStatementEnrollmentState,
        data.destinationEmail,
        reference,
        data.eStmtTermsConditionsVersion,
        data.emailAddressMaintenanceDate,
        data.eMarketingOptInState,
        data.eOfferOptInState,
        data.isEstmtTermsConditionsAccepted
    );
    callback.onSuccess(info);
  }

  @Override
  public void onFailure(@NonNull Throwable throwable) {
    callback.onFailure(throwable);
  }
}
