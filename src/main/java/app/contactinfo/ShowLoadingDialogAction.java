/*
 * Reacts to a Boolean flag by showing a non-cancelable loading dialog on the given fragment when
 * the flag is true and doing nothing when it is false, returning Unit either way.
 */
package app.contactinfo;

import ca.renlerix.bank.contact_info.ContactInformationFragment;

import app.dialog9.CtcDialogBuilder;

import functions.OneArgFunction;

import kotlin.Unit;

public final class ShowLoadingDialogAction implements OneArgFunction<Boolean, Unit> {
  public final ContactInformationFragment fragment;

  public ShowLoadingDialogAction(final ContactInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Boolean show) {
    // A false value leaves any dialog already on screen untouched, because this action only ever
    // shows a dialog.
    if (show) {
      final CtcDialogBuilder builder = new CtcDialogBuilder();
      builder.layoutId = R.layout.icc91_dialog_loading;
      builder.dialogHeading = fragment.getString(R.string.ctcwl_personalized_dialog_title);
      builder.imageUrl = R.drawable.push_notification;
      builder.buttonText = fragment.getString(R.string.ctccore_continue_button);
      builder.dialogDescription = fragment.getString(R.string.bank_message_contact_ops_dialog_loading_body);
      builder.listener = new AuthorizationRedirectCallback(fragment);
      // The built dialog is stored on the fragment first, and setCancelable is then applied to
      // that stored dialog so the user cannot dismiss it; button taps go to the
      // AuthorizationRedirectCallback holding the same fragment.
      fragment.setDialog(builder.show(fragment.requireActivity()));
      fragment.getDialog().setCancelable(false);
    }
    return Unit.INSTANCE;
  }
}
