/*
 * Another click listener that copies a fixed string through BankAccountWidget.copyToClipboard.
 * Each click copies the same text, whichever view fired it.
 */
package app.widget;

import android.view.View;

import ca.renlerix.retail.loyalty.widget.BankAccountWidget;

public final class BankAccountCopyListener implements View.OnClickListener {
    public final String text;
    public final BankAccountWidget widget;

    public BankAccountCopyListener(BankAccountWidget bankAccountWidget, String text) {
        this.widget = bankAccountWidget;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int unset = BankAccountWidget.UNSET;
        this.widget.copyToClipboard(this.text);
    }
}
