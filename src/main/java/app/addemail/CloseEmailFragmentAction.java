/*
 * Wraps a call to the fragment's onCancelDigitalBanking in a no-argument Kotlin function, so the
 * cancel step can be handed around as a callback that returns Unit.
 */
package app.addemail;

import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CloseEmailFragmentAction implements Function0<Unit> {
    public final NorteToAddEmailFragment fragment;

    public CloseEmailFragmentAction(NorteToAddEmailFragment ctbNorteToAddEmailFragment) {
        this.fragment = ctbNorteToAddEmailFragment;
    }

    @Override
    public final Unit invoke() {
        // The fragment is read when the function is invoked, not when it is built.
        this.fragment.onCancelDigitalBanking();
        return Unit.INSTANCE;
    }
}
