/*
 * Forwards a click to the error dialog's generic error listener as onNegative, passing that
 * dialog; the clicked view is not read.
 */
package app.stepup;

import android.view.View;

public final class ThirdActionClickListener implements View.OnClickListener {
  public final StepUpAuthErrorDialog target;

  public ThirdActionClickListener(StepUpAuthErrorDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View argument) {
    StepUpAuthErrorDialog dialog = target;
    dialog.getStepUpAuthGenericErrorListener().onNegative(dialog);
  }
}
