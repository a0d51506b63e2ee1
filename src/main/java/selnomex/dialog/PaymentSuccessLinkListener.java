/*
 * Click handler that opens a web address in an external viewer; the address is a base string
 * resource followed by a second resource formatted with the device's language code.
 */
package selnomex.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import ca.renlerix.retail.bank.selnomex.PaymentSuccessDialog;

import java.util.Locale;


public final class PaymentSuccessLinkListener implements View.OnClickListener {
    public final PaymentSuccessDialog dialog;

    public PaymentSuccessLinkListener(PaymentSuccessDialog paymentSuccessDialog) {
        this.dialog = paymentSuccessDialog;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.dialog;
        String string = fragment.getString(2132018239);
        String language = Locale.getDefault().getLanguage();
        // getLanguage gives a code such as "en" or "fr", which fills the second resource's format
        // placeholder before the two parts are joined.
        String url = new StringBuilder(string).append(fragment.getString(2132018243, language)).toString();
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
