/*
 * Sends the stored sync request to the wallet sync endpoint and saves whatever wallet data comes
 * back into local storage. Each response is parsed on a background AsyncTask and routed by its
 * object type to one save method. Each save method turns the untyped sync objects back into a
 * typed entity by a JSON round trip and hands it to CardDataStoreUtils, WalletService or
 * AppPreference. The internal callback handler sits between the base Service and the caller. While
 * a successful result still lists object ids, it replaces mSyncReq with a request for those ids
 * and runs the service again; only a result with no ids reaches the external handler.
 */
package com.dratabex.trianglelib.service.card;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.entity.request.SyncReq;
import com.dratabex.trianglelib.entity.response.BadgeEarnedRes;
import com.dratabex.trianglelib.entity.response.BadgeRes;
import com.dratabex.trianglelib.entity.response.LoyaltyCardBundleRes;
import com.dratabex.trianglelib.entity.response.LoyaltyCardRes;
import com.dratabex.trianglelib.entity.response.Notification;
import com.dratabex.trianglelib.entity.response.OfferResNew;
import com.dratabex.trianglelib.entity.response.OfflineTokenRes;
import com.dratabex.trianglelib.entity.response.PaymentCardBundleRes;
import com.dratabex.trianglelib.entity.response.PaymentCardRes;
import com.dratabex.trianglelib.entity.response.SyncRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.CardDataStoreUtils;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.LoggerUtility;

import java.util.List;

/**
 * This class implements a way to sync all wallet data with the server and load them in persistent store.
 */

public class SyncService extends Service {
    /**
     * It holds the sync request object.
     */
    SyncReq mSyncReq;

    /**
     * It holds the response/fail/fatalFail callback reference which was passed in by the caller.
     * Internal callback handler will invoke this methods on receiving any response after service execution.
     */
    CallbackHandler mExternaltCallBackHandler;

    /**
     * It holds the response/fail/fatalFail callback reference which was actually used at service layer.
     * mInternalCallBackHandler will again invoke mExternaltCallBackHandler methods.
     */
    private CallbackHandler mInternalCallBackHandler;
    /**
     * Declared but not read anywhere in this class.
     */
    private final long BADGE_EARN_GRACE_PERIOD = 0;

    /**
     * When set, earned badge history updates the reward history instead of the wallet.
     */
    boolean updateRewardHistoryWallet = false;

    public SyncService(SyncReq syncReq, CallbackHandler externalCallbackHandler) {
        // The internal handler must exist before it is copied into callBackHandler, or the base
        // Service would be left with a null handler.
        initializeInternalCallBackHandler();
        this.mExternaltCallBackHandler = externalCallbackHandler;
        this.callBackHandler = mInternalCallBackHandler;
        this.mSyncReq = syncReq;
    }

    /**
     * Same setup as the two-argument constructor, but it also sets whether earned badge history
     * goes to the reward history.
     */
    public SyncService(SyncReq syncReq, boolean updateRewardPermission, CallbackHandler externalCallbackHandler) {
        initializeInternalCallBackHandler();
        this.mExternaltCallBackHandler = externalCallbackHandler;
        this.callBackHandler = mInternalCallBackHandler;
        this.mSyncReq = syncReq;
        // Only this constructor can set the flag; the other leaves it false, so history updates
        // the wallet.
        this.updateRewardHistoryWallet = updateRewardPermission;
    }

    @Override
    public String getActionName() {
        return "/wallet/sync";
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mSyncReq);
    }

    @Override
    public void processResponse(String response) {
        // Parsing and saving run off the calling thread. serviceResponse is only set in
        // onPostExecute, after every save has finished, and holds the raw JSON string rather than
        // a parsed object.
        new AsyncTask<String, Void, String>() {
            String json = null;

            @Override
            protected String doInBackground(String... params) {

                json = params[0];
                SyncRes syncRes = JsonUtils.fromJson(json, SyncRes.class);

                // If parsing yields null, objType stays null, no branch matches and nothing is
                // stored, but the raw JSON is still returned.
                String objType = null != syncRes ? syncRes.getObjectType() : null;
                // Sync objects can carry auth keys and payment tokens, so only the type is logged
                String data = "objectType:" + objType;
                LoggerUtility.saveToSdcard(data);

                // Object types are matched exactly and case-sensitively. A type not listed here is
                // ignored without error.
                if (null != objType && objType.equals("PAYMENT_CARD")) {
                    saveOrUpdatePaymentCards(syncRes);
                } else if (null != objType && objType.equals("LOYALTY_CARD")) {
                    saveOrUpdateLoyaltyCards(syncRes);
                } else if (null != objType && objType.equals("DEFAULT_CARD_DETAILS")) {
                    saveOrUpdateDefaultCards(syncRes);
                } else if (null != objType && objType.equals("OFFLINE_TOKENS")) {
                    saveOrUpdateOfflinePaymentTokens(syncRes);
                    // The pin-change flag is cleared only after the new offline tokens have been
                    // saved.
                    AppPreference.getInstance().setPinChangeInitiated(false);
                } else if (null != objType && objType.equals("OFFERS")) {
                    saveOrUpdateOffers(syncRes);
                } else if (null != objType && objType.equals("NOTIFICATION")) {
                    saveOrUpdateNotifications(syncRes);
                } else if (null != objType && objType.equals("BADGE_META_DATA")) {
                    saveOrUpdateBadgeMetaData(syncRes);
                } else if (null != objType && objType.equals("EARNED_BADGE")) {
                    updateBadgeEarned(syncRes);
                } else if (null != objType && objType.equals("EARNED_BADGES_HISTORY")) {
                    UpdateBadgesDeciderMethod(syncRes);
                } else if (null != objType && objType.equals("REWARD_NOTIFICATIONS")) {
                    saveRewardNotifications(syncRes);
                } else if (null != objType && objType.equals("INTERRUPT_OFFERS")) {
                    saveInterruptOffersId(syncRes);
                } else if (null != objType && objType.equals("KILL_OFFERS")) {
                    saveKillOffersId(syncRes);
                }

                return json;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                serviceResponse = result;
            }
        }.execute(response);

    }


    private void initializeInternalCallBackHandler() {
        mInternalCallBackHandler = new CallbackHandler() {

            @Override
            public void handleOnSuccess(Object result) {

                LoggerUtility.debug("initializeInternalSyncCallBackHandler = ", "handleOnSuccess");
                SyncRes response = null;
                // String.valueOf turns a null result into the text "null", which the check below
                // then skips.
                String data = String.valueOf(result);
                // These are raw substring tests made before parsing, so only the exact spelling
                // with no space after the colon sets a flag. Nothing in this handler clears the
                // flags again.
                if (data.contains("\"interruptOfferAvailableFlag\":true"))
                    AppPreference.getInstance().setIntrruptOffersAvailable(true);
                if (data.contains("\"killOfferAvailableFlag\":true"))
                    AppPreference.getInstance().setKillOffersAvailable(true);
                if (!TextUtils.isEmpty(data) && !data.equalsIgnoreCase("null")) {
                    response = JsonUtils.fromJson(data, SyncRes.class);
                }

                // More objects pending on the server: request the next batch with the same reload flag
                if (null != response && response.getObjectIds().size() > 0) {
                    // The reload flag is read before mSyncReq is replaced, because the fresh
                    // SyncReq would otherwise lose it.
                    boolean isReload = mSyncReq.isReload();
                    mSyncReq = new SyncReq();
                    mSyncReq.setObjectIds(response.getObjectIds());
                    mSyncReq.setObjectType(response.getObjectType());
                    mSyncReq.setSyncTypes(response.getSyncTypes());
                    mSyncReq.setReload(isReload);
                    // Re-running this same instance keeps the internal handler, so batches keep
                    // chaining until a response arrives with an empty id list.
                    SyncService.this.execute();
                } else if (mExternaltCallBackHandler != null) {
                    mExternaltCallBackHandler.handleOnSuccess(result);
                }

            }

            @Override
            public void handleOnFailure(WalletException walletException, Object result) {
                LoggerUtility.debug("initializeInternalSyncCallBackHandler = ", "handleOnFailure");
                if (mExternaltCallBackHandler != null) {
                    mExternaltCallBackHandler.handleOnFailure(walletException, result);
                }

            }


            @Override
            public void handleOnFatalFailure(WalletException walletException, Object result) {
                LoggerUtility.debug("initializeInternalSyncCallBackHandler = ", "handleOnFatalFailure");
                if (mExternaltCallBackHandler != null) {
                    mExternaltCallBackHandler.handleOnFatalFailure(walletException, result);
                }

            }
        };
    }

    /**
     * Each card is stored as it is read. The default is applied only after the loop, so the card
     * it names is already saved.
     */
    final void saveOrUpdatePaymentCards(SyncRes syncRes) {
        List paymentCards = syncRes.getSyncObjects();
        String defaultCardId = "";
        for (int i = 0; i < paymentCards.size(); i++) {
            String cardJson = JsonUtils.toJson(paymentCards.get(i));
            PaymentCardRes cardRes = JsonUtils.fromJson(cardJson, PaymentCardRes.class);
            // If several cards are flagged default, the last one wins. For cards A (default), B
            // and C (default), C becomes the default.
            if (cardRes.isDefaultCard()) {
                defaultCardId = cardRes.getId();
            }
            CardDataStoreUtils.storePaymentCard(cardRes);

        }

        // With no flagged card, the id stays empty and the current default is left unchanged.
        if (!defaultCardId.equals("")) {
            WalletService.getExistingInstance().makeDefaultCard(defaultCardId);
        }
    }

    /**
     * Works the same way as the payment card method, but uses loyalty card types and storage.
     */
    final void saveOrUpdateLoyaltyCards(SyncRes syncRes) {
        List loyaltyCards = syncRes.getSyncObjects();
        String defaultCardId = "";
        for (int i = 0; i < loyaltyCards.size(); i++) {
            String cardJson = JsonUtils.toJson(loyaltyCards.get(i));
            LoyaltyCardRes cardRes = JsonUtils.fromJson(cardJson, LoyaltyCardRes.class);
            if (cardRes.isDefaultCard()) {
                defaultCardId = cardRes.getId();
            }
            CardDataStoreUtils.storeLoyaltyCard(cardRes);

        }

        if (!defaultCardId.equals("")) {
            WalletService.getExistingInstance().makeDefaultCard(defaultCardId);
        }
    }

    final void saveOrUpdateDefaultCards(SyncRes syncRes) {
        List defaultCardSyncList = syncRes.getSyncObjects();
        // Only the first sync object is read; the whole bundle is carried in that one object.
        String cardJson = JsonUtils.toJson(defaultCardSyncList.get(0));

        // The branch follows the object type of the current request, not the response. Any type
        // other than PAYMENT_CARD is treated as a loyalty bundle.
        if (mSyncReq.getObjectType().equalsIgnoreCase("PAYMENT_CARD")) {
            PaymentCardBundleRes
                    defaultCards = JsonUtils.fromJson(cardJson, PaymentCardBundleRes.class);

            CardDataStoreUtils.storePaymentCardBundle(defaultCards);

            if(defaultCards.isNotificationsAvailable()){
                String type=defaultCards.getNotification().getType();
                // The type is stored as the tenth badge code only when it starts with one of the
                // three listed prefixes. For example, a type REWARD_NOTIFICATION_X is kept.
                if (null != type && !type.isEmpty() && (type.startsWith("OMP_NOTIFICATION")
                        ||type.startsWith("OMR_NOTIFICATION")||type.startsWith("REWARD_NOTIFICATION"))) {
                    AppPreference.getInstance().setTenthBadgeCode(type);
                }
            }

        } else {
            LoyaltyCardBundleRes
                    defaultCards = JsonUtils.fromJson(cardJson, LoyaltyCardBundleRes.class);
            CardDataStoreUtils.storeLoyaltyCardBundle(defaultCards);
        }
    }

    final void saveOrUpdateOfflinePaymentTokens(SyncRes syncRes) {
        List tokenList = syncRes.getSyncObjects();
        for (int i = 0; i < tokenList.size(); i++) {
            String tokenJson = JsonUtils.toJson(tokenList.get(i));
            OfflineTokenRes tokenRes = JsonUtils.fromJson(tokenJson, OfflineTokenRes.class);
            // The auth token is overwritten for each entry, so the last entry's auth key is the
            // one that stays.
            AppPreference.getInstance().setAuthToken(tokenRes.getAuthKey());
            List<OfflineTokenRes.OfflinePaymentTokenRes> tokens = tokenRes.getOffflineTokens();
            for (int k = 0; k < tokens.size(); k++) {
                String card = tokens.get(k).getCardId();
                PaymentCardRes.PaymentTokenRes tokenToSave = tokens.get(k).getPaymentToken();
                // Each offline token is attached to the card whose id it carries.
                WalletService.getExistingInstance().updatePaymentToken(card, tokenToSave);
            }
        }

    }

    final void saveOrUpdateOffers(SyncRes syncRes) {
        List offers = syncRes.getSyncObjects();
        for (int i = 0; i < offers.size(); i++) {
            String offerJson = JsonUtils.toJson(offers.get(i));
            OfferResNew offerRes = JsonUtils.fromJson(offerJson, OfferResNew.class);
            WalletService.getExistingInstance().addOffer(offerRes);
        }

    }

    final void saveOrUpdateNotifications(SyncRes syncRes) {
        List notificationList = syncRes.getSyncObjects();
        for (int i = 0; i < notificationList.size(); i++) {
            String json = JsonUtils.toJson(notificationList.get(i));
            Notification notification = JsonUtils.fromJson(json, Notification.class);
            WalletService.getExistingInstance().addNotification(notification);
            // Set on every pass, so the preference ends up holding the id of the last notification
            // in the list.
            AppPreference.getInstance().setNewNotificationId(notification.getNotificationId());
        }

    }

    final void saveOrUpdateBadgeMetaData(SyncRes syncRes) {
        boolean ifCallFirstTime = false;
        // Badges are marked new only when metadata was synced before and this is not a reload.
        // Every badge is made visible either way.
        if (AppPreference.getInstance().isBadgeMetaDataSynced() && !mSyncReq.isReload())
            ifCallFirstTime = true;
        List badgesMetaDataList = syncRes.getSyncObjects();
        for (int i = 0; i < badgesMetaDataList.size(); i++) {
            String json = JsonUtils.toJson(badgesMetaDataList.get(i));

            BadgeRes badgeObj = JsonUtils.fromJson(json, BadgeRes.class);

            if (ifCallFirstTime) {
                badgeObj.setNewBadge(true);
                badgeObj.setCurrentlyDisplay(true);
            } else {
                badgeObj.setNewBadge(false);
                badgeObj.setCurrentlyDisplay(true);
            }

            // The reload flag is passed on with each badge.
            WalletService.getExistingInstance().addOrUpdateBadge(badgeObj, mSyncReq.isReload());
        }

    }

    final void updateBadgeEarned(SyncRes syncRes) {
        // The returned timestamp is not used.
        AppPreference.getInstance().getServerTimeStamp();

        List earnedBadges = syncRes.getSyncObjects();

        for (int i = 0; i < earnedBadges.size(); i++) {
            String json = JsonUtils.toJson(earnedBadges.get(i));
            BadgeEarnedRes badgeEarned = JsonUtils.fromJson(json, BadgeEarnedRes.class);
            // Read for each badge from the current request.
            boolean isReloadProcess = mSyncReq.isReload();
            WalletService.getExistingInstance().updateBadgeEarned(badgeEarned, isReloadProcess);
        }
    }

    final void saveRewardNotifications(SyncRes syncRes) {
        List notificationList = syncRes.getSyncObjects();
        for (int i = 0; i < notificationList.size(); i++) {
            String json = JsonUtils.toJson(notificationList.get(i));
            Notification notification = JsonUtils.fromJson(json, Notification.class);
            WalletService.getExistingInstance().addRewardNotification(notification);
            // As with ordinary notifications, the last reward notification's id is what stays
            // stored.
            AppPreference.getInstance().setNewNotificationId(notification.getNotificationId());
        }

    }

    final void saveInterruptOffersId(SyncRes syncRes) {
        // This only runs after a success result carried interruptOfferAvailableFlag true, which
        // set this preference.
        if(AppPreference.getInstance().isIntrruptOffersAvailable()) {
            List interruptIds = syncRes.getSyncObjects();
            StringBuilder sb = new StringBuilder();
            String json;
            for (int i = 0; i < interruptIds.size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                // Each id is added as its JSON text. If the ids are strings a and b, the stored
                // value would be "a","b" with the quotes kept.
                json = JsonUtils.toJson(interruptIds.get(i));
                sb.append(json);
                // The preference is rewritten on each pass, so it ends with the full comma-joined
                // list. An empty list leaves it untouched.
                AppPreference.getInstance().setIntrruptOffersId(sb.toString());
            }
        }
    }

    final void saveKillOffersId(SyncRes syncRes) {
        // This is gated by the kill-offer flag set in handleOnSuccess.
        if (AppPreference.getInstance().isKillOffersAvailable()){
            List killOffersId = syncRes.getSyncObjects();
            String[] offerIds = new String[killOffersId.size()];
            String json;
            for (int i = 0; i < killOffersId.size(); i++) {
                json = JsonUtils.toJson(killOffersId.get(i));
                // Quotes from the JSON encoding are removed, so a string id serialized as "x1"
                // becomes x1 before deletion.
                json = json.replace("\"", "");
                offerIds[i] = json;
            }
            // An empty list still calls deleteOffer, with an empty array.
            WalletService.getExistingInstance().deleteOffer(offerIds);
        }
    }

    /**
     * This will update the earned badges in the reward history.
     */
    private void updateRewardBadgeEarned(SyncRes syncRes) {
        AppPreference.getInstance().getServerTimeStamp();

        List earnedBadges = syncRes.getSyncObjects();

        // Same loop as updateBadgeEarned, but the badges are sent to the reward history update
        // instead.
        for (int i = 0; i < earnedBadges.size(); i++) {
            String json = JsonUtils.toJson(earnedBadges.get(i));
            BadgeEarnedRes badgeEarned = JsonUtils.fromJson(json, BadgeEarnedRes.class);
            boolean isReloadProcess = mSyncReq.isReload();
            WalletService.getExistingInstance().updateRewardBadgeEarned(badgeEarned, isReloadProcess);
        }
    }

    /**
     * This acts as Decider whether we need to update the wallet or the reward history
     */
    final void UpdateBadgesDeciderMethod(SyncRes syncRes) {
        // The flag is fixed at construction, so every history batch of one service instance goes
        // to the same target.
        if (updateRewardHistoryWallet) {
            updateRewardBadgeEarned(syncRes);
        } else {
            updateBadgeEarned(syncRes);
        }
    }
}
