package ca.renlerix.retail.bank.card.transactions.posted;

import android.view.View;

import app.bank.repository.BankCardStrings;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import ca.renlerix.retail.authorization.registration.privacy_charter.PrivacyCharterPagerFragment;

/**
 * Click handler with two behaviours picked by kind. Kind 0 treats target as a statement holder,
 * looks up the card at the holder's current position and asks the fragment to share it using the
 * card's label and last four digits. Any other kind opens the French charter on a privacy charter
 * pager fragment.
 */
public final class StatementClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    
    /**
     * target's type must match kind, or the cast in onClick throws.
     */
    public StatementClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final VhMasterCardStatement holder = (VhMasterCardStatement) this.target;
                // position is read at click time and must be a valid index into cards.
                final BankCardInfo card = holder.cards.get(holder.position);
                holder.fragment.onShare(holder.transientReference, BankCardStrings.bankCardLabel(card, view.getContext()), BankCardStrings.lastFourDigits(card.maskedCardNumber));
                return;
            }
            default: {
                ((PrivacyCharterPagerFragment)this.target).openFrenchCharter();
                return;
            }
        }
    }
}
