/*
 * Maps a HistoryItem to an EStatementItems that keeps only its statement date; every other field
 * of the item is dropped.
 */
package app.estatement2;

import app.statement.dto.HistoryItem;

import ca.renlerix.bank.estatement.networking.model.EStatementItems;

import java.util.function.Function;

public final class EStatementItemsMapper implements Function<HistoryItem, EStatementItems> {

    @Override
    public EStatementItems apply(HistoryItem historyItems) {
        return new EStatementItems(historyItems.statementDate);
    }
}
