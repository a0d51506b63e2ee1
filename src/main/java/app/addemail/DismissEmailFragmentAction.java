/*
 * Behaves like CloseEmailFragmentAction: it is a no-argument Kotlin callback that calls the
 * fragment's onCancelDigitalBanking and returns Unit.
 */
package app.addemail;

import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissEmailFragmentAction implements Function0<Unit> {
    public final NorteToAddEmailFragment fragment;

    public DismissEmailFragmentAction(NorteToAddEmailFragment ctbNorteToAddEmailFragment) {
        this.fragment = ctbNorteToAddEmailFragment;
    }

    @Override
    public final Unit invoke() {
        // Calls onCancelDigitalBanking on the stored fragment, which is read only at invoke time.
        this.fragment.onCancelDigitalBanking();
        return Unit.INSTANCE;
    }
}
