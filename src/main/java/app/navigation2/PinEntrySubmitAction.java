/*
 * Invoking it calls onCancelClicked on the held PIN entry fragment and returns Unit.
 */
package app.navigation2;

import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PinEntrySubmitAction implements Function0<Unit> {
    
    /**
     * Set once at construction; a null target throws NullPointerException when invoked.
     */
    public final NorteToPinEntryFragment target;
    
    public PinEntrySubmitAction(NorteToPinEntryFragment target){
        this.target = target;
    }
    
    @Override
    public final Unit invoke() {
        target.onCancelClicked();
        
        return Unit.INSTANCE;
    }
}
