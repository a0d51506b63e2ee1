/*
 * Maps a card index to a picker row by building the message text for the card at that index. The
 * row is marked selected when the index equals the selectedIndex fixed at construction.
 */
package app.card.observers;

import accounts.AccountName;

import app.bank.repository.BankCardStrings;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import java.util.List;
import java.util.function.IntFunction;

public final class CardItemMapper implements IntFunction {
    public final MasterCardFragment fragment;
    public final List cards;
    public final int selectedIndex;

    public CardItemMapper(MasterCardFragment fragment, List list, int selectedIndex) {
        this.fragment = fragment;
        this.cards = list;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object apply(int i) {
        String bankCardMessage;
        bankCardMessage = BankCardStrings.bankCardMessage((BankCardInfo) cards.get(i), fragment.requireContext());
        // A null message becomes an empty string, so the row always carries text.
        if (bankCardMessage == null) {
            bankCardMessage = "";
        }
        // Example: with selectedIndex 2, only apply(2) returns a row marked selected.
        return new AccountName(bankCardMessage, i == selectedIndex);
    }
}
