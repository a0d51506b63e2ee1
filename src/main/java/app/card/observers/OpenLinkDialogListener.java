/*
 * Info dialog listener. Confirm closes the dialog, and cancel opens a web page whose URL joins one
 * string resource with a second one formatted with the device language.
 */
package app.card.observers;

import android.content.Intent;
import android.net.Uri;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

import urls.UrlBuilder;

@Instrumented
public final class OpenLinkDialogListener extends DialogActionListener {
    public final MasterCardFragment fragment;

    public OpenLinkDialogListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        this.fragment.infoDialog.dismiss();
    }

    @Override
    public final void onCancel() {
        // Example: with a French default locale, getLanguage returns fr, which is put into the
        // second resource before it is appended to the base. The dialog is not dismissed on this
        // path.
        String url = UrlBuilder.base(this.fragment.getString(2132018239)).append(this.fragment.getString(2132018243, Locale.getDefault().getLanguage())).toString();
        this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
