/*
 * Dialog listener whose other action dispatches an analytics event and opens a URL from a string
 * resource in a browser, and whose primary action closes the fragment's activeDialog.
 */
package app.card.observers;

import analytics.events.ViewStatementNoEmailEvent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.card.toggle.BankCardViewModel;

import dialog.DialogListener;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OpenBrowserDialogListener extends DialogListener {
    public final MasterCardFragment fragment;

    public OpenBrowserDialogListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOtherAction() {
        MasterCardFragment masterCardFragment = this.fragment;
        // The event is dispatched before the browser is launched, so it is sent even when no
        // browser is available.
        masterCardFragment.getViewModel().navigator.dispatch(new ViewStatementNoEmailEvent(null, "view_noemail_opendash"));
        try {
            // startActivity throws ActivityNotFoundException when no app on the device can handle
            // the view intent for this URL.
            String url = masterCardFragment.getString(2132018239);
            masterCardFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // That failure is shown as a long toast instead of crashing the screen.
            Toast.makeText(masterCardFragment.getContext(), "Your device doesn't have a supporting browser to view this file.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onPrimaryAction() {
        this.fragment.activeDialog.dismiss();
    }

    /**
     * Phone dialing is a no-op for this dialog.
     */
    @Override
    public final void onPhoneDialed() {
    }
}
