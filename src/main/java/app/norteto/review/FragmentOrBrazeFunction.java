/*
 * Zero-argument function that runs one of two actions on its target, chosen by caseIndex: 0
 * advances the fragment through navigateToNextStep and returns Unit, and any other index returns
 * Braze.y applied to the target.
 */
package app.norteto.review;

import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment;

import com.braze.Braze;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FragmentOrBrazeFunction implements Function0 {
    public final int caseIndex;
    /**
     * Typed as Object, so the caller must pass a NorteToReviewAccountDetailsFragment for case 0
     * and a Braze otherwise; a mismatch fails with ClassCastException only when invoke runs.
     */
    public final Object target;

    public FragmentOrBrazeFunction(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ((NorteToReviewAccountDetailsFragment) this.target).navigateToNextStep();
                return Unit.INSTANCE;
            default:
                return Braze.y((Braze) this.target);
        }
    }
}
