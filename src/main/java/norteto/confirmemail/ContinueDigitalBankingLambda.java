package norteto.confirmemail;

import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContinueDigitalBankingLambda implements Function0 {
  public final NorteToConfirmEmailFragment fragment;

  public ContinueDigitalBankingLambda(NorteToConfirmEmailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Only logs "continue_digital_banking". The cast throws ClassCastException unless the
    // fragment's view model is a NorteToConfirmEmailViewModel.
    DashboardMessages.postText("continue_digital_banking",
        fragment.getViewModel().getAnalyticsEventBus());
    return Unit.INSTANCE;
  }
}
