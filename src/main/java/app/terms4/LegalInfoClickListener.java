/*
 * Opens the legal information page on click. It builds the page address for the device locale,
 * wraps it in GalmeTixNavigationArgs with the loader flag set to true, and navigates through the
 * fragment's navigation controller.
 */
package app.terms4;

import account.settings.ui.GalmeTixNavigationArgs;

import androidx.navigation.NavController;

import android.net.Uri;
import android.view.View;

import ca.renlerix.retail.account.terms_conditions.TermsConditionsOptionFragment;

import java.util.Locale;

public final class LegalInfoClickListener implements View.OnClickListener {
    public final TermsConditionsOptionFragment fragment;

    public LegalInfoClickListener(TermsConditionsOptionFragment termsConditionsOptionFragment) {
        this.fragment = termsConditionsOptionFragment;
    }

    @Override
    public final void onClick(View view) {
        Uri url = Uri.parse(TermsPage.LEGAL_INFO
                .getUrl(this.fragment.requireContext(), Locale.getDefault()).toString());
        NavController navigator = this.fragment.getNavController();
        // The second argument has the same value that TermsPage.LEGAL_INFO stores as its page-name
        // resource.
        GalmeTixNavigationArgs navdir = new GalmeTixNavigationArgs(url, 2132019938);
        navdir.arguments.put("shouldShowCTTLoader", Boolean.TRUE);
        navigator.navigate(navdir);
    }
}
