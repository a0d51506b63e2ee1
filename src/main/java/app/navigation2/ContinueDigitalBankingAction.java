/*
 * Holds a PIN entry fragment. When invoked, it posts the text "continue_digital_banking" through
 * DashboardMessages, using the analytics bus from that fragment's view model.
 */
package app.navigation2;

import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContinueDigitalBankingAction implements Function0<Unit> {
    
    public final NorteToPinEntryFragment target;
    
    public ContinueDigitalBankingAction(NorteToPinEntryFragment target){
        this.target = target;
    }

    @Override
    public final Unit invoke() {
                NorteToPinEntryFragment fragment = target;
                // The view model is read at each call, not at construction.
                PinViewModel pinViewModel = fragment.getViewModel();
                DashboardMessages.postText("continue_digital_banking", pinViewModel.getAnalyticsBus());

                return Unit.INSTANCE;
    }
}
