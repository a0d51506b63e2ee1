/*
 * Observer that copies each Boolean it receives onto the checked state of the login form's
 * toggleSwitch. A null value throws when unboxed.
 */
package signin;

import androidx.lifecycle.Observer;

public final class SwitchCheckedObserver implements Observer {
    public final BaseSignInFragment fragment;

    public SwitchCheckedObserver(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.getLoginFormBinding().toggleSwitch.setChecked(((Boolean) obj).booleanValue());
    }
}
