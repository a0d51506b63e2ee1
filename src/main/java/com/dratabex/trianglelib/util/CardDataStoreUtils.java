/*
 * Turns payment and loyalty card responses into Card entries for the wallet. The bundle methods
 * first copy their availability flags, last badge and notification into AppPreference, then pass
 * the bundled card to the matching single-card method, which hands it to WalletService's existing
 * instance through addOrUpdateCard.
 */
package com.dratabex.trianglelib.util;

import android.text.TextUtils;

import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.entity.Card;
import com.dratabex.trianglelib.entity.response.LoyaltyCardBundleRes;
import com.dratabex.trianglelib.entity.response.LoyaltyCardRes;
import com.dratabex.trianglelib.entity.response.Notification;
import com.dratabex.trianglelib.entity.response.PaymentCardBundleRes;
import com.dratabex.trianglelib.entity.response.PaymentCardRes;

/**
 * Facilitates storing card data and the bundle flags that come with it.
 *
 */
public class CardDataStoreUtils {
	
	/**
	 * The payment card's own id is used both as the Card id and as its associated id. Each stored
	 * card is marked non-default and gets sequence "0".
	 */
	public static void storePaymentCard(PaymentCardRes paymentCard) {
		
		Card card = new Card();
		card.setAssociatedCardId(paymentCard.getId());
		card.setCard(paymentCard);
		card.setCardType(paymentCard.getCardType());
		card.setDefaultCard(false);
		card.setId(paymentCard.getId());
		card.setSequence("0");
		WalletService.getExistingInstance().addOrUpdateCard(card); 
	
	}


	/**
	 * Flags are only ever switched on here. A false flag in the bundle leaves the stored
	 * preference as it was, so an earlier true survives.
	 */
	public static void storePaymentCardBundle(PaymentCardBundleRes paymentCardBundle) {
		String lastBadgeEarned = paymentCardBundle.getLastBadgeEarned();
		
		// TextUtils.isEmpty treats both null and "" as empty, so a missing badge never overwrites
		// the stored one.
		if(!TextUtils.isEmpty(lastBadgeEarned)) {
			AppPreference.getInstance().setLastBadgeEarned(lastBadgeEarned);
		}
		
		if(paymentCardBundle.isBadgesAvailable()) {
			AppPreference.getInstance().setBadgesAvailable(true);
		}
		
		if(paymentCardBundle.isOffersAvailable()) {
			AppPreference.getInstance().setOffersAvailable(true);
		}
		
		// One notifications flag turns on both the general and the rewards notification
		// preferences.
		if(paymentCardBundle.isNotificationsAvailable()) {
			AppPreference.getInstance().setNotificationAvailable(true);
			AppPreference.getInstance().setRewardsNotificationAvailable(true);
		}
		
		Notification notification = paymentCardBundle.getNotification();
		
		if (notification != null) {
			// The ticker is stored as JSON text; an absent notification leaves the previous ticker
			// in place.
			String jsonNotice = JsonUtils.toJson(notification);
			AppPreference.getInstance().setNotificationTicker(jsonNotice);
		}
		
		// Only the payment bundle carries the interrupt-offer and kill-offer flags; the loyalty
		// bundle has no such steps.
		if(paymentCardBundle.isInterruptOffersAvailableFlag()) {
			AppPreference.getInstance().setIntrruptOffersAvailable(true);
		}
		
		if(paymentCardBundle.isKillOffersAvailableFlag()) {
			AppPreference.getInstance().setKillOffersAvailable(true);			
		}
		
		// The card is written after all the preferences, so the flags are already in place when
		// addOrUpdateCard runs.
		storePaymentCard(paymentCardBundle.getCard());
	}


	public static void storeLoyaltyCard(LoyaltyCardRes card) {
		Card cardToStore = new Card();
		// Unlike a payment card, a loyalty card keeps the associated id from the response instead
		// of reusing its own id.
		cardToStore.setAssociatedCardId(card.getAssociatedCardId());
		cardToStore.setCard(card);
		cardToStore.setCardType(card.getCardType());
		cardToStore.setDefaultCard(false);
		cardToStore.setId(card.getId());
		cardToStore.setSequence("0");
		WalletService.getExistingInstance().addOrUpdateCard(cardToStore);
	}


	public static void storeLoyaltyCardBundle(LoyaltyCardBundleRes cardBundle) {
		
		String lastBadgeEarned = cardBundle.getLastBadgeEarned();
		
		if(!TextUtils.isEmpty(lastBadgeEarned)) {
			AppPreference.getInstance().setLastBadgeEarned(lastBadgeEarned);
		}
		
		if(cardBundle.isBadgesAvailable()) {
			AppPreference.getInstance().setBadgesAvailable(true);
		}
		
		if(cardBundle.isOffersAvailable()) {
			AppPreference.getInstance().setOffersAvailable(true);
		}
		
		if(cardBundle.isNotificationsAvailable()) {
			AppPreference.getInstance().setNotificationAvailable(true);
			AppPreference.getInstance().setRewardsNotificationAvailable(true);
		}
		
		Notification notification = cardBundle.getNotification();
		
		if (notification != null) {
			String jsonNotice = JsonUtils.toJson(notification);
			AppPreference.getInstance().setNotificationTicker(jsonNotice);
		}
		storeLoyaltyCard(cardBundle.getCard());
		
	}

}
