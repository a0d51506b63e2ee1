/*
 * Holds one parsed reply that bundles a payment card with a notification, the last badge earned
 * and several availability flags. Every field is marked @Expose, so Gson reads and writes all of
 * them when built to honor that annotation. The accessors only copy values in and out and check
 * nothing.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class PaymentCardBundleRes {
    @Expose
    String lastBadgeEarned;
    /**
     * Primitive boolean flags such as this one stay false when their key is absent or null in the
     * JSON, so a missing flag reads the same as an explicit false.
     */
    @Expose
    boolean badgesAvailable;
    @Expose
    boolean offersAvailable;
    @Expose
    boolean notificationsAvailable;
    /**
     * Reference fields such as this one and card stay null when the reply omits them, so callers
     * must check before use.
     */
    @Expose
    Notification notification;
    @Expose
    boolean loyaltyCardUpdated;
    @Expose
    PaymentCardRes card;
    /**
     * The JSON key is the field name interruptOfferAvailableFlag, with singular "Offer", even
     * though the accessors below say "Offers"; renaming the field would change the key Gson
     * expects.
     */
    @Expose
    boolean interruptOfferAvailableFlag;
    @Expose
    boolean killOffersAvailableFlag;

    public String getLastBadgeEarned() {
        return lastBadgeEarned;
    }

    public void setLastBadgeEarned(String lastBadgeEarned) {
        this.lastBadgeEarned = lastBadgeEarned;
    }

    public boolean isBadgesAvailable() {
        return badgesAvailable;
    }

    public void setBadgesAvailable(boolean badgesAvailable) {
        this.badgesAvailable = badgesAvailable;
    }

    public boolean isOffersAvailable() {
        return offersAvailable;
    }

    public void setOffersAvailable(boolean offersAvailable) {
        this.offersAvailable = offersAvailable;
    }

    public boolean isNotificationsAvailable() {
        return notificationsAvailable;
    }

    public void setNotificationsAvailable(boolean notificationsAvailable) {
        this.notificationsAvailable = notificationsAvailable;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public boolean isLoyaltyCardUpdated() {
        return loyaltyCardUpdated;
    }

    public void setLoyaltyCardUpdated(boolean loyaltyCardUpdated) {
        this.loyaltyCardUpdated = loyaltyCardUpdated;
    }

    public PaymentCardRes getCard() {
        return card;
    }

    public void setCard(PaymentCardRes card) {
        this.card = card;
    }

    /**
     * Reads interruptOfferAvailableFlag; the plural in this method name has no effect on
     * serialization, which goes by field name.
     */
    public boolean isInterruptOffersAvailableFlag() {
        return interruptOfferAvailableFlag;
    }

    public void setInterruptOffersAvailableFlag(boolean interruptOfferAvailableFlag) {
        this.interruptOfferAvailableFlag = interruptOfferAvailableFlag;
    }

    public boolean isKillOffersAvailableFlag() {
        return killOffersAvailableFlag;
    }

    public void setKillOffersAvailableFlag(boolean killOffersAvailableFlag) {
        this.killOffersAvailableFlag = killOffersAvailableFlag;
    }
}
