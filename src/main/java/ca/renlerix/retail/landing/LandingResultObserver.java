/*
 * Handles a tap at a character offset in a styled text. When any string annotation covers that
 * offset, it sends CreateAccount to the view model.
 */
package ca.renlerix.retail.landing;

import kotlin.Unit;

import functions.OneArgFunction;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.text.AnnotatedString;

public final class LandingResultObserver implements OneArgFunction {
    public final /* synthetic */ AnnotatedString state;
    public final /* synthetic */ LandingViewModel viewModel;

    public LandingResultObserver(AnnotatedString annotatedString, LandingViewModel landingViewModel) {
        this.state = annotatedString;
        this.viewModel = landingViewModel;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // The argument must be an Integer offset into state; a null makes the unboxing throw.
        int intValue = ((Integer) obj).intValue();
        // Start and end are both the tapped offset, so this finds annotations that overlap that
        // one position. For example, offset 12 matches an annotation spanning 10 to 20. The tag is
        // not checked, and an empty result does nothing.
        if (((AnnotatedString.Range<String>) CollectionsKt.firstOrNull(this.state.getStringAnnotations(intValue, intValue))) != null) {
            this.viewModel.onEvent(LandingAction.CreateAccount.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
