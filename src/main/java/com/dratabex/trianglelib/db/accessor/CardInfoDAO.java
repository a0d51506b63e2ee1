/*
 * Persists Card entities in the card_info table and reads them back. Writes go through
 * getCardInfo, which flattens a Card into a CardInfo row for the database manager. Reads run raw
 * SQL and pass the cursor to getCardFromCursor, which rebuilds each Card by column position and
 * decrypts and deserializes its stored card object. getCards and getDefaultCard share one ordering
 * that puts rows with sequence "1" first, and setSequenceForGivenAssociateCardID rewrites those
 * sequence values so that one associated group leads. WalletContext must hold an application
 * context before any instance is constructed.
 */
package com.dratabex.trianglelib.db.accessor;

import android.content.Context;
import android.database.Cursor;

import com.dratabex.trianglelib.crypto.DataIntegrityFailedException;
import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManager;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.db.table.CardInfo;
import com.dratabex.trianglelib.entity.Card;
import com.dratabex.trianglelib.entity.response.LoyaltyCardRes;
import com.dratabex.trianglelib.entity.response.PaymentCardRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CardInfoDAO {
    private DatabaseManager databaseManager;

    /**
     * Fails with DataAccessException when WalletContext has no application context yet, so the
     * library must be set up before this DAO is built.
     */
    public CardInfoDAO() throws DataAccessException {
        Context context = WalletContext.getInstance().getApplicationContext();
        if (context != null) {
            this.databaseManager = DatabaseManagerImpl.getInstance(context);
            return;
        }
        throw new DataAccessException("Liberary context is not initialized properly");
    }

    // Doubles single quotes so the value cannot break out of its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void addCard(Card card) throws DataAccessException {
        this.databaseManager.insert(getCardInfo(card));
    }

    public void updateCard(Card card) throws DataAccessException {
        // The id column is passed as the column to match on, so the stored row with this card's id
        // receives the new values.
        this.databaseManager.update(getCardInfo(card), new String[]{"id"});
    }

    public List<Card> getCards() throws DataAccessException {
        long startTime = System.currentTimeMillis();
        // Joining against the distinct associatedCardId list returns each card_info row that has a
        // non-null associatedCardId exactly once. Rows whose associatedCardId is NULL never
        // satisfy the equality, so they are left out. Sorting by sequence and then isDefault puts
        // the group marked "1" first and, among rows with the same sequence, default cards first.
        Cursor cursor = this.databaseManager.excuteRawQuery("SELECT C2.* FROM (SELECT DISTINCT associatedCardId FROM card_info) C1, card_info C2 WHERE C1.associatedCardId = C2.associatedCardId ORDER BY sequence DESC, isDefault DESC", null);
        // getCardFromCursor calls moveToFirst itself, so this call does not change which rows are
        // read.
        cursor.moveToFirst();
        List<Card> cardList = getCardFromCursor(cursor);
        long endTime = System.currentTimeMillis();
        LoggerUtility.info("performance", "time" + (endTime - startTime));
        // Swaps neighbours so that, among rows with sequence "0", a payment card comes before the
        // loyalty card that shares its associatedCardId. Example: [loyalty A seq 0, payment A seq
        // 0] becomes [payment A, loyalty A]. Only the row one position back is checked, so a pair
        // split by another row keeps its order.
        for (int i = 0; i < cardList.size(); i++) {
            Card card = cardList.get(i);
            LoggerUtility.println("CardRow : " + card.getId() + "," + card.getAssociatedCardId() + "," + card.getCardType() + "," + card.isDefaultCard() + "," + card.getSequence());
            if (i > 0 && card.getSequence().equals("0")) {
                Card loyaltyCard = cardList.get(i - 1);
                if (loyaltyCard.getAssociatedCardId().equals(card.getAssociatedCardId())) {
                    if ((loyaltyCard.getCard() instanceof LoyaltyCardRes) && (card.getCard() instanceof PaymentCardRes)) {
                        cardList.set(i - 1, card);
                        cardList.set(i, loyaltyCard);
                    }
                }
            }
        }
        return cardList;
    }

    public List<Card> getCardsForAssociateID(String associateCardID) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        // For a null argument escapeSql returns null, and Java concatenates it as the text null,
        // so the query then looks for that literal string.
        List<Card> cardList = getCardFromCursor(this.databaseManager.excuteRawQuery("SELECT * FROM card_info where associatedCardId = '" + escapeSql(associateCardID) + "'", null));
        long endTime = System.currentTimeMillis();
        LoggerUtility.info("performance", "time" + (endTime - startTime));
        return cardList;
    }

    public List<Card> getLoyaltyCards() throws DataAccessException {
        long startTime = System.currentTimeMillis();
        List<Card> cardList = getCardFromCursor(this.databaseManager.excuteRawQuery("SELECT * FROM card_info where cardType = 'LOYALTY'", null));
        long endTime = System.currentTimeMillis();
        LoggerUtility.info("performance", "time" + (endTime - startTime));
        return cardList;
    }

    public List<Card> getPaymentCards() throws DataAccessException {
        long startTime = System.currentTimeMillis();
        List<Card> cardList = getCardFromCursor(this.databaseManager.excuteRawQuery("SELECT * FROM card_info where cardType = 'PAYMENT' ORDER BY isDefault DESC", null));
        long endTime = System.currentTimeMillis();
        LoggerUtility.info("performance", "time" + (endTime - startTime));
        return cardList;
    }

    public Card getCard(String cardId) throws DataAccessException {
        // Only the first matching row is returned. If several rows share this id the others are
        // dropped, and when nothing matches the result is null.
        List<Card> cardList = getCardFromCursor(this.databaseManager.excuteRawQuery("SELECT * FROM card_info where id = '" + escapeSql(cardId) + "'", null));
        LoggerUtility.info("CardInfo list isEmpty", Boolean.valueOf(cardList.isEmpty()));
        if (cardList.size() > 0) {
            return cardList.get(0);
        }
        return null;
    }

    /**
     * Columns are read by position, so the table must keep the order id, associatedCardId,
     * cardType, isDefault, sequence, followed by the encrypted card object at index 5. The cursor
     * is closed in finally whether reading succeeds or fails, so callers must not use it
     * afterwards. A single row that fails to decrypt or deserialize aborts the whole list.
     */
    private List<Card> getCardFromCursor(Cursor cursor) throws DataAccessException {
        List<Card> cardList = new ArrayList();
        try {
            if (cursor.moveToFirst()) {
                do {
                    Card card = new Card();
                    card.setId(cursor.getString(0));
                    card.setAssociatedCardId(cursor.getString(1));
                    card.setCardType(cursor.getString(2));
                    // isDefault is stored as text, and Boolean.valueOf maps only "true" (in any
                    // case) to true, which matches the String.valueOf written by getCardInfo.
                    card.setDefaultCard(Boolean.valueOf(cursor.getString(3)));
                    card.setSequence(cursor.getString(4));
                    card.setCard(
                            (BindObject) Utility.convertToObject(Utility.decryptData(cursor.getBlob(5))));
                    cardList.add(card);
                } while (cursor.moveToNext());
            }
            return cardList;
        } catch (DataIntegrityFailedException e3) {
            throw new DataIntegrityFailedException(e3);
        } catch (IOException e) {
            throw new DataAccessException(e);
        } catch (ClassNotFoundException e2) {
            throw new DataAccessException(e2);
        } finally {
            cursor.close();
        }
    }

    public Card getDefaultCard() throws DataAccessException {
        long startTime = System.currentTimeMillis();
        // Uses the same query and ordering as getCards but without the payment/loyalty swap, and
        // checks only the top row. Example: if a non-default card has sequence "1" and the default
        // card has sequence "0", the top row is not default, so null is returned even though a
        // default card exists.
        List<Card> cardList = getCardFromCursor(this.databaseManager.excuteRawQuery("SELECT C2.* FROM (SELECT DISTINCT associatedCardId FROM card_info) C1, card_info C2 WHERE C1.associatedCardId = C2.associatedCardId ORDER BY sequence DESC, isDefault DESC", null));
        long endTime = System.currentTimeMillis();
        LoggerUtility.info("performance", "time" + (endTime - startTime));
        if (cardList == null || cardList.size() <= 0 || !cardList.get(0).isDefaultCard()) {
            return null;
        }
        return cardList.get(0);
    }

    public void removeCard(String userId) throws DataAccessException {
        // Deletes the CardInfo row identified by the given string through the database manager;
        // removeCards does the same for each string in an array.
        this.databaseManager.delete(CardInfo.class, userId);
    }

    public void removeCards(String[] userIds) throws DataAccessException {
        this.databaseManager.delete(CardInfo.class, userIds);
    }

    private CardInfo getCardInfo(Card card) {
        CardInfo cardInfo = new CardInfo();
        cardInfo.id = card.getId();
        cardInfo.associatedCardId = card.getAssociatedCardId();
        cardInfo.sequence = card.getSequence();
        cardInfo.isDefault = String.valueOf(card.isDefaultCard());
        cardInfo.cardType = card.getCardType();
        cardInfo.card = card.getCard();
        return cardInfo;
    }

    /**
     * Sets sequence to "1" on every card in the given associated group and "0" on all other cards,
     * issuing one update per row, so the next getCards lists that group first. Cards with a null
     * associatedCardId are not returned by getCards, so their sequence stays unchanged. Failures
     * are printed and swallowed, so an error partway through leaves the earlier rows already
     * updated.
     */
    public void setSequenceForGivenAssociateCardID(String associatedID) {
        try {
            List<Card> cardList = getCards();
            for (int i = 0; i < cardList.size(); i++) {
                Card card = cardList.get(i);
                if (card.getAssociatedCardId().equals(associatedID)) {
                    card.setSequence("1");
                    updateCard(card);
                } else {
                    card.setSequence("0");
                    updateCard(card);
                }
            }
        } catch (DataIntegrityFailedException e) {
            e.printStackTrace();
        } catch (DataAccessException e2) {
            e2.printStackTrace();
        }
    }

    public int getRecordCount() {
        return this.databaseManager.getRecordCount("card_info");
    }

    public int getRecordCount(String cardNumber) {
        // Counts the rows whose id column equals the argument.
        return this.databaseManager.getFilteredRecordCount("card_info", "id", cardNumber);
    }

    public List<Card> getAllCrimsonCards() throws DataAccessException {
        long startTime = System.currentTimeMillis();
        // Unlike getCards, this reads every row, including rows with no associatedCardId, and
        // orders them only by isDefault.
        List<Card> cardList = getCardFromCursor(this.databaseManager.excuteRawQuery("SELECT * FROM card_info ORDER BY isDefault DESC", null));
        long endTime = System.currentTimeMillis();
        LoggerUtility.info("performance", "time" + (endTime - startTime));
        return cardList;
    }
}
