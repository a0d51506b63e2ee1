/*
 * Observer that shows the add-card fragment's error dialog whenever the observed Boolean is true;
 * false emissions do nothing.
 */
package norteto.addcard;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment;

public final class ShowOnTrueObserver implements Observer {
    public final NorteToAddCardInfoFragment fragment;

    public ShowOnTrueObserver(NorteToAddCardInfoFragment norteToAddCardInfoFragment) {
        this.fragment = norteToAddCardInfoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null emission throws NullPointerException when unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        NorteToAddCardInfoFragment norteToAddCardInfoFragment = this.fragment;
        if (booleanValue) {
            norteToAddCardInfoFragment.showErrorDialog();
        }
    }
}
