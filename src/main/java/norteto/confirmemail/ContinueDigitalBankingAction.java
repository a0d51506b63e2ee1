/*
 * Kotlin no-argument callback that posts the text "continue_digital_banking" through
 * DashboardMessages to the held fragment's view-model analytics event bus; it does not navigate.
 */
package norteto.confirmemail;

import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContinueDigitalBankingAction implements Function0 {
  public final NorteToConfirmEmailFragment fragment;

  public ContinueDigitalBankingAction(NorteToConfirmEmailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // getViewModel() is called on each invoke rather than once at construction.
    DashboardMessages.postText("continue_digital_banking",
        fragment.getViewModel().getAnalyticsEventBus());
    return Unit.INSTANCE;
  }
}
