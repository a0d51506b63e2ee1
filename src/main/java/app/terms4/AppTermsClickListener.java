/*
 * Opens the app terms page on click. It resolves that page's address for the device locale, wraps
 * it in OpenAppTermsConditionsDirections with the loader flag switched on, and hands the
 * directions to the fragment's navigation controller.
 */
package app.terms4;

import androidx.navigation.NavController;

import android.net.Uri;
import android.view.View;

import ca.renlerix.retail.account.terms_conditions.TermsConditionsOptionFragment;

import java.util.Locale;

public final class AppTermsClickListener implements View.OnClickListener {
    public final TermsConditionsOptionFragment fragment;

    public AppTermsClickListener(TermsConditionsOptionFragment termsConditionsOptionFragment) {
        this.fragment = termsConditionsOptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click only gets past this line while the fragment is attached. The Uri from getUrl is
        // turned into a string and parsed again here.
        Uri url = Uri.parse(TermsPage.TRIANGLE_APP_TERMS_CONDITIONS
                .getUrl(this.fragment.requireContext(), Locale.getDefault()).toString());
        NavController navigator = this.fragment.getNavController();
        OpenAppTermsConditionsDirections navdir = new OpenAppTermsConditionsDirections(url);
        navdir.arguments.put("shouldShowCTTLoader", Boolean.TRUE);
        navigator.navigate(navdir);
    }
}
