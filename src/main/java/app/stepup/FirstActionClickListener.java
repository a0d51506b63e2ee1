/*
 * Forwards any click to the step-up dialog's listener as onConfirm with the dialog itself; the
 * clicked view is not read.
 */
package app.stepup;

import android.view.View;

public final class FirstActionClickListener implements View.OnClickListener {
  public final StepUpAuthDialog target;

  public FirstActionClickListener(StepUpAuthDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View argument) {
    StepUpAuthDialog dialog = target;
    dialog.getStepUpAuthListener().onConfirm(dialog);
  }
}
