/*
 * Click handler that opens the dialer prefilled with a tel: URI built from a string resource of
 * the owning fragment; ACTION_DIAL only shows the number, so no call permission is needed and the
 * user places the call.
 */
package app.verification.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import ca.renlerix.retail.authorization.resend_email_verification.email_error.VerificationErrorFragment;

public final class DialSupportListener implements View.OnClickListener {
    public final VerificationErrorFragment fragment;

    public DialSupportListener(VerificationErrorFragment verificationErrorFragment) {
        this.fragment = verificationErrorFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Uri uri = Uri.parse("tel:" + fragment.getString(2132019825));
        fragment.startActivity(new Intent("android.intent.action.DIAL", uri));
    }
}
