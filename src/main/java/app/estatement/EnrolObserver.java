/*
 * Shows a non-cancelable dialog from the fragment when the observed value is true, and does
 * nothing when it is false.
 */
package app.estatement;

import androidx.lifecycle.Observer;

import app.dialog9.CtcDialogBuilder;
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment;

public final class EnrolObserver implements Observer {
  public final EnrolFragment fragment;

  public EnrolObserver(EnrolFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    // The value is unboxed as a Boolean, so a null value throws NullPointerException and a
    // non-Boolean value throws ClassCastException.
    if ((Boolean) obj) {
      CtcDialogBuilder builder = new CtcDialogBuilder();
      builder.layoutId = 2131558654;
      EnrolFragment fragment = this.fragment;
      builder.dialogHeading = fragment.getString(2132018992);
      builder.imageUrl = 2131231456;
      builder.dialogDescription = fragment.getString(2132018860);
      builder.buttonText = fragment.getString(2132018839);
      // The button listener receives the fragment. The shown dialog is stored in
      // fragment.dialogFragment before it is made non-cancelable.
      builder.listener = new EnrolAuthorizationActions(fragment);
      (fragment.dialogFragment = builder.show(fragment.requireActivity())).setCancelable(false);
    }
  }
}
