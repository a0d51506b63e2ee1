/*
 * Forwards LiveData changes to one of two fragment types, chosen by the id given at construction.
 */
package app.navigation2;

import androidx.lifecycle.Observer;

import app.ui.base.BaseNavFragment;

import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;

public final class DelegatingObserver implements Observer {
 
    public DelegatingObserver(BaseNavFragment target, int id){
        this.id = id;
        this.target = target;
    }
    
    public final int id;
    public final BaseNavFragment target;
    
    @Override
    public final void onChanged(Object t){
        
       // id 0 expects a NorteToPinEntryFragment and a Boolean; any other id expects a
       // BankNotifyMeAlertsFragment and an Integer, and a mismatch throws ClassCastException.
       switch (id) {
            case 0:
                
                NorteToPinEntryFragment norteToPinEntryFragment = (NorteToPinEntryFragment) target;
                // A null value throws NullPointerException on unboxing; only true shows the exit
                // dialog, and false leaves the screen as it is.
                if (((Boolean)t).booleanValue()) {
                    norteToPinEntryFragment.showExitDialog();
                } else {
                    
                    norteToPinEntryFragment.getClass();
                }
                
                return;
            default:
                
                ((BankNotifyMeAlertsFragment)target).handleErrorCode((Integer)t);
                return;
        }
    }
}
