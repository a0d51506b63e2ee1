/*
 * Kotlin no-argument callback that calls navigateToVerifyOtp on the captured add-card fragment and
 * returns Unit.
 */
package norteto.addcard;

import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FragmentRefreshFunction implements Function0<Unit> {
    public final NorteToAddCardInfoFragment fragment;

    public FragmentRefreshFunction(NorteToAddCardInfoFragment norteToAddCardInfoFragment) {
        this.fragment = norteToAddCardInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.fragment.navigateToVerifyOtp();
        return Unit.INSTANCE;
    }
}
