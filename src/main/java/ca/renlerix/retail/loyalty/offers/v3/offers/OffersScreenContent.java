/*
 * Composable callback that draws the offers content from the fragment held at construction. On
 * each call it reads afresh the view model's filter sheet, sort sheet, primary card and secondary
 * card flows, plus the data provider and nav controller.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

public final class OffersScreenContent implements kotlin.jvm.functions.Function2 {
    public final OffersFragment fragment;

    public OffersScreenContent(OffersFragment offersFragment) {
        this.fragment = offersFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // Example: flags 2 with a skipping composer jump straight to the group end, while any
        // other value, such as 0 or 3, draws the content.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            OffersFragment fragment = this.fragment;
            OffersScreenKt.OffersContent((UiState) fragment.getViewModel(), fragment.getViewModel().getFilterSheetVisibleFlow(),
                    fragment.getViewModel().getSortSheetVisibleFlow(), fragment.getViewModel().getPrimaryCardFlow(),
                    fragment.getViewModel().getSecondaryCardFlow(), fragment.getOfferDataProvider(), fragment.getNavController(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
