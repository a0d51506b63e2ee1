/*
 * Reacts to a Boolean emission by choosing among e-statement enrolment, a notice dialog, a card
 * settings dialog or navigation to the e-statement screen. The choice depends on the value and on
 * the fragment's cardNumber string after upper-casing.
 */
package app.card.observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class StatusObserver implements Observer {
    public final MasterCardFragment fragment;

    public StatusObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MasterCardFragment masterCardFragment = this.fragment;
        // A null emission throws NullPointerException when unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Matching happens after toUpperCase, so disabled_rm matches DISABLED_RM; a null
        // cardNumber throws NullPointerException. For example, true with DISABLED_RM opens
        // enrolment, and false shows the notice.
        switch (masterCardFragment.cardNumber.toUpperCase()) {
            case "DISABLED_DEROG":
            case "DISABLED_RM":
            case "DISABLED_RMPD":
                if (booleanValue) {
                    masterCardFragment.openEStatementEnrol();
                    return;
                } else {
                    masterCardFragment.showNoticeDialog();
                    return;
                }
            // This code shows the notice whatever the Boolean is.
            case "DISABLED_PD3+":
                masterCardFragment.showNoticeDialog();
                return;
            default:
                if (booleanValue) {
                    masterCardFragment.openEStatementEnrol();
                    return;
                } else if (masterCardFragment.getViewModel().eStatementInfo == null) {
                    masterCardFragment.showCardSettingsDialog();
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("eStatementEnrolInfoResponse", masterCardFragment.getViewModel().eStatementInfo);
                    bundle.putString("transientReferenceId", masterCardFragment.transientReference);
                    masterCardFragment.getNavController().navigate(R.id.masterCardEStatementFragment, bundle);
                    return;
                }
        }
    }
}
