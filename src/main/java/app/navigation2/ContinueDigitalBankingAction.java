package app.navigation2;

import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Same as id 0 of DigitalBankingActionDispatcher.
 */
public final class ContinueDigitalBankingAction implements Function0 {
    
    public final NorteToPinEntryFragment target;
    
    public ContinueDigitalBankingAction(NorteToPinEntryFragment target){
        this.target = target;
    }

    @Override
    public final Object invoke() {
                NorteToPinEntryFragment fragment = target;
                // The fragment's view model must be a BankLoginRepository, or the cast throws.
                BankLoginRepository bankLoginRepository = (BankLoginRepository) fragment.getViewModel();
                DashboardMessages.postText("continue_digital_banking", bankLoginRepository.billingAddress);

                return Unit.INSTANCE;
    }
}
