/*
 * Click handler that opens the phone dialer on a number held in a string resource of the reset
 * password fragment.
 */
package app.resetpassword.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment;

public final class DialClickListener implements View.OnClickListener {
    public final ResetPasswordFragment fragment;

    public DialClickListener(ResetPasswordFragment resetPasswordFragment) {
        this.fragment = resetPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        // Opens the dialer prefilled with the phone number from the string resource
        Fragment fragment = this.fragment;
        // The tel: scheme makes the DIAL intent prefill the number; DIAL only opens the dialer and
        // does not place the call.
        Uri uri = Uri.parse("tel:" + fragment.getString(2132019825));
        fragment.startActivity(new Intent("android.intent.action.DIAL", uri));
    }
}
