/*
 * Forwards a click to the error dialog's generic error listener as onPositive, passing that
 * dialog; the clicked view is not read.
 */
package app.stepup;

import android.view.View;

public final class SecondActionClickListener implements View.OnClickListener {
  public final StepUpAuthErrorDialog target;

  public SecondActionClickListener(StepUpAuthErrorDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View argument) {
    StepUpAuthErrorDialog dialog = target;
    dialog.getStepUpAuthGenericErrorListener().onPositive(dialog);
  }
}
