package brilanix.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ca.renlerix.bank.brilanix.BrilaNixFragment;
import ca.renlerix.retail.bank.card.transactions.posted.PostedTransactionsHolder;

/**
 * Shared click handler whose target type depends on kind: kind 0 needs a BrilaNixFragment, any
 * other kind a PostedTransactionsHolder. A mismatched pair throws ClassCastException only when
 * clicked.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 dials the shown phone number; any other kind searches the posted transactions.
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final BrilaNixFragment fragment = (BrilaNixFragment) target;

                String actionPhoneNumber = fragment.binding.dateText.footerText.getText().toString();
                Uri telephoneNumber
                        = Uri.parse("tel:" + actionPhoneNumber);
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent telephoneActionIntent
                        = new Intent(Intent.ACTION_DIAL, telephoneNumber);
                fragment.startActivity(telephoneActionIntent);
                break;
            }
            default: {
                final PostedTransactionsHolder holder = (PostedTransactionsHolder) target;

                final String text = holder.binding.searchInput.getText().toString();

                holder.textListener.onTextChanged(text);
                break;
            }
        }
    }
}
