/*
 * Stores the app's settings, flags and IDs in the application's default SharedPreferences, behind
 * one lazily created instance. Most getters read a single key with a fixed default, and most
 * setters write through one shared Editor and commit at once. The two install-time setters at the
 * end use apply instead. The application ID and the access code salt are created and saved the
 * first time they are read. Callers go through getInstance, which needs WalletContext to already
 * hold an application context on its first call.
 */
package com.dratabex.trianglelib.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dratabex.trianglelib.internal.WalletContext;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

public class AppPreference
{

	/**
	 * Created on the first getInstance call and never reset, so clearAll empties the stored data
	 * while this object and its editor stay in use.
	 */
	private static AppPreference INSTACNE = null;

	public static AppPreference getInstance()
	{
		// Uses WalletContext's application context, so getInstance takes no argument;
		// WalletContext must be ready before this first runs.
		if (INSTACNE == null) INSTACNE = new AppPreference(WalletContext.getInstance().getApplicationContext());
		return INSTACNE;
	}

	/**
	 * Each constant's string is the name the value is saved under; changing a string leaves data
	 * already saved under the old name unread.
	 */
	private final String KEY_APPLICATION_ID = "KEY_APPLICATION_ID";
	private final String KEY_AUTH_TOKEN_KEY = "KEY_AUTH_TOKEN_KEY";
	private final String KEY_CARD_COACH_MARK_SEEN = "KEY_CARD_COACH_MARK_SEEN";
	private final String KEY_FORGOTPIN_CHANGE = "KEY_FORGOTPIN_CHANGE";
	private final String KEY_GCM_REGISTRATIONID = "KEY_GCM_REGISTRATIONID";
	private final String KEY_LOCALE = "KEY_LOCALE";
	private final String KEY_LOYALTY_COACH_MARK_SEEN = "KEY_LOYALTY_COACH_MARK_SEEN";
	private final String KEY_PAYMENT_INFO_COACH_MARK_SEEN = "KEY_PAYMENT_INFO_COACH_MARK_SEEN";
	private final String KEY_NEW_NOTIFICATIONS_IDS = "KEY_NEW_NOTIFICATIONS_IDS";
	private final String KEY_NOTIFICATION_TICKER = "KEY_NOTIFICATION_TICKER";
	private final String KEY_OFFER_INFO_SEEN = "KEY_OFFER_INFO_SEEN";
	private final String KEY_PIN_CHANGE = "KEY_PIN_CHANGE";
	private final String KEY_RELOAD_WALLET = "KEY_RELOAD_WALLET";
	private final String KEY_RELOAD_SYNC = "KEY_RELOAD_SYNC";
	private final String KEY_REMAINING_ATTEMPTS = "KEY_REMAINING_ATTEMPTS";
	private final String KEY_SERVER_TIME_STAMP = "KEY_SERVER_TIME_STAMP";
	private final String KEY_TNC_ACCEPT_VERSION = "KEY_TNC_ACCEPT_VERSION";
	private final String KEY_REWARD_COACH_MARK_SEEN = "KEY_REWARD_COACH_MARK_SEEN";
	private final String KEY_OFFERS_AVAILABLE = "KEY_OFFERS_AVAILABLE";
	private final String KEY_NOTIFICATION_AVAILABLE = "KEY_NOTIFICATION_AVAILABLE";
	private final String KEY_BADGES_AVAILABLE = "KEY_BADGES_AVAILABLE";
	private final String KEY_LAST_BADGE_EARNED = "KEY_LAST_BADGE_EARNED";
	private final String KEY_CTRAPP_SEEN = "KEY_CTRAPP_SEEN";
	private final String KEY_PUSH_CONSENT_SEEN = "KEY_PUSH_CONSENT_SEEN";
	private final String KEY_PUSH_CONSENT_GRANTED = "KEY_PUSH_CONSENT_GRANTED";
	private final String KEY_BADGE_METADATA_SYNCED = "KEY_BADGE_METADATA_SYNCED";
	private final String KEY_ACCESS_CODE_SALT = "KEY_ACCESS_CODE_SALT";
	private final String KEY_BADGE_COACH_MARK_SEEN = "KEY_BADGE_COACH_MARK_SEEN";
	private final String KEY_WALLET_UPGRADE = "KEY_WALLET_UPGRADE";
	private final String KEY_TENTH_BADGE = "KEY_TENTH_BADGE";
	private final String KEY_DEFAULT_CARD_CHANGE = "KEY_DEFAULT_CARD_CHANGE";
	private final String KEY_REWARD_NOTIFICATION_AVAILABLE = "KEY_REWARD_NOTIFICATION_AVAILABLE";
	private final String KEY_WALLET_TIME_STAMP = "KEY_WALLET_TIME_STAMP";
	private final String KEY_INTRRUPT_OFFER = "KEY_INTRRUPT_OFFER";
	private final String KEY_KILL_OFFER = "KEY_KILL_OFFER";
	// Same stored key as KEY_KILL_OFFER_ID
	private final String KEY_INTRRUPT_OFFER_ID = "KEY_KILL_OFFER_ID";
	private final String KEY_KILL_OFFER_ID = "KEY_KILL_OFFER_ID";
	private final String KEY_INTRRUPT_OFFER_SYNC = "KEY_INTRRUPT_OFFER_SYNC";
	private final String KEY_CURRENT_DEFAULT_CARD = "KEY_CURRENT_DEFAULT_CARD";
	private final String KEY_CLI_SUCCESS = "KEY_CLI_SUCCESS";
	private final String KEY_CLI_OFFER_AVAILABLE = "KEY_CLI_OFFER_AVAILABLE";
	private final String KEY_CLI_NOTIFICATION_AVAILABLE = "KEY_CLI_NOTIFICATION_AVAILABLE";
	private final String KEY_DISPLAY_CARDS_SIZE = "KEY_DISPLAY_CARDS_SIZE";
	private final String KEY_DISPLAY_CARDS_DATA = "KEY_DISPLAY_CARDS_DATA";
	private final String REWARD_HISTORY_UPGRADE_DONE = "REWARD_HISTORY_UPGRADE_DONE";

	/**
	 * A single editor, taken in the constructor and reused by every setter; puts made by one
	 * setter are written by whichever commit or apply runs next.
	 */
	private SharedPreferences.Editor mEditor = null;
	private SharedPreferences mSharedPreferences = null;

	/**
	 * Removes every entry in the default preferences file, not only the keys named here.
	 * Afterwards, the application ID and access code salt get new random values on their next
	 * read, and getLocale falls back to the device locale.
	 */
	public void clearAll()
	{
		mEditor.clear();
		mEditor.commit();
	}

	/**
	 * The CLI flags below all read as false until a setter stores a value.
	 */
	public boolean isCLISuccess()
	{
		return mSharedPreferences.getBoolean(KEY_CLI_SUCCESS, false);
	}


	public void setCLISuccess(boolean _status)
	{
		mEditor.putBoolean(KEY_CLI_SUCCESS, _status);
		mEditor.commit();
	}

	public boolean isCLINotificationAvailable()
	{
		return mSharedPreferences.getBoolean(KEY_CLI_NOTIFICATION_AVAILABLE, false);
	}

	public void setCLINotificationAvailable(boolean _status)
	{
		mEditor.putBoolean(KEY_CLI_NOTIFICATION_AVAILABLE, _status);
		mEditor.commit();
	}



	public boolean showStarforCLIOffer()
	{
		return mSharedPreferences.getBoolean(KEY_CLI_OFFER_AVAILABLE, false);
	}


	public void setStarforCLIOffer(boolean _status)
	{
		mEditor.putBoolean(KEY_CLI_OFFER_AVAILABLE, _status);
		mEditor.commit();
	}




	/**
	 * Private, so instances come only from getInstance; the editor is obtained once here and
	 * shared by all writes.
	 */
	private AppPreference(Context context)
	{
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		mEditor = mSharedPreferences.edit();
	}



	/**
	 * Returns a stable random UUID. On the first call, or after clearAll, the stored value is
	 * empty, so a new UUID is generated, committed and returned; later calls read that same string
	 * back.
	 */
	public String getApplicationID()
	{
		String ret = mSharedPreferences.getString(KEY_APPLICATION_ID, "");
		if (ret.length() == 0)
		{
			ret = UUID.randomUUID().toString();
			mEditor.putString(KEY_APPLICATION_ID, ret);
			mEditor.commit();
		}
		return ret;
	}

	public String getAuthToken()
	{
		return mSharedPreferences.getString(KEY_AUTH_TOKEN_KEY, "");
	}

	public boolean isRewardNotificationAvailable()
	{
		return mSharedPreferences.getBoolean(KEY_REWARD_NOTIFICATION_AVAILABLE, false);
	}

	public long getWalletTimeStamp()
	{
		// Reads 0 until setWalletTimeStamp stores a value.
		return mSharedPreferences.getLong(KEY_WALLET_TIME_STAMP, 0l);
	}

	public String getGCMRegistrationID()
	{
		return mSharedPreferences.getString(KEY_GCM_REGISTRATIONID, "");
	}

	public String getLastBadgeEarned()
	{
		return mSharedPreferences.getString(KEY_LAST_BADGE_EARNED, "");
	}

	/**
	 * Returns the stored locale if there is one. Otherwise it derives one from the device without
	 * saving it: a default of "fr_FR" contains "fr" and yields "fr_CA", while "en_US", or any
	 * locale string without "fr", yields "en_CA".
	 */
	public String getLocale()
	{
		String ret = mSharedPreferences.getString(KEY_LOCALE, "");
		if (ret.length() == 0)
		{
			ret = "en_CA";
			String os = Locale.getDefault().toString();
			if (os.contains("fr")) ret = "fr_CA";
		}
		return ret;
	}

	public String getNewNotificationsIds()
	{
		return mSharedPreferences.getString(KEY_NEW_NOTIFICATIONS_IDS, "");
	}

	public boolean isOffersAvailable()
	{
		return mSharedPreferences.getBoolean(KEY_OFFERS_AVAILABLE, false);
	}

	public boolean isIntrruptOffersAvailable()
	{
		return mSharedPreferences.getBoolean(KEY_INTRRUPT_OFFER, false);
	}

	public boolean isKillOffersAvailable()
	{
		return mSharedPreferences.getBoolean(KEY_KILL_OFFER, false);
	}

	/**
	 * Reads the same stored key as getKillOffersID, so both return whichever ID
	 * setIntrruptOffersId or setKillOffersId wrote last, or null if neither has run.
	 */
	public String getIntrruptOffersID()
	{
		return mSharedPreferences.getString(KEY_KILL_OFFER_ID, null);
	}

	public String getKillOffersID()
	{
		return mSharedPreferences.getString(KEY_KILL_OFFER_ID, null);
	}

	/**
	 * Null, not an empty string, when no card has been stored.
	 */
	public String getCurrentDefaultCard()
	{
		return mSharedPreferences.getString(KEY_CURRENT_DEFAULT_CARD, null);
	}


	/**
	 * Returns "true" or "false" as text once setOfferSyncRunning has been called, and null if it
	 * never was, so callers can tell an unset flag from false.
	 */
	public String isOfferSyncRunning()
	{
		return mSharedPreferences.contains(KEY_INTRRUPT_OFFER_SYNC) ? String.valueOf(mSharedPreferences.getBoolean(KEY_INTRRUPT_OFFER_SYNC, false)) : null;
	}
	public boolean isBadgesAvailable()
	{
		return mSharedPreferences.getBoolean(KEY_BADGES_AVAILABLE, false);
	}

	public String getNotificationTicker()
	{
		return mSharedPreferences.getString(KEY_NOTIFICATION_TICKER, "");
	}

	/**
	 * Reads 3 until setRemainingAttempts stores a value, and again after clearAll.
	 */
	public int getRemainingAttempts()
	{
		return mSharedPreferences.getInt(KEY_REMAINING_ATTEMPTS, 3);
	}

	public long getServerTimeStamp()
	{
		return mSharedPreferences.getLong(KEY_SERVER_TIME_STAMP, 0l);
	}

	/**
	 * Reads "0.0" while no accepted version has been stored.
	 */
	public String getTnCAcceptVersion()
	{
		return mSharedPreferences.getString(KEY_TNC_ACCEPT_VERSION, "0.0");
	}

	public boolean isCardCoachMarkSeen()
	{
		return mSharedPreferences.getBoolean(KEY_CARD_COACH_MARK_SEEN, false);
	}

	public boolean isBadgeCoachMarkSeen()
	{
		return mSharedPreferences.getBoolean(KEY_BADGE_COACH_MARK_SEEN, false);
	}

	public boolean isForgotPinInitiated()
	{
		return mSharedPreferences.getBoolean(KEY_FORGOTPIN_CHANGE, false);
	}

	public boolean isLoyaltyCoachMarkSeen()
	{
		return mSharedPreferences.getBoolean(KEY_LOYALTY_COACH_MARK_SEEN, false);
	}

    public boolean isPaymentInfoCoachMarkSeen()
    {
        return mSharedPreferences.getBoolean(KEY_PAYMENT_INFO_COACH_MARK_SEEN, false);
    }

	public boolean isNotificationAvailable()
	{
		return mSharedPreferences.getBoolean(KEY_NOTIFICATION_AVAILABLE, false);
	}

	public boolean isOfferInfoSeen()
	{
		return mSharedPreferences.getBoolean(KEY_OFFER_INFO_SEEN, false);
	}

	public boolean isPinChangeInitiated()
	{
		return mSharedPreferences.getBoolean(KEY_PIN_CHANGE, false);
	}

	public boolean isReloadWallet()
	{
		return mSharedPreferences.getBoolean(KEY_RELOAD_WALLET, false);
	}

	public boolean isReloadSync()
	{
		return mSharedPreferences.getBoolean(KEY_RELOAD_SYNC, false);
	}

	public boolean isRewardCoachMarkSeen()
	{
		return mSharedPreferences.getBoolean(KEY_REWARD_COACH_MARK_SEEN, false);
	}

	public boolean isCTRAppSeen()
	{
		return mSharedPreferences.getBoolean(KEY_CTRAPP_SEEN, false);
	}

	/**
	 * Stores an empty string rather than removing the key; setNewNotificationId treats that as an
	 * empty list, so the next ID is stored without a leading comma.
	 */
	public void resetNewNotificationsIds()
	{
		mEditor.putString(KEY_NEW_NOTIFICATIONS_IDS, "");
		mEditor.commit();
	}

	public void setAuthToken(String authToken)
	{
		mEditor.putString(KEY_AUTH_TOKEN_KEY, authToken);
		mEditor.commit();
	}

	public void setCardCoachMarkSeen(boolean seen)
	{
		mEditor.putBoolean(KEY_CARD_COACH_MARK_SEEN, seen);
		mEditor.commit();
	}

	public void setBadgeCoachMarkSeen(boolean seen)
	{
		mEditor.putBoolean(KEY_BADGE_COACH_MARK_SEEN, seen);
		mEditor.commit();
	}

	public void setForgotPinInitiated(boolean forgotpin)
	{
		mEditor.putBoolean(KEY_FORGOTPIN_CHANGE, forgotpin);
		mEditor.commit();
	}

	public void setGCMRegistrationID(String gcmRegID)
	{
		mEditor.putString(KEY_GCM_REGISTRATIONID, gcmRegID);
		mEditor.commit();
	}

	public void setLastBadgeEarned(String badgeid)
	{
		mEditor.putString(KEY_LAST_BADGE_EARNED, badgeid);
		mEditor.commit();
	}

	/**
	 * Stores only one of two values: any input containing "fr" becomes "fr_CA" and anything else
	 * becomes "en_CA", e.g. "fr_BE" gives "fr_CA" and "es_MX" gives "en_CA". A null argument
	 * throws from contains.
	 */
	public void setLocale(String locale)
	{
		if (locale.contains("fr"))
		{
			mEditor.putString(KEY_LOCALE, "fr_CA");
		} else
		{
			mEditor.putString(KEY_LOCALE, "en_CA");
		}
		mEditor.commit();
	}

	public void setLoyaltyCoachMarkSeen(boolean seen)
	{
		mEditor.putBoolean(KEY_LOYALTY_COACH_MARK_SEEN, seen);
		mEditor.commit();
	}

    public void setPaymentInfoCoachMarkSeen(boolean seen)
    {
        mEditor.putBoolean(KEY_PAYMENT_INFO_COACH_MARK_SEEN, seen);
        mEditor.commit();
    }

	/**
	 * Appends to a comma-separated list. With "" stored, adding "12" stores "12"; adding "15" next
	 * stores "12,15". Repeated IDs are appended again, since nothing checks for duplicates.
	 */
	public void setNewNotificationId(String notificationId)
	{
		String currentIds = getNewNotificationsIds();
		if (currentIds.length() > 0)
		{
			currentIds += "," + notificationId;
			mEditor.putString(KEY_NEW_NOTIFICATIONS_IDS, currentIds);
		} else
		{
			mEditor.putString(KEY_NEW_NOTIFICATIONS_IDS, notificationId);
		}
		mEditor.commit();
	}

	public void setOffersAvailable(boolean seen)
	{
		mEditor.putBoolean(KEY_OFFERS_AVAILABLE, seen);
		mEditor.commit();
	}

	public void setIntrruptOffersAvailable(boolean seen)
	{
		mEditor.putBoolean(KEY_INTRRUPT_OFFER, seen);
		mEditor.commit();
	}

	public void setKillOffersId(String id)
	{
		mEditor.putString(KEY_KILL_OFFER_ID, id);
		mEditor.commit();
	}

	/**
	 * Writes the same key as setKillOffersId, so it replaces any kill-offer ID stored before it.
	 */
	public void setIntrruptOffersId(String id)
	{
		mEditor.putString(KEY_KILL_OFFER_ID, id);
		mEditor.commit();
	}

	public void setKillOffersAvailable(boolean seen)
	{
		mEditor.putBoolean(KEY_KILL_OFFER, seen);
		mEditor.commit();
	}

	public void setCurrentDefaultCard(String id)
	{
		mEditor.putString(KEY_CURRENT_DEFAULT_CARD, id);
		mEditor.commit();
	}

	public void setOfferSyncRunning(boolean seen)
	{
		mEditor.putBoolean(KEY_INTRRUPT_OFFER_SYNC, seen);
		mEditor.commit();
	}





	public void setBadgesAvailable(boolean seen)
	{
		mEditor.putBoolean(KEY_BADGES_AVAILABLE, seen);
		mEditor.commit();
	}

	public void setNotificationAvailable(boolean seen)
	{
		mEditor.putBoolean(KEY_NOTIFICATION_AVAILABLE, seen);
		mEditor.commit();
	}

	public void setRewardsNotificationAvailable(boolean seen)
	{
		mEditor.putBoolean(KEY_REWARD_NOTIFICATION_AVAILABLE, seen);
		mEditor.commit();
	}
	public void setWalletTimeStamp(long time)
	{
		mEditor.putLong(KEY_WALLET_TIME_STAMP, time);
		mEditor.commit();
	}

	public void setNotificationTicker(String ticker)
	{
		mEditor.putString(KEY_NOTIFICATION_TICKER, ticker);
		mEditor.commit();
	}

	public void setOfferInfoSeen(boolean enable)
	{
		mEditor.putBoolean(KEY_OFFER_INFO_SEEN, enable);
		mEditor.commit();
	}

	public void setPinChangeInitiated(boolean pinchanged)
	{
		mEditor.putBoolean(KEY_PIN_CHANGE, pinchanged);
		mEditor.commit();
	}

	public void setReloadWallet(boolean reloadwallet)
	{
		mEditor.putBoolean(KEY_RELOAD_WALLET, reloadwallet);
		mEditor.commit();
	}

	public void setReloadSync(boolean reloadSync)
	{
		mEditor.putBoolean(KEY_RELOAD_SYNC, reloadSync);
		mEditor.commit();
	}

	public void setRemainingAttempts(int remainAttempts)
	{
		mEditor.putInt(KEY_REMAINING_ATTEMPTS, remainAttempts);
		mEditor.commit();
	}

	public void setServerTimeStamp(long timestamp)
	{
		mEditor.putLong(KEY_SERVER_TIME_STAMP, timestamp);
		mEditor.commit();
	}

	public void setTnCAcceptVersion(String acceptedVersion)
	{
		mEditor.putString(KEY_TNC_ACCEPT_VERSION, acceptedVersion);
		mEditor.commit();
	}

	public void setRewardCoachMarkSeen(boolean seen)
	{
		mEditor.putBoolean(KEY_REWARD_COACH_MARK_SEEN, seen);
		mEditor.commit();
	}

	public void setCTRAppSeen(boolean seen)
	{
		mEditor.putBoolean(KEY_CTRAPP_SEEN, seen);
		mEditor.commit();
	}

	public boolean isPushConsentSeen()
	{
		return mSharedPreferences.getBoolean(KEY_PUSH_CONSENT_SEEN, false);
	}

	public void setPushConsentSeen(final boolean pushConsentSeen)
	{
		this.mEditor.putBoolean(KEY_PUSH_CONSENT_SEEN, pushConsentSeen);
		mEditor.commit();
	}

	public boolean isPushConsentGranted()
	{
		return mSharedPreferences.getBoolean(KEY_PUSH_CONSENT_GRANTED, false);
	}

	public void setPushConsentGranted(boolean pushConsentGranted)
	{
		this.mEditor.putBoolean(KEY_PUSH_CONSENT_GRANTED, pushConsentGranted);
		mEditor.commit();
	}

	public boolean isBadgeMetaDataSynced()
	{
		return mSharedPreferences.getBoolean(KEY_BADGE_METADATA_SYNCED, false);
	}

	public void setBadgeMetaDataSynced(boolean badgeMetaDataSynced)
	{
		this.mEditor.putBoolean(KEY_BADGE_METADATA_SYNCED, badgeMetaDataSynced);
		mEditor.commit();
	}

	/**
	 * On the first read, fills 20 bytes from SecureRandom, turns them into a String with the
	 * platform default charset, commits it and returns it. Later reads return the stored string,
	 * so the salt stays fixed until clearAll.
	 */
	@SuppressLint("TrulyRandom")
	public String getAccessCodeSalt()
	{
		String salt = mSharedPreferences.getString(KEY_ACCESS_CODE_SALT, "");
		if (salt.length() == 0)
		{
			SecureRandom random = new SecureRandom();
			byte bytes[] = new byte[20];
			random.nextBytes(bytes);
			salt = new String(bytes);
			mEditor.putString(KEY_ACCESS_CODE_SALT, salt);
			mEditor.commit();
		}
		return salt;
	}

	public boolean isWalletUpgrade()
	{
		return mSharedPreferences.getBoolean(KEY_WALLET_UPGRADE, false);
	}

	public void setWalletUpgrade(boolean status)
	{
		mEditor.putBoolean(KEY_WALLET_UPGRADE, status);
		mEditor.commit();
	}

	/**
	 * True once a non-empty badge code is stored; the empty-string default reads as false.
	 */
	public boolean isTenthBadgeAvailable()
	{
		return !mSharedPreferences.getString(KEY_TENTH_BADGE, "").isEmpty();
	}

	public void setTenthBadgeCode(String badgeCode)
	{
		mEditor.putString(KEY_TENTH_BADGE, badgeCode);
		mEditor.commit();
	}

	public String getTenthBadgeCode()
	{
		return mSharedPreferences.getString(KEY_TENTH_BADGE, "");
	}

	public boolean isDefaultCardChange()
	{
		return mSharedPreferences.getBoolean(KEY_DEFAULT_CARD_CHANGE, false);
	}

	public void setDefaultCardChange(boolean status)
	{
		mEditor.putBoolean(KEY_DEFAULT_CARD_CHANGE, status);
		mEditor.commit();
	}

	public boolean isRewardHistoryUpGradeDone()
	{
		return mSharedPreferences.getBoolean(REWARD_HISTORY_UPGRADE_DONE, false);
	}

	public void setRewardEarnedHistoryUpgradeDone(boolean status)
	{
		mEditor.putBoolean(REWARD_HISTORY_UPGRADE_DONE,status);
		mEditor.commit();
	}

	public void setDisplayCardsSize(int size)
	{
		mEditor.putInt(KEY_DISPLAY_CARDS_SIZE, size);
		mEditor.commit();
	}

	/**
	 * Reads 8 until setDisplayCardsSize stores a value.
	 */
	public int getDisplayCardsSize()
	{
		return mSharedPreferences.getInt(KEY_DISPLAY_CARDS_SIZE, 8);
	}

	public void setDisplayCards(String card)
	{
		mEditor.putString(KEY_DISPLAY_CARDS_DATA,card);
		mEditor.commit();
	}

	/**
	 * Returns a default comma-separated list of seven codes until setDisplayCards stores a string.
	 */
	public String getDisplayCards()
	{
		return mSharedPreferences.getString(KEY_DISPLAY_CARDS_DATA, "OMZ,OMY,OMX,OMC,OMJ,OMP,OMR");
	}

	/**
	 * Unlike getLocale, returns the raw stored value with no device fallback, so an empty string
	 * means no locale was ever stored.
	 */
	public String getLocalePreferenceValue() {
		return mSharedPreferences.getString(KEY_LOCALE, "");
	}

	/**
	 * Unlike the key constants above, these two are static and not final; only the four methods
	 * below use them.
	 */
	private static String APP_INSTALLATION_TIME ="APP_INSTALLATION_TIME";
	private static String APP_RANDOM_NUMBER="APP_RANDOM_NUMBER";

	public String getAPP_INSTALLATION_TIME()
	{
		return mSharedPreferences.getString(APP_INSTALLATION_TIME, "");
	}

	/**
	 * Uses apply, so the write is saved in the background and the method returns before it reaches
	 * disk, unlike the committing setters above.
	 */
	public void setAPP_INSTALLATION_TIME(String installationTime)
	{
		mEditor.putString(APP_INSTALLATION_TIME,installationTime);
		mEditor.apply();
	}

	/**
	 * Reads "00000" until setAPP_generateRandomNumber stores a value.
	 */
	public String getAPP_generateRandomNumber()
	{
		return mSharedPreferences.getString(APP_RANDOM_NUMBER, "00000");
	}

	public void setAPP_generateRandomNumber(String randomNumber)
	{
		mEditor.putString(APP_RANDOM_NUMBER,randomNumber);
		mEditor.apply();
	}

}
