/*
 * Runs one of two fragment actions when invoked, chosen by id; both paths return Unit.
 */
package app.navigation2;

import app.ui.base.BaseNavFragment;

import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FragmentAction implements Function0{
       
    public FragmentAction(BaseNavFragment target, int id){
        this.target = target;
        this.id = id;
    }
    
    public final BaseNavFragment target;
    public final int id;
    
    @Override
    public final Object invoke() {
       // id 0 casts the target to NorteToPinEntryFragment and calls onCancelClicked; any other id
       // needs a BankNotifyMeAlertsFragment, whose NavController is passed with R.id.closeActivity
       // to DashboardMessages.postMessage.
       switch (id) {
            case 0:
                
                // A target of the other fragment type throws ClassCastException here.
                NorteToPinEntryFragment norteToPinEntryFragment = (NorteToPinEntryFragment) target;
                
                norteToPinEntryFragment.onCancelClicked();
                
                return Unit.INSTANCE;
            default:
                
                DashboardMessages.postMessage(R.id.closeActivity, ((BankNotifyMeAlertsFragment) target).getNavController());
                
                return Unit.INSTANCE;
        }
    }
}
