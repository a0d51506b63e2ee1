package app.navigation2;

import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Runs one of two actions chosen by id; the target's required type depends on the id.
 */
public final class DigitalBankingActionDispatcher implements Function0{
       
    public DigitalBankingActionDispatcher(Object target, int id){
        this.id = id;
        this.target = target;
    }
    
    public final int id;
    public final Object target;
    
    @Override
    public final Object invoke() {
        switch (id) {
            // Target must be a NorteToPinEntryFragment whose view model is a
            // BankLoginRepository, or the casts throw.
            case 0:
                
                NorteToPinEntryFragment norteToPinEntryFragment = (NorteToPinEntryFragment) target;
                BankLoginRepository bankLoginRepository = (BankLoginRepository) norteToPinEntryFragment.getViewModel();
                DashboardMessages.postText("continue_digital_banking", bankLoginRepository.billingAddress);
                
                return Unit.INSTANCE;
            // Any other id invokes the target's g and returns Boolean.TRUE, not Unit.
            default:
                
                ((androidx.compose.foundation.b_2)target).g.invoke();return Boolean.TRUE;
        }
    }
}
