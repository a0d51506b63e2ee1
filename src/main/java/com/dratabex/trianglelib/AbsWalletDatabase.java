/*
 * Puts the app's local storage behind one class: wallet id and status, general records, cards,
 * offers, notifications, badges, message-center messages, user profiles and Crimson card data.
 * Each method reaches storage through a DAO created for that call. DataAccessException and
 * DataIntegrityFailedException are logged and turned into a neutral result (false, null, 0 or an
 * empty list), so callers never see those two exceptions. Wallet id and status are mirrored into
 * the WalletContext singleton, and the wallet table is skipped while AppPreference reports a
 * wallet reload. Adding a card, removing a default card, or moving a default card out of "ACTIVE"
 * re-elects a default through makePaymentCardDefault.
 */
package com.dratabex.trianglelib;

import com.dratabex.trianglelib.crypto.DataIntegrityFailedException;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.accessor.BadgeInfoDAO;
import com.dratabex.trianglelib.db.accessor.CardInfoDAO;
import com.dratabex.trianglelib.db.accessor.CrimsonCardsDetailsInfoDAO;
import com.dratabex.trianglelib.db.accessor.CrimsonCardsInfoDAO;
import com.dratabex.trianglelib.db.accessor.GeneralInfoDAO;
import com.dratabex.trianglelib.db.accessor.MessageCenterInfoDAO;
import com.dratabex.trianglelib.db.accessor.NotificationInfoDAO;
import com.dratabex.trianglelib.db.accessor.OfferInfoDAO;
import com.dratabex.trianglelib.db.accessor.UserProfileInfoDAO;
import com.dratabex.trianglelib.db.accessor.WalletInfoDAO;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.db.table.UserProfilesInfo;
import com.dratabex.trianglelib.db.table.WalletInfo;
import com.dratabex.trianglelib.entity.Card;
import com.dratabex.trianglelib.entity.response.BadgeEarnedRes;
import com.dratabex.trianglelib.entity.response.BadgeRes;
import com.dratabex.trianglelib.entity.response.CrimsonCardDetailServiceResponse;
import com.dratabex.trianglelib.entity.response.LoyaltyCardRes;
import com.dratabex.trianglelib.entity.response.MessageCenterRes;
import com.dratabex.trianglelib.entity.response.Notification;
import com.dratabex.trianglelib.entity.response.OfferResNew;
import com.dratabex.trianglelib.entity.response.PaymentCardRes;
import com.dratabex.trianglelib.entity.response.PaymentCardRes_Ext.PaymentTokenRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declares no fields. All state lives in the database tables, the WalletContext singleton and
 * AppPreference, so subclasses inherit behaviour only.
 */
public abstract class AbsWalletDatabase {

    /**
     * Returns the id of the row the wallet DAO yields. "0" means no wallet: it is returned when no
     * row exists, when the read fails, or when the stored id is null, so callers always get a
     * non-null string.
     */
    public String getWalletId() {
        String walletId = "0";

        // open database
        WalletInfoDAO walletInfoDAO = new WalletInfoDAO(WalletContext.getInstance().getApplicationContext());
        try {
            WalletInfo walletInfo = walletInfoDAO.getWalletInfo();
            if (walletInfo != null) {

                walletId = walletInfo.getId();
            }
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        }

        // Covers a row that exists but holds a null id, which the earlier null check on walletInfo
        // does not catch.
        if (walletId == null) {
            walletId = "0";
        }

        return walletId;
    }

    /**
     * Same pattern as getWalletId, with "" as the fallback. A missing row, a failed read and a
     * null stored status all give an empty string.
     */
    public String getWalletStatus() {
        String walletStatus = "";

        // open database
        WalletInfoDAO walletInfoDAO = new WalletInfoDAO(WalletContext.getInstance().getApplicationContext());
        try {
            WalletInfo walletInfo = walletInfoDAO.getWalletInfo();
            if (walletInfo != null) {
                walletStatus = walletInfo.getStatus();
            }
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        }

        if (walletStatus == null) {
            walletStatus = "";
        }

        return walletStatus;
    }

    /**
     * Unlike the two getters above, this passes null through: it returns null both when no row
     * exists and when the read fails, so callers must null-check.
     */
    public WalletInfo getWalletInfo() {
        WalletInfo walletInfo = null;

        // open database
        WalletInfoDAO walletInfoDAO = new WalletInfoDAO(WalletContext.getInstance().getApplicationContext());
        try {
            walletInfo = walletInfoDAO.getWalletInfo();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        }

        return walletInfo;
    }

    /**
     * Writes the new id to the wallet row together with whatever status WalletContext holds at
     * that moment, not the status stored in the database. While AppPreference.isReloadWallet() is
     * true, the table is left untouched and only the in-memory context changes.
     */
    public void setWalletId(String walletId) {

        if (!AppPreference.getInstance().isReloadWallet()) {
            WalletInfoDAO walletInfoDAO = new WalletInfoDAO(WalletContext.getInstance().getApplicationContext());
            walletInfoDAO.setWalletStatus(walletId, WalletContext.getInstance().getWalletStatus());
        }


        // The context is updated even in reload mode, so during a reload the in-memory id can
        // differ from the stored row.
        WalletContext.getInstance().setWalletID(walletId);
        LoggerUtility.debug("walletId = ", walletId);
    }

    /**
     * Mirror of setWalletId. The row is written with the id WalletContext currently holds, so the
     * status is stored against whatever id the context carries when this runs.
     */
    public void setWalletStatus(String walletStatus) {

        if (!AppPreference.getInstance().isReloadWallet()) {
            WalletInfoDAO walletInfoDAO = new WalletInfoDAO(WalletContext.getInstance().getApplicationContext());
            walletInfoDAO.setWalletStatus(WalletContext.getInstance().getWalletID(), walletStatus);
        }

        WalletContext.getInstance().setWalletStatus(walletStatus);
        LoggerUtility.debug("walletStatus = ", walletStatus);
    }


    /**
     * Writes id and status together, so neither value is taken from WalletContext. The reload-mode
     * skip is the same as in the single-field setters.
     */
    public void setWalletInfo(String walletId, String walletStatus) {
        if (!AppPreference.getInstance().isReloadWallet()) {
            WalletInfoDAO walletInfoDAO = new WalletInfoDAO(WalletContext.getInstance().getApplicationContext());
            walletInfoDAO.setWalletStatus(walletId, walletStatus);
        }

        WalletContext.getInstance().setWalletID(walletId);
        WalletContext.getInstance().setWalletStatus(walletStatus);
        LoggerUtility.debug("walletId = ", walletId);
        LoggerUtility.debug("walletStatus = ", walletStatus);
    }

    /**
     * Method to save or update a record in the general info table
     */
    public boolean saveOrUpdateGeneralInfo(GeneralInfo info) {
        // True only when saveOrUpdate returns normally. Any exception other than the two storage
        // ones propagates to the caller.
        try {
            GeneralInfoDAO generalInfoDAO = new GeneralInfoDAO();
            generalInfoDAO.saveOrUpdate(info);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Methods to delete any GeneralInfo record
     *
     * @param entityType
     * @return
     */
    public boolean deleteGeneralInfo(String entityType) {
        // True means the delete call returned. Whether a record for entityType existed is not
        // reported.
        try {
            GeneralInfoDAO generalInfoDAO = new GeneralInfoDAO();
            generalInfoDAO.delete(entityType);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Method to get general info
     *
     * @param entityType
     * @return
     */
    public GeneralInfo getGeneralInfo(String entityType) {
        // Null is returned on either storage exception, and a caller cannot tell that apart from a
        // null coming from the DAO.
        try {
            GeneralInfoDAO generalInfoDAO = new GeneralInfoDAO();
            return generalInfoDAO.getValueByEntityType(entityType);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return null;
    }


    /**
     * Upserts by card id. An existing row keeps its own fields, such as the default flag and
     * sequence, and only receives the new payload from card.getCard(). An unknown id is inserted
     * as given. After either branch makePaymentCardDefault runs, so adding or refreshing any card
     * can move the default flag. Its result is ignored, and true is returned once the card write
     * succeeds.
     */
    public boolean addOrUpdateCard(Card card) {
        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            Card cardRow = cardInfoDAO.getCard(card.getId());
            if (cardRow != null) {
                cardRow.setCard(card.getCard());
                cardInfoDAO.updateCard(cardRow);
            } else {
                cardInfoDAO.addCard(card);
            }
            makePaymentCardDefault();
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }


    /**
     * Replaces the payment token inside a stored payment card's payload and writes the row back.
     * Returns false when the id is unknown, when the stored payload is not a PaymentCardRes (a
     * loyalty card, for example), or on a storage exception.
     */
    public boolean updatePaymentToken(String cardId, PaymentTokenRes paymentTokenRes) {
        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            Card cardRow = cardInfoDAO.getCard(cardId);
            if (cardRow != null && cardRow.getCard() instanceof PaymentCardRes) {
                PaymentCardRes paymentCardRes = (PaymentCardRes) cardRow.getCard();
                paymentCardRes.setPaymentToken(paymentTokenRes);
                cardInfoDAO.updateCard(cardRow);
                return true;
            }
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Sets the status string on a payment or loyalty payload and writes the row. When the card was
     * default and the new state is not "ACTIVE", a new default is elected after the write.
     * Example: default payment card X set to "CARD_NOT_ACTIVATED" is still eligible in
     * makePaymentCardDefault, so X is chosen again if it is the first eligible payment card.
     */
    public boolean updateCardState(String cardId, String cardState) {
        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            Card cardRow = cardInfoDAO.getCard(cardId);
            // Sampled before the status changes, because afterwards the stored row would no longer
            // show the old state. The default flag on this card is not cleared here.
            Boolean isDefCard = false;
            if (cardRow != null && cardRow.isDefaultCard() && !cardState.equals("ACTIVE")) {
                isDefCard = true;
            }
            if (cardRow != null && cardRow.getCard() instanceof PaymentCardRes) {
                PaymentCardRes paymentCardRes = (PaymentCardRes) cardRow.getCard();
                paymentCardRes.setStatus(cardState);
                cardInfoDAO.updateCard(cardRow);
                if (isDefCard) {
                    makePaymentCardDefault();
                }
                return true;
            } else if (cardRow != null && cardRow.getCard() instanceof LoyaltyCardRes) {
                LoyaltyCardRes loyaltyCardRes = (LoyaltyCardRes) cardRow.getCard();
                loyaltyCardRes.setStatus(cardState);
                cardInfoDAO.updateCard(cardRow);
                if (isDefCard) {
                    makePaymentCardDefault();
                }
                return true;
            }
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }


    /**
     * Moves the default flag to cardId in three steps. First the current default is un-flagged and
     * written. Then the target is flagged and written. Finally its sequence key goes to
     * setSequenceForGivenAssociateCardID. If cardId is already the default, it returns true at
     * once with no writes.
     */
    public boolean makeDefaultCard(String cardId) {
        try {
            LoggerUtility.println("---------------------Before MakeDefault-----------------------------------");
            CardInfoDAO cardInfoDAO = new CardInfoDAO();

            Card defCard = cardInfoDAO.getDefaultCard();

            if (defCard != null) {
                if (defCard.getId().equals(cardId)) {
                    return true;
                }
                defCard.setDefaultCard(false);
                cardInfoDAO.updateCard(defCard);
            }

            // cardId must name a stored card, because the lookup result is used without a null
            // check.
            Card nextDefaultCard = cardInfoDAO.getCard(cardId);
            nextDefaultCard.setDefaultCard(true);
            cardInfoDAO.updateCard(nextDefaultCard);
            String associatedCardId = null;
            // A loyalty card supplies the id of its associated card. Any other payload is cast to
            // PaymentCardRes and supplies its own id. So the sequence update is keyed by the
            // loyalty card's associated id or the payment card's id.
            if (nextDefaultCard.getCard() instanceof LoyaltyCardRes) {
                LoyaltyCardRes loyaltyCardRes = (LoyaltyCardRes) nextDefaultCard.getCard();
                associatedCardId = loyaltyCardRes.getAssociatedCardId();

            } else {
                PaymentCardRes paymentCardRes = (PaymentCardRes) nextDefaultCard.getCard();
                associatedCardId = paymentCardRes.getId();

            }

            // decide sequence
            cardInfoDAO.setSequenceForGivenAssociateCardID(associatedCardId);
            cardInfoDAO.getCards();
            // The list is re-read only to log each row's id, associated id, type, default flag and
            // sequence after the change.
            List<Card> mycards = cardInfoDAO.getCards();
            for (int i = 0; i < mycards.size(); i++) {
                Card myCard = mycards.get(i);
                LoggerUtility.println("CardRow : " + myCard.getId() + "," + myCard.getAssociatedCardId() + "," + myCard.getCardType() + "," + myCard.isDefaultCard() + "," + myCard.getSequence());
            }
            LoggerUtility.println("------------------After MakeDefault-----------------------------------");
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Elects a default from the stored list in the order the DAO returns it. The first card whose
     * payload status is "ACTIVE", loyalty or payment, is flagged and its sequence key is passed to
     * the DAO. If no card is default afterwards, the first card is flagged instead. Returns false
     * for a null or empty list, true otherwise.
     */
    public boolean makeDefaultCard() {
        try {

            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            List<Card> cards = cardInfoDAO.getCards();
            LoggerUtility.println("--------------------Before MakeDefault-----------------------------------");
            if (cards != null && cards.size() != 0) {
                for (int i = 0; i < cards.size(); i++) {
                    Card card = cards.get(i);
                    // Any payload that is not a LoyaltyCardRes is cast to PaymentCardRes in the
                    // else branch, so the list must hold only these two kinds.
                    if (card.getCard() instanceof LoyaltyCardRes) {
                        LoyaltyCardRes loyaltyCardRes = (LoyaltyCardRes) card.getCard();
                        if (loyaltyCardRes.getStatus().equals("ACTIVE")) {
                            card.setDefaultCard(true);
                            cardInfoDAO.updateCard(card);
                            // When a later card wins, only the card at index 0 is un-flagged.
                            // Example: with A at index 0 (default, not active) and B (ACTIVE), B
                            // is flagged and A cleared. A default flag on any other position is
                            // not touched.
                            if (i != 0) {
                                Card firstCard = cards.get(0);
                                firstCard.setDefaultCard(false);
                                cardInfoDAO.updateCard(firstCard);
                            }
                            // Loyalty winners pass their associated card id, matching the keying
                            // used by makeDefaultCard(String).
                            cardInfoDAO.setSequenceForGivenAssociateCardID(loyaltyCardRes.getAssociatedCardId());
                            break;
                        }
                    } else {
                        PaymentCardRes paymentCardRes = (PaymentCardRes) card.getCard();
                        if (paymentCardRes.getStatus().equals("ACTIVE")) {
                            card.setDefaultCard(true);
                            cardInfoDAO.updateCard(card);
                            if (i != 0) {
                                Card firstCard = cards.get(0);
                                firstCard.setDefaultCard(false);
                                cardInfoDAO.updateCard(firstCard);
                            }
                            cardInfoDAO.setSequenceForGivenAssociateCardID(paymentCardRes.getId());
                            break;
                        }
                    }
                }


                // Re-read after the loop's writes so the fallback sees the stored flags. The
                // fallback fires only when no ACTIVE card was found and nothing is default. In
                // that case the first card becomes default, and its getAssociatedCardId() keys the
                // sequence.
                cards = cardInfoDAO.getCards();
                Card defaultCard = cardInfoDAO.getDefaultCard();
                if (defaultCard == null && cards.size() > 0) {
                    Card firstCard = cards.get(0);
                    firstCard.setDefaultCard(true);
                    cardInfoDAO.updateCard(firstCard);
                    cardInfoDAO.setSequenceForGivenAssociateCardID(firstCard.getAssociatedCardId());
                }

                for (int i = 0; i < cards.size(); i++) {
                    Card myCard = cards.get(i);
                    LoggerUtility.println("CardRow : " + myCard.getId() + "," + myCard.getAssociatedCardId() + "," + myCard.getCardType() + "," + myCard.isDefaultCard() + "," + myCard.getSequence());
                }
                LoggerUtility.println("-----------------------After MakeDefault-----------------------------------");
                return true;
            }
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Same election as makeDefaultCard(), but only payment cards qualify, with status "ACTIVE" or
     * "CARD_NOT_ACTIVATED". Loyalty cards are skipped. There is no fallback: when no payment card
     * qualifies, no flag changes, yet a non-empty list still returns true. Called from
     * addOrUpdateCard, removeCard and updateCardState.
     */
    public boolean makePaymentCardDefault() {
        try {

            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            List<Card> cards = cardInfoDAO.getCards();
            LoggerUtility.println("--------------------Before MakePaymentCardDefault-----------------------------------");
            if (cards != null && cards.size() != 0) {
                for (int i = 0; i < cards.size(); i++) {
                    Card card = cards.get(i);
                    if (card.getCard() instanceof PaymentCardRes) {
                        PaymentCardRes paymentCardRes = (PaymentCardRes) card.getCard();
                        // Example: for [L1 loyalty and default, P1 with another status, P2
                        // "CARD_NOT_ACTIVATED"], the loop skips L1 and P1, flags P2 at index 2,
                        // and clears L1 at index 0.
                        if (paymentCardRes.getStatus().equals("ACTIVE") || paymentCardRes.getStatus().equals("CARD_NOT_ACTIVATED")) {
                            card.setDefaultCard(true);
                            cardInfoDAO.updateCard(card);
                            if (i != 0) {
                                Card firstCard = cards.get(0);
                                firstCard.setDefaultCard(false);
                                cardInfoDAO.updateCard(firstCard);
                                // The change flag is raised in AppPreference only on this path,
                                // when the winner is not the first card. It is not raised when the
                                // card at index 0 is chosen.
                                AppPreference.getInstance().setDefaultCardChange(true);
                            }
                            cardInfoDAO.setSequenceForGivenAssociateCardID(paymentCardRes.getId());
                            break;
                        }
                    }
                }
                // Fresh read used only for the log dump below.
                List<Card> updatedCards = cardInfoDAO.getCards();
                for (int i = 0; i < updatedCards.size(); i++) {
                    Card myCard = updatedCards.get(i);
                    LoggerUtility.println("CardRow in makePaymentCardDefault: " + myCard.getId() + "," + myCard.getAssociatedCardId() + "," + myCard.getCardType() + "," + myCard.isDefaultCard() + "," + myCard.getSequence());
                }

                LoggerUtility.println("-----------------------After MakePaymentCardDefault-----------------------------------");
                return true;
            }
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Loyalty counterpart: the first loyalty card with status "ACTIVE" wins and keys the sequence
     * by its associated card id. Unlike makePaymentCardDefault, it keeps the fallback of
     * makeDefaultCard(), flagging the first card of any kind when nothing is default afterwards.
     */
    public boolean makeLoyaltyCardDefault() {
        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            List<Card> cards = cardInfoDAO.getCards();
            LoggerUtility.println("--------------------Before MakeLoyaltyCardDefault-----------------------------------");
            if (cards != null && cards.size() != 0) {
                for (int i = 0; i < cards.size(); i++) {
                    Card card = cards.get(i);
                    if (card.getCard() instanceof LoyaltyCardRes) {
                        LoyaltyCardRes loyaltyCardRes = (LoyaltyCardRes) card.getCard();
                        if (loyaltyCardRes.getStatus().equals("ACTIVE")) {
                            card.setDefaultCard(true);
                            cardInfoDAO.updateCard(card);
                            if (i != 0) {
                                Card firstCard = cards.get(0);
                                firstCard.setDefaultCard(false);
                                cardInfoDAO.updateCard(firstCard);
                            }
                            cardInfoDAO.setSequenceForGivenAssociateCardID(loyaltyCardRes.getAssociatedCardId());
                            break;
                        }
                    }
                }
                // The fallback fires only when the card rows hold no default at all. An existing
                // default on a payment card is kept when no loyalty card is ACTIVE.
                cards = cardInfoDAO.getCards();
                Card defaultCard = cardInfoDAO.getDefaultCard();
                if (defaultCard == null && cards.size() > 0) {
                    Card firstCard = cards.get(0);
                    firstCard.setDefaultCard(true);
                    cardInfoDAO.updateCard(firstCard);
                    cardInfoDAO.setSequenceForGivenAssociateCardID(firstCard.getAssociatedCardId());
                }
                for (int i = 0; i < cards.size(); i++) {
                    Card myCard = cards.get(i);
                    LoggerUtility.println("CardRow in makeLoyaltyCardDefault: " + myCard.getId() + "," + myCard.getAssociatedCardId() + "," + myCard.getCardType() + "," + myCard.isDefaultCard() + "," + myCard.getSequence());
                }
                LoggerUtility.println("-----------------------After MakeLoyaltyCardDefault-----------------------------------");
                return true;
            }
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * The default flag is read from the caller's object before the row is deleted, not from the
     * stored row. Re-election runs through makePaymentCardDefault and its result is ignored, so
     * true only means the delete call returned.
     */
    public boolean removeCard(Card card) {
        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            boolean isDefault = card.isDefaultCard();
            cardInfoDAO.removeCard(card.getId());
            if (isDefault) {
                makePaymentCardDefault();
            }
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Method to query all cards from card info table
     *
     * @return card list
     */
    public List<Card> getAllCards() {
        // A new list is returned in every case, empty when the read fails. Callers may add to or
        // remove from it and need no null check.
        List<Card> cards = new ArrayList<>();

        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            cards.addAll(cardInfoDAO.getCards());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return cards;
    }

    /**
     * Same contract as getAllCards, limited to what the DAO's getPaymentCards returns.
     */
    public List<Card> getAllPaymentCards() {
        List<Card> cards = new ArrayList<>();

        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            cards.addAll(cardInfoDAO.getPaymentCards());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return cards;
    }

    /**
     * Same contract as getAllCards, limited to what the DAO's getLoyaltyCards returns.
     */
    public List<Card> getAllLoyaltyCards() {
        List<Card> cards = new ArrayList<>();

        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            cards.addAll(cardInfoDAO.getLoyaltyCards());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return cards;
    }

    /**
     * Returns the row the DAO reports as default, or null on failure. Callers cannot tell a failed
     * read from having no default.
     */
    public Card getDefaultCard() {
        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            return cardInfoDAO.getDefaultCard();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return null;
    }

    /**
     * Method to query cards for the given associated card id
     *
     * @return card list, or null on failure
     */
    public List<Card> getCardsForGivenAssociateID(String associatedID) {
        // Unlike the getAll methods, the DAO's list is returned here without being copied into a
        // new one.
        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            return cardInfoDAO.getCardsForAssociateID(associatedID);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return null;
    }

    /**
     * Returns null on failure. For an unknown id it returns whatever the DAO's getCard gives,
     * which addOrUpdateCard and updatePaymentToken treat as null.
     */
    public Card getCardById(String cardId) {
        Card card = null;
        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            card = cardInfoDAO.getCard(cardId);

        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return card;
    }


    /**
     * Method to cache offer info
     *
     * @param offer
     * @return
     */
    public boolean addOffer(OfferResNew offer) {

        // All three branches make the same saveOrUpdate call, so interrupt offers, offers with
        // both display dates set, and all others are stored alike. offer.getType() is read first,
        // so the type must be set.
        try {
            OfferInfoDAO offerInfoDAO = new OfferInfoDAO();
            if (offer.getType().equals("INTERRUPT_OFFER")) {
                offerInfoDAO.saveOrUpdate(offer);
            } else if (offer.getDisplayStartDate() != 0 && offer.getDisplayEndDate() != 0) {
                offerInfoDAO.saveOrUpdate(offer);
            } else {
                offerInfoDAO.saveOrUpdate(offer);
            }
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Method to query all offers from offer info table
     *
     * @return offer info list
     */
    public List<OfferResNew> getAllOffer() {
        // New list on each call, empty when the read fails.
        List<OfferResNew> offerInfos = new ArrayList<>();

        try {
            OfferInfoDAO offerInfoDAO = new OfferInfoDAO();
            offerInfos.addAll(offerInfoDAO.getOffers());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return offerInfos;
    }

    /**
     * Filters in memory: loads every cached offer and keeps those whose registered product
     * reference equals cardNumber exactly. A null cardNumber returns an empty list without reading
     * storage. Example: references "1234", null and "1234 " with cardNumber "1234" keep only the
     * first.
     */
    public ArrayList<OfferResNew> getOfferById(String cardNumber) {
        ArrayList<OfferResNew> targetOffers = new ArrayList<OfferResNew>();
        if (cardNumber != null) {
            //get all the offer from database
            ArrayList<OfferResNew> allOffers = (ArrayList<OfferResNew>) this.getAllOffer();
            for (OfferResNew info : allOffers) {
                String productRefersnce = info.getRegisteredProductReference();
                if (productRefersnce != null) {
                    if (productRefersnce.equals(cardNumber)) {
                        targetOffers.add(info);
                    }
                }
            }
        }
        return targetOffers;
    }

    /**
     * Complement of getOfferById: keeps offers tied to no product, meaning a null or empty
     * reference. A reference made only of spaces counts as tied.
     */
    public ArrayList<OfferResNew> getOfferGeneral() {
        ArrayList<OfferResNew> targetOffers = new ArrayList<OfferResNew>();
        //get all the offer from database
        ArrayList<OfferResNew> allOffers = (ArrayList<OfferResNew>) this.getAllOffer();
        for (OfferResNew info : allOffers) {
            String productRefersnce = info.getRegisteredProductReference();
            //keep offers which have no product reference
            if (productRefersnce == null || productRefersnce.equals("")) {
                targetOffers.add(info);
            }

        }
        return targetOffers;
    }

    /**
     * Method to get saved offers from offer info
     *
     * @return saved offer info list
     */
    public List<OfferResNew> getSavedOffer() {
        // New list on each call, empty when the read fails.
        List<OfferResNew> savedOffers = new ArrayList<>();

        try {
            OfferInfoDAO offerInfoDAO = new OfferInfoDAO();
            savedOffers.addAll(offerInfoDAO.getSavedOffers());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return savedOffers;
    }

    /**
     * Same as getSavedOffer, with the filtering by cardId done inside the DAO.
     */
    public List<OfferResNew> getSavedOfferByCardId(String cardId) {
        List<OfferResNew> savedOffers = new ArrayList<>();

        try {
            OfferInfoDAO offerInfoDAO = new OfferInfoDAO();
            savedOffers.addAll(offerInfoDAO.getSavedOffersByCardId(cardId));
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return savedOffers;
    }

    /**
     * Method to query all offers from offer info table those has not been synced with server.
     *
     * @return
     */
    public List<OfferResNew> getOffersTobeSync() {
        // Empty on failure, which callers cannot tell apart from there being nothing to sync.
        List<OfferResNew> offersToBeSync = new ArrayList<>();

        try {
            OfferInfoDAO offerInfoDAO = new OfferInfoDAO();
            offersToBeSync.addAll(offerInfoDAO.getOffersTobeSync());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return offersToBeSync;
    }

    /**
     * Method to update offer info.
     *
     * @param offer
     */
    public void updateOffer(OfferResNew offer) {

        // Only the DAO's updateOfferSaveStatus is called. Failures are logged, and the void return
        // gives the caller no signal.
        try {
            OfferInfoDAO offerInfoDAO = new OfferInfoDAO();
            offerInfoDAO.updateOfferSaveStatus(offer);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * Method to reset offer sync flag
     */
    public void resetOfferSyncStatus(List<OfferResNew> offerUnselectedList) {

        // The whole list is handed to the DAO in one call. Failures are logged only.
        try {
            OfferInfoDAO offerInfoDAO = new OfferInfoDAO();
            offerInfoDAO.resetOfferSyncStatus(offerUnselectedList);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * Method to delete offer from cache
     *
     * @param offerIds
     */
    public void deleteOffer(String[] offerIds) {
        // The ids array is passed to the DAO unchanged. deleteOfferbyCardId can pass arrays with
        // null entries.
        try {
            OfferInfoDAO offerInfoDAO = new OfferInfoDAO();
            offerInfoDAO.remove(offerIds);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }


    /**
     * Collects the ids of offers whose reference equals productReference and removes them with one
     * deleteOffer call. The array is sized to all offers, so unmatched slots stay null: 5 cached
     * offers with 2 matches give [id1, id2, null, null, null]. A null productReference does
     * nothing.
     */
    public void deleteOfferbyCardId(String productReference) {

        if (productReference != null) {
            //get all the offer from database
            ArrayList<OfferResNew> allOffers = (ArrayList<OfferResNew>) getAllOffer();
            String[] offerId = new String[allOffers.size()];
            int i = 0;
            for (OfferResNew info : allOffers) {
                String refer = info.getRegisteredProductReference();
                if (refer != null) {
                    if (refer.equals(productReference)) {
                        offerId[i] = info.getOfferId();
                        i++;
                    }
                }
            }
            // Runs even when no offer matches, in which case every entry in the array is null.
            deleteOffer(offerId);
        }
    }

    /**
     * Method to get an offer from cache by its offer id
     *
     * @param oId
     */
    public OfferResNew getOfferbyOfferId(String oId) {
        // Null on either storage exception.
        try {
            OfferInfoDAO offerInfoDAO = new OfferInfoDAO();
            return offerInfoDAO.getOfferByOfferId(oId);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return null;
    }

    /**
     * Method to add notification to in-box
     *
     * @param notificationInfo
     * @return
     */
    public boolean addNotification(Notification notificationInfo) {


        // True once saveOrUpdate returns. Reward notifications go through addRewardNotification
        // and the DAO's saveReward instead.
        try {
            NotificationInfoDAO inboxInfoDAO = new NotificationInfoDAO();
            inboxInfoDAO.saveOrUpdate(notificationInfo);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Method to add reward notification to in-box
     *
     * @param notificationInfo
     * @return
     */
    public boolean addRewardNotification(Notification notificationInfo) {


        try {
            NotificationInfoDAO inboxInfoDAO = new NotificationInfoDAO();
            inboxInfoDAO.saveReward(notificationInfo);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Method to query all notification from In-box info table
     *
     * @return all notifications
     */
    public List<Notification> getAllNotification() {
        // Collections.sort uses Notification's own compareTo, so the result follows that ordering
        // rather than the DAO's. The list is new and empty on failure.
        List<Notification> noti = new ArrayList<>();

        try {
            NotificationInfoDAO inboxInfoDAO = new NotificationInfoDAO();
            noti.addAll(inboxInfoDAO.getNotifications());
            Collections.sort(noti);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return noti;
    }

    /**
     * Method to query all reward notification from In-box info table
     *
     * @return all reward notifications
     */
    public List<Notification> getAllRewardNotification() {
        // Reward notifications, sorted by the same natural ordering as getAllNotification.
        List<Notification> noti = new ArrayList<>();

        try {
            NotificationInfoDAO inboxInfoDAO = new NotificationInfoDAO();
            noti.addAll(inboxInfoDAO.getRewardNotifications());
            Collections.sort(noti);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return noti;
    }

    /**
     * Method to get newly earned badges
     *
     * @return
     */
    public List<BadgeRes> getEarnedBadges() {
        // Uses the DAO's getNewEarnedBadges. getAllEarnedBadges below uses getEarnedBadges
        // instead.
        List<BadgeRes> earnedBadges = new ArrayList<>();

        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            earnedBadges.addAll(badgeInfoDAO.getNewEarnedBadges());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return earnedBadges;
    }

    /**
     * Method to delete expired notification
     *
     * @param dateInMs
     */
    public void deleteExpiredNotification(long dateInMs) {

        // dateInMs is passed through unchanged, and the cutoff is applied inside the DAO. Failures
        // are logged only.
        try {
            NotificationInfoDAO inboxInfoDAO = new NotificationInfoDAO();
            inboxInfoDAO.deleteExpiredNotification(dateInMs);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * Method to delete notification
     *
     * @param notificationIds
     */
    public void deleteNotification(String[] notificationIds) {

        // Ids are passed to the DAO unchanged. Failures are logged only.
        try {
            NotificationInfoDAO inboxInfoDAO = new NotificationInfoDAO();
            inboxInfoDAO.remove(notificationIds);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * Methods to add new badge meta-data in cache
     *
     * @param badgeInfo
     * @return
     */
    public boolean addOrUpdateBadge(BadgeRes badgeInfo, boolean isNew) {


        // isNew travels with the badge to the DAO. True only reports that the call returned.
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            badgeInfoDAO.addOrUpdate(badgeInfo, isNew);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * The boolean reports only whether storage threw one of the two exceptions. It does not report
     * the outcome of any check the DAO makes for the given time.
     */
    public boolean validateBadgeMetaData(long time) {

        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            badgeInfoDAO.validateBadgeMetaData(time);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * As with validateBadgeMetaData, true means the DAO call completed, not that any badge passed
     * a check.
     */
    public boolean validateAfterEarnedBadges() {

        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            badgeInfoDAO.validateAfterEarnedBadges();
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * scannedWeek is passed to the DAO as is. True only means no storage exception was thrown.
     */
    public boolean validateNewBadges(long scannedWeek) {

        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            badgeInfoDAO.validateNewBadges(scannedWeek);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * badgedId is passed unchanged. True only means the DAO call returned.
     */
    public boolean resetNewBadges(String badgedId) {

        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            badgeInfoDAO.resetNewBadges(badgedId);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Method to return new badges count
     *
     * @return
     */
    public int getNewBadgesCount() {

        // 0 is returned on failure, which reads the same as having no new badges.
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            return badgeInfoDAO.getNewBadgesCount();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return 0;
    }

    /**
     * Methods to add new badge earned in cache
     *
     * @param badge
     * @return
     */
    public boolean updateBadgeEarned(BadgeEarnedRes badge, boolean isNew) {


        // isNew is passed through with the earned badge. The boolean covers only the two storage
        // exceptions.
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            badgeInfoDAO.updateBadgeEarned(badge, isNew);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * get badge by badge code
     *
     * @param badgeCode
     * @return
     */
    public BadgeRes getBadgeByBadgeCode(String badgeCode) {


        // Null on either storage exception.
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            return badgeInfoDAO.getBadgeByBadgeCode(badgeCode);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return null;
    }

    /**
     * Null on either storage exception.
     */
    public BadgeRes getLastEarnedBadge() {

        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            return badgeInfoDAO.getLastEarnedBadge();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return null;
    }

    /**
     * Methods to get all earned badges
     *
     * @return
     */
    public List<BadgeRes> getAllEarnedBadges() {

        // New list, empty on failure. It holds the DAO's getEarnedBadges result, not only the new
        // ones.
        List<BadgeRes> earnedBadges = new ArrayList<>();
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            earnedBadges.addAll(badgeInfoDAO.getEarnedBadges());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return earnedBadges;
    }

    /**
     * pointsBalance goes to the DAO, which selects the locked badges for that balance. An empty
     * list means either no such badges or a failed read.
     */
    public List<BadgeRes> getAllLockedBadges(long pointsBalance) {

        List<BadgeRes> lockedBadges = new ArrayList<>();
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            lockedBadges.addAll(badgeInfoDAO.getLockedBadges(pointsBalance));
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return lockedBadges;
    }

    /**
     * expiredTime is passed through unchanged. Failures are logged only.
     */
    public void deleteExpiredBadges(long expiredTime) {
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            badgeInfoDAO.deleteExpiredBadges(expiredTime);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * 0 on failure, indistinguishable from no earned badges.
     */
    public int getEarnedBadgeCount() {
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            return badgeInfoDAO.getEarnedBadgeCount();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return 0;
    }

    /**
     * Reward counterpart of updateBadgeEarned, calling the DAO's updateRewardBadgeEarned.
     */
    public boolean updateRewardBadgeEarned(BadgeEarnedRes badge, boolean isNew) {
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            badgeInfoDAO.updateRewardBadgeEarned(badge, isNew);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Calls DeleteAllBadgeEarned. deleteAllBadge below calls deleteAllBadges, a separate DAO
     * method.
     */
    public void deleteAllBadgeEarned() {
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            badgeInfoDAO.DeleteAllBadgeEarned();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * Failures are logged only; the caller gets no signal.
     */
    public void deleteAllBadge() {
        try {
            BadgeInfoDAO badgeInfoDAO = new BadgeInfoDAO();
            badgeInfoDAO.deleteAllBadges();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * Clears notifications through deleteAllNotificationTable. Message-center messages are cleared
     * separately by deleteAllMessages.
     */
    public void deleteAllNotification() {
        try {
            NotificationInfoDAO notificationInfoDAO = new NotificationInfoDAO();
            notificationInfoDAO.deleteAllNotificationTable();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * True once saveOrUpdate returns for the message.
     */
    public boolean addMessageCenter(MessageCenterRes messageCenterRes) {


        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            messageDao.saveOrUpdate(messageCenterRes);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }


    /**
     * Total from the DAO's getRecordCount. 0 on failure.
     */
    public int getMessageCenterCount() {
        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            return messageDao.getRecordCount();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return 0;
    }
    /**
     * Count from the DAO's getUnreadMessageCount. 0 on failure.
     */
    public int getUnreadMessageCenterCount() {
        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            return messageDao.getUnreadMessageCount();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return 0;
    }

     /**
      * New list of every message, empty on failure.
      */
     public List<MessageCenterRes> getAllMessageCenter() {
        List<MessageCenterRes> inboxMessages = new ArrayList<>();
        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            inboxMessages.addAll(messageDao.getAllMessageCenterMsg());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return inboxMessages;
    }


    /**
     * Inbox subset from getInboxMessageCenterMsg, copied into a new list.
     */
    public List<MessageCenterRes> getAllInboxMessageCenter() {
        List<MessageCenterRes> inboxMessages = new ArrayList<>();
        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            inboxMessages.addAll(messageDao.getInboxMessageCenterMsg());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return inboxMessages;
    }

    /**
     * Returns message ids only, not messages, in a new ArrayList. The list is empty on failure.
     */
    public ArrayList<String> getAllUnreadInboxMessageCenter() {

        ArrayList<String> messageIds = new ArrayList<>();
        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            messageIds.addAll(messageDao.getUnreadInboxMessagesCenterID());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return messageIds;
    }

    /**
     * Saved-message counterpart of getAllUnreadInboxMessageCenter, also returning ids only.
     */
    public ArrayList<String> getAllUnreadSavedMessageCenter() {
        ArrayList<String> messageIds = new ArrayList<>();
        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            messageIds.addAll(messageDao.getUnreadSavedMessagesCenterID());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return messageIds;
    }


    /**
     * Saved subset from getSavedMessageCenterMsg, copied into a new list.
     */
    public List<MessageCenterRes> getAllSavedMessageCenter() {
        List<MessageCenterRes> savedMessages = new ArrayList<>();
        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            savedMessages.addAll(messageDao.getSavedMessageCenterMsg());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return savedMessages;
    }
    /**
     * Failures are logged only; the caller gets no signal.
     */
    public void deleteMessageById(String messageID) {

        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            messageDao.deleteMessageByID(messageID);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * isSaved is a String passed to the DAO unchanged, and the values it accepts are decided
     * there.
     */
    public void updateMessageById(String messageId, String isSaved) {

        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            messageDao.updateMessageCenterISsaved(messageId, isSaved);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * isRead is a String passed unchanged, in the same way as isSaved in updateMessageById.
     */
    public void updateMessageReadStatusById(String messageId, String isRead) {

        try {
            MessageCenterInfoDAO messageDao = new MessageCenterInfoDAO();
            messageDao.updateMessageReadStatus(messageId, isRead);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * Plain insert: unlike addOrUpdateCard, there is no lookup by id and no default election, so
     * handling an id that already exists is left to the DAO.
     */
    public boolean crimson_addCard(Card card) {

        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            cardInfoDAO.addCard(card);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Reads through getAllCrimsonCards rather than the getCards used by the other card methods.
     */
    public List<Card> crimson_getAllCards() {
        List<Card> cards = new ArrayList<>();

        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            cards.addAll(cardInfoDAO.getAllCrimsonCards());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return cards;
    }

    /**
     * Same shape as removeCard, including reading the default flag from the caller's object.
     * Re-election uses crimson_makePaymentCardDefault over the Crimson list, and its result is
     * ignored.
     */
    public boolean crimson_removeCard(Card card) {
        try {
            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            boolean isDefault = card.isDefaultCard();
            cardInfoDAO.removeCard(card.getId());
            if (isDefault) {
                crimson_makePaymentCardDefault();
            }
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Flags the first card from getAllCrimsonCards as default, whatever its status. It does not
     * clear any other card's flag or call the sequence update. Returns false for a null or empty
     * list.
     */
    public boolean crimson_makePaymentCardDefault() {
        try {

            CardInfoDAO cardInfoDAO = new CardInfoDAO();
            List<Card> cards = cardInfoDAO.getAllCrimsonCards();
            if (cards != null && cards.size() != 0) {
                if (cards.size() > 0) {
                    Card firstCard = cards.get(0);
                    firstCard.setDefaultCard(true);
                    cardInfoDAO.updateCard(firstCard);
                }


                return true;
            }
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * True once the DAO insert returns.
     */
    public boolean insertUserProfileInfo(UserProfilesInfo info) {
        try {
            UserProfileInfoDAO userProfileInfoDAO = new UserProfileInfoDAO();
            userProfileInfoDAO.insertUserProfileInfo(info);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * True once the DAO delete returns. It does not say how many records were removed.
     */
    public boolean deleteAllUserProfileInfo() {

        try {
            UserProfileInfoDAO userProfileInfoDAO = new UserProfileInfoDAO();
            userProfileInfoDAO.deleteUserProfileInfo();
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * True once the DAO update returns, whether or not a matching record existed.
     */
    public boolean updateUserProfileInfo(UserProfilesInfo userProfilesInfo) {

        try {
            UserProfileInfoDAO userProfileInfoDAO = new UserProfileInfoDAO();
            userProfileInfoDAO.updateUserProfileInfo(userProfilesInfo);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * The argument goes straight to the DAO's getRecordCount. 0 on failure.
     */
    public int getRecordCount(String nonCrimsonCardCount) {
        try {
            UserProfileInfoDAO userProfileInfoDAO = new UserProfileInfoDAO();
            return userProfileInfoDAO.getRecordCount(nonCrimsonCardCount);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return 0;
    }

    /**
     * True once the DAO insert returns.
     */
    public boolean insertCrimsonCardsInfo(CrimsonCardsInfo crimsonCardsInfo) {
        try {
            CrimsonCardsInfoDAO crimsonCardsInfoDAO = new CrimsonCardsInfoDAO();
            crimsonCardsInfoDAO.insertCrimsonCardsInfo(crimsonCardsInfo);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * True once the DAO update returns.
     */
    public boolean updateCrimsonCardsInfo(CrimsonCardsInfo crimsonCardsInfo) {

        try {
            CrimsonCardsInfoDAO crimsonCardsInfoDAO = new CrimsonCardsInfoDAO();
            crimsonCardsInfoDAO.updateCrimsonCardsInfo(crimsonCardsInfo);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Calls the DAO's deleteALLCardInfo. The detail records are cleared separately by
     * deleteAllCrimsonCardsDetailsInfo.
     */
    public boolean deleteAllCrimsonCardsInfo() {

        try {
            CrimsonCardsInfoDAO crimsonCardsInfoDAO = new CrimsonCardsInfoDAO();
            crimsonCardsInfoDAO.deleteALLCardInfo();
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Stores the detail response under cardNumber through saveCardDetails.
     */
    public boolean addCrimsonCard(CrimsonCardDetailServiceResponse crimsonCardDetailServiceResponse, String cardNumber) {
        try {
            CrimsonCardsDetailsInfoDAO crimsonCardsDetailsInfoDAO = new CrimsonCardsDetailsInfoDAO();
            crimsonCardsDetailsInfoDAO.saveCardDetails(crimsonCardDetailServiceResponse, cardNumber);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * On success the DAO's list is returned directly. The empty list created first is returned
     * only on failure. getCrimsonCardDetailServiceResponseList makes the same DAO call but copies
     * the result into its own list.
     */
    public List<CrimsonCardDetailServiceResponse> getAllCrimsonCard(String cardNumber) {

        List<CrimsonCardDetailServiceResponse> crimsonCardDetailServiceResponses = new ArrayList<>();
        try {
            CrimsonCardsDetailsInfoDAO crimsonCardsDetailsInfoDAO = new CrimsonCardsDetailsInfoDAO();
            return crimsonCardsDetailsInfoDAO.getAllCrimsonCardDetails(cardNumber);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return crimsonCardDetailServiceResponses;
    }

    /**
     * Method to query the transient number count for the given card
     *
     * @return transient number count
     */
    public int getTransientCount(String cardNumber) {

        // 0 on failure, which reads the same as no transient numbers for cardNumber.
        try {
            CrimsonCardsDetailsInfoDAO crimsonCardsDetailsInfoDAO = new CrimsonCardsDetailsInfoDAO();
            return crimsonCardsDetailsInfoDAO.getTransientNumberCount(cardNumber);
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return 0;
    }


    /**
     * Passes the response and cardNumber to the DAO's updateCardDetails. True only means the call
     * returned.
     */
    public boolean updateCrimsonCardsDetailsInfoDAO(CrimsonCardDetailServiceResponse crimsonCardDetailServiceResponse, String cardNumber) {

        try {
            CrimsonCardsDetailsInfoDAO crimsonCardsDetailsInfoDAO = new CrimsonCardsDetailsInfoDAO();
            crimsonCardsDetailsInfoDAO.updateCardDetails(crimsonCardDetailServiceResponse, cardNumber);
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Calls the DAO's deleteALLCard for the detail records.
     */
    public boolean deleteAllCrimsonCardsDetailsInfo() {

        try {
            CrimsonCardsDetailsInfoDAO crimsonCardsDetailsInfoDAO = new CrimsonCardsDetailsInfoDAO();
            crimsonCardsDetailsInfoDAO.deleteALLCard();
            return true;
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return false;
    }

    /**
     * Reads CrimsonCardsInfo records, which are separate from the Card rows that
     * crimson_getAllCards returns. New list, empty on failure.
     */
    public List<CrimsonCardsInfo> crimson_getAllCrimsonCreditCards() {
        List<CrimsonCardsInfo> crimsonCardsInfos = new ArrayList<>();

        try {
            CrimsonCardsInfoDAO crimsonCardsInfoDAO = new CrimsonCardsInfoDAO();
            crimsonCardsInfos.addAll(crimsonCardsInfoDAO.getCrimsonCardInfo());
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
        return crimsonCardsInfos;

    }

    /**
     * Same DAO call as getAllCrimsonCard, but the result is copied into a new list, so callers
     * always receive a list this method created.
     */
    public List<CrimsonCardDetailServiceResponse> getCrimsonCardDetailServiceResponseList(String cardNumber){

        List<CrimsonCardDetailServiceResponse> crimsonCardDetailServiceResponses = new ArrayList<>();
        try {
            CrimsonCardsDetailsInfoDAO crimsonCardsDetailsInfoDAO =   new CrimsonCardsDetailsInfoDAO();
            crimsonCardDetailServiceResponses.addAll(crimsonCardsDetailsInfoDAO.getAllCrimsonCardDetails(cardNumber));
        }catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }

        return crimsonCardDetailServiceResponses;
    }
    /**
     * Clears the message-center store through MessageCenterInfoDAO.deleteAllMessages. Failures are
     * logged only.
     */
    public void deleteAllMessages() {
        try {
            MessageCenterInfoDAO notificationInfoDAO = new MessageCenterInfoDAO();
            notificationInfoDAO.deleteAllMessages();
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        } catch (DataIntegrityFailedException e) {
            LoggerUtility.error(e);
        }
    }

}
