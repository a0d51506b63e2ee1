/*
 * Tracks the enroll click and opens a URL built from a base string resource with a path resource
 * appended.
 */
package app.bank.signin;

import android.view.View;

import analytics.events.BankSignInEventName;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import urls.UrlBuilder;

import java.util.Locale;

public final class EnrollClickListener implements View.OnClickListener {
    public final BankSignInFragment fragment;

    public EnrollClickListener(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().trackEvent(BankSignInEventName.CLICK_ENROLL_BUTTON);
        // Locale.getDefault().getLanguage() gives a lowercase language code such as "en" or "fr",
        // which fills the format argument of the path string.
        this.fragment.openUrl(UrlBuilder.base(this.fragment.getString(2132018540)).append(this.fragment.getString(2132018548, new Object[]{Locale.getDefault().getLanguage()})).toString());
    }
}
