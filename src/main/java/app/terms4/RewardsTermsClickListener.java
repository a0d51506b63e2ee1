/*
 * Opens the rewards terms page on click. It resolves the page address for the default locale,
 * builds OpenRewardsTermsConditionsDirections with the loader flag set, and navigates through the
 * fragment's navigation controller.
 */
package app.terms4;

import androidx.navigation.NavController;

import android.net.Uri;
import android.view.View;

import ca.renlerix.retail.account.terms_conditions.TermsConditionsOptionFragment;

import java.util.Locale;

public final class RewardsTermsClickListener implements View.OnClickListener {
    public final TermsConditionsOptionFragment fragment;

    public RewardsTermsClickListener(TermsConditionsOptionFragment termsConditionsOptionFragment) {
        this.fragment = termsConditionsOptionFragment;
    }

    @Override
    public final void onClick(View view) {
        Uri url = Uri.parse(TermsPage.TRIANGLE_REWARDS_TERMS_CONDITIONS
                .getUrl(this.fragment.requireContext(), Locale.getDefault()).toString());
        NavController navigator = this.fragment.getNavController();
        OpenRewardsTermsConditionsDirections navdir = new OpenRewardsTermsConditionsDirections(url);
        navdir.arguments.put("shouldShowCTTLoader", Boolean.TRUE);
        navigator.navigate(navdir);
    }
}
