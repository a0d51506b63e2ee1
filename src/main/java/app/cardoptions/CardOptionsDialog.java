/*
 * Shows a two-button alert from the push notification layout. Confirm goes to EnableOptionListener
 * and cancel to DisableOptionListener. Both reach the fragment through presenter, send an
 * analytics event and dismiss this dialog.
 */
package app.cardoptions;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import cardoptions.CardOptionsHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardOptionsDialog extends AlertDialog {
    public Button cancelButton;
    public Button confirmButton;
    public final CardOptionsHolder presenter;

    public CardOptionsDialog(Context context, CardOptionsHolder cardOptionsHolder) {
        super(context);
        this.presenter = cardOptionsHolder;
    }

    @Override // android.app.AlertDialog, android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cc_dialog_push_notification_alert);
        setCancelable(true);
        // The buttons are bound here rather than in the constructor because the views exist only
        // after setContentView, so both fields stay null until onCreate runs.
        this.confirmButton = (Button) findViewById(R.id.confirmBtn);
        this.cancelButton = (Button) findViewById(R.id.cancelBtn);
        this.confirmButton.setOnClickListener(new EnableOptionListener(this));
        this.cancelButton.setOnClickListener(new DisableOptionListener(this));
    }
}
