/*
 * Bundles a loyalty card with status taken from one response: the last badge earned, flags for
 * whether badges, offers and notifications are available, one notification, and a card-updated
 * flag. Each is a plain Gson-filled field with a matching accessor.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class LoyaltyCardBundleRes {

	@Expose
	LoyaltyCardRes card;
	
	@Expose
	String lastBadgeEarned;
 
	/**
	 * Primitive flags default to false, so a response that omits one reads as not available.
	 */
	@Expose
	boolean badgesAvailable;
	
	@Expose
	boolean offersAvailable;
	
	@Expose
	boolean notificationsAvailable;
	
	/**
	 * May stay null when the response has no notification, since nothing here creates one.
	 */
	@Expose
	Notification notification;
	
	@Expose
	boolean loyaltyCardUpdated;
	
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

	public LoyaltyCardBundleRes() {
	}

	public LoyaltyCardRes getCard() {
		return card;
	}

	public void setCard(LoyaltyCardRes card) {
		this.card = card;
	}
}
