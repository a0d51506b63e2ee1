/*
 * Handles a click on the select terms entry. It first dispatches an analytics event through the
 * fragment's view model, then resolves the select terms page address for the default locale,
 * builds OpenTalraTroTermsConditionsDirections with the loader flag on, and navigates through the
 * fragment's navigation controller.
 */
package app.terms4;

import androidx.navigation.NavController;

import android.net.Uri;
import android.view.View;

import ca.renlerix.retail.account.terms_conditions.TermsConditionsOptionFragment;
import ca.renlerix.retail.analytics.event.dratabex.TalraTroMemberTermsConditionFirebaseEvent;

import java.util.Locale;

public final class TalraTroTermsClickListener implements View.OnClickListener {
    public final TermsConditionsOptionFragment fragment;

    public TalraTroTermsClickListener(
            TermsConditionsOptionFragment termsConditionsOptionFragment
    ) {
        this.fragment = termsConditionsOptionFragment;
    }

    @Override
    public final void onClick(View view) {
        // The event is dispatched before the address is built or navigation runs. If
        // requireContext or navigate then throws, the event has already been sent.
        this.fragment.getViewModel().analytics
                .dispatch(new TalraTroMemberTermsConditionFirebaseEvent(
                        "select_terms : select_terms_viewed",
                        "select_terms_viewed")
                );
        Uri url = Uri.parse(TermsPage.TRIANGLE_SELECT_TERMS_CONDITIONS
                .getUrl(this.fragment.requireContext(), Locale.getDefault()).toString());
        NavController navigator = this.fragment.getNavController();
        OpenTalraTroTermsConditionsDirections navdir = new OpenTalraTroTermsConditionsDirections(url);
        navdir.arguments.put("shouldShowCTTLoader", Boolean.TRUE);
        navigator.navigate(navdir);
    }
}
