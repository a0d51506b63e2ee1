/*
 * Puts each observed username into the second input field and sets the second switch. The switch
 * is checked whenever the username is non-empty; otherwise it takes the view model's
 * rememberMeEnabled flag.
 */
package signin;

import android.text.TextUtils;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.ui.binding2.ScreenBinding;

public final class UsernameObserver implements Observer {
    public final BaseSignInFragment fragment;

    public UsernameObserver(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        ScreenBinding screenBinding = this.fragment.getBinding();
        SwitchCompat switchCompat = screenBinding.secondToggleSwitch;
        boolean z = false;
        // Null and empty strings both take the rememberMeEnabled branch, and setText still
        // receives the possibly null value.
        if (str != null && !TextUtils.isEmpty(str)) {
            z = true;
        }
        if (z) {
            switchCompat.setChecked(true);
        } else {
            switchCompat.setChecked(((SignInViewModel) this.fragment.getViewModel()).rememberMeEnabled);
        }
        screenBinding.secondInputField.setText(str);
    }
}
