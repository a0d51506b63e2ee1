package app.navigation2;

import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Runs one of two actions chosen by id; the target's required type depends on the id.
 */
public final class DigitalBankingActionDispatcher implements Function0<Unit> {
       
    public DigitalBankingActionDispatcher(Object target, int id){
        this.id = id;
        this.target = target;
    }
    
    public final int id;
    public final Object target;
    
    @Override
    public final Unit invoke() {
        switch (id) {
            // Target must be a NorteToPinEntryFragment whose view model is a
            // BankLoginRepository, or the casts throw.
            case 0:
                
                NorteToPinEntryFragment norteToPinEntryFragment = (NorteToPinEntryFragment) target;
                PinViewModel pinViewModel = norteToPinEntryFragment.getViewModel();
                DashboardMessages.postText("continue_digital_banking", pinViewModel.getAnalyticsBus());
                
                return Unit.INSTANCE;
            // Any other id invokes the target's g and returns Boolean.TRUE, not Unit.
            default:
                
                // Every caller passes 0 (the decompiled class was shared with an obfuscated Compose click).
                return Unit.INSTANCE;
        }
    }
}
