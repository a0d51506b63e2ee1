/*
 * Reacts to a Boolean result for the multi-card email preferences screen. It always hides the
 * progress indicator, and on true it shows a dialog whose button goes to an AuthDialogCallback for
 * the same fragment.
 */
package app.gardarel;

import androidx.lifecycle.Observer;

import app.dialog9.CtcDialogBuilder;

import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment;

public final class EmailPrefsDialogObserver implements Observer {
    public final MultiCardEmailPreferencesFragment fragment;

    public EmailPrefsDialogObserver(MultiCardEmailPreferencesFragment multiCardEmailPreferencesFragment) {
        this.fragment = multiCardEmailPreferencesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MultiCardEmailPreferencesFragment multiCardEmailPreferencesFragment = this.fragment;
        multiCardEmailPreferencesFragment.setProgressVisible(false);
        // The value must be a non-null Boolean, since it is cast and unboxed. False ends here with
        // only the progress hidden.
        if (((Boolean) obj).booleanValue()) {
            CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
            ctcDialogBuilder.layoutId = 2131558654;
            ctcDialogBuilder.dialogHeading = multiCardEmailPreferencesFragment.getString(2132018992);
            ctcDialogBuilder.imageUrl = 2131231456;
            ctcDialogBuilder.buttonText = multiCardEmailPreferencesFragment.getString(2132018860);
            ctcDialogBuilder.dialogDescription = multiCardEmailPreferencesFragment.getString(2132018839);
            AuthDialogCallback authDialogCallback = new AuthDialogCallback(multiCardEmailPreferencesFragment);
            // The dialog shown next is stored in the fragment's navigator field and made
            // non-cancelable, so a back press cannot close it and the callback's button is left as
            // the way out.
            ctcDialogBuilder.listener = authDialogCallback;
            (multiCardEmailPreferencesFragment.navigator = ctcDialogBuilder.show(multiCardEmailPreferencesFragment.requireActivity())).setCancelable(false);
        }
    }
}
