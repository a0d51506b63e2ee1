/*
 * Each call posts the text key continue_digital_banking to the analytics bus taken from the
 * fragment's view model. It acts as a no-argument Kotlin callback that returns Unit and keeps only
 * the fragment.
 */
package app.addemail;

import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContinueDigitalBankingAction implements Function0<Unit> {
    public final NorteToAddEmailFragment fragment;

    public ContinueDigitalBankingAction(NorteToAddEmailFragment ctbNorteToAddEmailFragment) {
        this.fragment = ctbNorteToAddEmailFragment;
    }

    @Override
    public final Unit invoke() {
        // The view model and its bus are looked up on each invoke rather than captured in the
        // constructor.
        DashboardMessages.postText("continue_digital_banking", this.fragment.getViewModel().getAnalyticsBus());
        return Unit.INSTANCE;
    }
}
