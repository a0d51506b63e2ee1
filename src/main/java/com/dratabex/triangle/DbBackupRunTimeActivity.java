/*
 * Reads rows from several local database tables, decrypts each stored blob with
 * Utility.decryptData, deserializes it with Utility.convertToObject and collects the objects in a
 * list. Each reader also builds a JSONArray of Gson trees and passes its text to writeToSdCard
 * under a name built from a prefix and the current Date. A cursor is closed in finally, so it is
 * released on success and on failure. IO and class-loading errors are wrapped in
 * DataAccessException. The file call runs only after every row has decoded. mySyncserviceBackup
 * instead serializes each object of a SyncRes with JsonUtils under one fixed file name.
 */
package com.dratabex.triangle;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.dratabex.trianglelib.crypto.DataIntegrityFailedException;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.entity.Card;
import com.dratabex.trianglelib.entity.response.BadgeRes;
import com.dratabex.trianglelib.entity.response.CrimsonCardDetailServiceResponse;
import com.dratabex.trianglelib.entity.response.MessageCenterRes;
import com.dratabex.trianglelib.entity.response.Notification;
import com.dratabex.trianglelib.entity.response.OfferResNew;
import com.dratabex.trianglelib.entity.response.SyncRes;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * The readers are instance methods because they need getApplicationContext to reach the shared
 * DatabaseManagerImpl instance.
 */
public class DbBackupRunTimeActivity extends Activity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dbbackup_run_time);
	}

	//To get all CrimsonCard Details Info from DB (cards_detail_info)
	private List<CrimsonCardDetailServiceResponse> getCrimsonCardDetailFromCursor() throws DataAccessException {

		// With SELECT *, the blob index 4 used below depends on the column order of
		// cards_detail_info.
		final Cursor cursor = DatabaseManagerImpl.getInstance(getApplicationContext()).excuteRawQuery(
				"SELECT * FROM cards_detail_info", null);
		final List<CrimsonCardDetailServiceResponse> walletCardObjectList = new ArrayList<CrimsonCardDetailServiceResponse>();
		// Rows as JSON array
		JSONArray cursToJson = new JSONArray();
		try {
			CrimsonCardDetailServiceResponse walletCardObject;
			// On an empty table moveToFirst returns false, so the list stays empty and the text
			// "[]" is still passed on for writing.
			if (cursor.moveToFirst()) {
				do {
					// The payload is decrypted first, then deserialized; a wrong stored type fails
					// at the cast as a ClassCastException, which none of the catch blocks handle.
					walletCardObject = (CrimsonCardDetailServiceResponse)
							Utility.convertToObject(Utility.decryptData(cursor.getBlob(4)));
					walletCardObjectList.add(walletCardObject);
					// Add  data into  array
					cursToJson.put(new Gson().toJsonTree(walletCardObject));
				} while (cursor.moveToNext());
			}
		} catch (final DataIntegrityFailedException aEx) {
			// Wrapping keeps the original exception as the cause of the one thrown.
			throw new DataIntegrityFailedException(aEx);
		} catch (final IOException aEx) {
			// catch block to handle IOException
			throw new DataAccessException(aEx);
		} catch (final ClassNotFoundException aEx) {
			// catch block to handle ClassNotFoundException
			throw new DataAccessException(aEx);
		} finally {
			cursor.close();
		}

		//Write all card details in a file
		String fileName = "crimsonCardsDetails";
		// Date.toString contributes a day name, time with colons and a zone, so the file name
		// contains spaces and colons.
		String backupFile = fileName + new Date() + ".txt";
		// Concatenating with an empty string calls JSONArray.toString, giving compact JSON text.
		writeToSdCard(backupFile, cursToJson + "");

		return walletCardObjectList;
	}

	// To get Card  Info from DB (card_info)
	private List<Card> getCardFromCursor() throws DataAccessException {

		// Joining card_info to its own distinct associatedCardId values returns each row once,
		// drops rows whose associatedCardId is NULL (NULL never equals NULL), and orders by
		// sequence then isDefault, both descending.
		final Cursor cursor = DatabaseManagerImpl.getInstance(getApplicationContext())
				.excuteRawQuery("SELECT C2.* FROM (SELECT DISTINCT associatedCardId FROM card_info) C1, card_info C2 WHERE C1.associatedCardId = C2.associatedCardId ORDER BY sequence DESC, isDefault DESC", null);

		final List<Card> walletCardObjectList = new ArrayList<Card>();
		Card walletCardObject;

		// Rows as JSON array
		JSONArray cursToJson = new JSONArray();
		try {
			if (cursor.moveToFirst()) {
				do {
					walletCardObject = new Card();
					// Indices 0 to 5 follow the column order of card_info, which C2.* keeps.
					walletCardObject.setId(cursor.getString(0));
					walletCardObject.setAssociatedCardId(cursor.getString(1));
					walletCardObject.setCardType(cursor.getString(2));
					// Boolean.valueOf yields true only for the text "true" in any case; "1" or a
					// null column gives false.
					walletCardObject.setDefaultCard(Boolean.valueOf(cursor.getString(3)));
					walletCardObject.setSequence(cursor.getString(4));
					walletCardObject.setCard((BindObject) Utility.convertToObject(Utility.decryptData(cursor.getBlob(5))));

					walletCardObjectList.add(walletCardObject);
					// Add  data into  array
					cursToJson.put(new Gson().toJsonTree(walletCardObject));
				} while (cursor.moveToNext());
			}
		} catch (final DataIntegrityFailedException aEx) {
			throw new DataIntegrityFailedException(aEx);
		}

		catch (final IOException aEx) {
			// catch block to handle IOException
			throw new DataAccessException(aEx);
		} catch (final ClassNotFoundException aEx) {
			// catch block to handle ClassNotFoundException
			throw new DataAccessException(aEx);
		} finally {
			cursor.close();
		}
		// Write file
		String fileName = "cardsinfo";
		String backupFile = fileName + "Array" + new Date() + ".txt";
		writeToSdCard(backupFile, cursToJson + "");
		return walletCardObjectList;
	}

	//To get Offer Info from DB (offer_info)
	private List<OfferResNew> getOfferFromCursor() throws DataAccessException {

		// The server timestamp is concatenated into the SQL, so only offers whose startDate is
		// already past are returned, soonest expiry first.
		final Cursor cursor = DatabaseManagerImpl.getInstance(getApplicationContext())
				.excuteRawQuery(
						"SELECT * FROM offer_info where startDate < "
								+ AppPreference.getInstance().getServerTimeStamp()
								+ "  ORDER BY expiryDate ASC", null);

		final List<OfferResNew> offerObjectList = new ArrayList<OfferResNew>();
		OfferResNew offerObject;
		// Rows as JSON array
		JSONArray cursToJson = new JSONArray();
		try {
			if (cursor.moveToFirst()) {
				do {
					// For offer_info the encrypted payload sits in column 5.
					offerObject = (OfferResNew) Utility.convertToObject(Utility.decryptData(cursor.getBlob(5)));
					offerObjectList.add(offerObject);
					// Add  data into  array
					cursToJson.put(new Gson().toJsonTree(offerObject));
				} while (cursor.moveToNext());
			}
		} catch (final DataIntegrityFailedException aEx) {
			throw new DataIntegrityFailedException(aEx);
		} catch (final IOException aEx) {
			throw new DataAccessException(aEx);
		} catch (final ClassNotFoundException aEx) {
			throw new DataAccessException(aEx);
		} finally {
			cursor.close();
		}
		// Write file
		String fileName = "offersinfo";
		String backupFile = fileName + "Array" + new Date() + ".txt";
		writeToSdCard(backupFile, cursToJson + "");
		return offerObjectList;
	}

//To get  Messages Info from DB
	private List<MessageCenterRes> getMessagesFromCursor() throws DataAccessException {

		final Cursor cursor = DatabaseManagerImpl.getInstance(getApplicationContext())
				.excuteRawQuery(
						"SELECT * FROM MessageCenterInfo", null);

		final List<MessageCenterRes> message = new ArrayList<MessageCenterRes>();
		MessageCenterRes msgObject;
		// Rows as JSON array
		JSONArray cursToJson = new JSONArray(); //To get DB messages Array
		try {
			if (cursor.moveToFirst()) {
				do {
					// For MessageCenterInfo the encrypted payload sits in column 3.
					msgObject = (MessageCenterRes) Utility.convertToObject(Utility.decryptData(cursor.getBlob(3)));
					message.add(msgObject);
					// Add  data into  array
					cursToJson.put(new Gson().toJsonTree(msgObject));
				} while (cursor.moveToNext());
			}
		} catch (final DataIntegrityFailedException aEx) {
			throw new DataIntegrityFailedException(aEx);
		} catch (final IOException aEx) {
			throw new DataAccessException(aEx);
		} catch (final ClassNotFoundException aEx) {
			throw new DataAccessException(aEx);
		} finally {
			cursor.close();
		}
		// Write file
		String fileName = "messageCenterJsonArray";
		// Unlike the card and offer readers, no "Array" is inserted between prefix and date here.
		String backupFile = fileName + new Date() + ".txt";
		writeToSdCard(backupFile, cursToJson + "");
		return message;
	}

	//To get Notifications Info from DB
	private List<Notification> getNotificationFromCursor() throws DataAccessException {

		final Cursor cursor = DatabaseManagerImpl.getInstance(getApplicationContext()).excuteRawQuery(
				"SELECT * FROM rewards_history_info", null);
		final List<Notification> rewardNotificationList = new ArrayList<Notification>();
		Notification rewardNotification;
		// Rows as JSON array
		JSONArray cursToJson = new JSONArray();
		try {
			if (cursor.moveToFirst()) {
				do {
					rewardNotification =
							(Notification) Utility.convertToObject(Utility.decryptData(cursor.getBlob(2)));
					rewardNotificationList.add(rewardNotification);
					// Add  data into  array
					cursToJson.put(new Gson().toJsonTree(rewardNotification));
				} while (cursor.moveToNext());
			}
		} catch (final DataIntegrityFailedException aEx) {
			throw new DataIntegrityFailedException(aEx);
		} catch (final IOException aEx) {
			throw new DataAccessException(aEx);
		} catch (final ClassNotFoundException aEx) {
			throw new DataAccessException(aEx);
		} finally {
			cursor.close();
		}

		// Write file
		String fileName = "notificationinfo";
		String backupFile = fileName + "Array" + new Date() + ".txt";
		writeToSdCard(backupFile, cursToJson + "");
		return rewardNotificationList;
	}

	//To get Badge Info from DB (badge_info)
	private synchronized List<BadgeRes> getBadgeFromCursor() throws DataAccessException {
		final Cursor cursor = DatabaseManagerImpl.getInstance(getApplicationContext()).excuteRawQuery(
				"SELECT * FROM badge_info", null);

		BadgeRes badge;
		final List<BadgeRes> badgeObjectList = new ArrayList<BadgeRes>();
		// Rows as JSON array
		JSONArray cursToJson = new JSONArray();
		try {
			if (cursor.moveToFirst()) {
				do {
					// Columns 5 to 9 hold the payload and four plain values kept outside the
					// encryption.
					final byte[] encryptedData = cursor.getBlob(5);
					final int isNewInt = cursor.getInt(6);
					final int isCurrentlyDisplayedInt = cursor.getInt(7);
					final long dateEarnedLong = cursor.getLong(8);
					final int earnCountInt = cursor.getInt(9);
					String logTag = "isNew, isCurrentlyDisplayed = ";
					// Logs the raw integers, for example "1 , 0", before they are turned into
					// flags.
					LoggerUtility.debug(logTag,
							new StringBuilder().append(isNewInt).append(" , ")
									.append(isCurrentlyDisplayedInt).toString());
					boolean isNew, isCurrentlyDisplayed;
					// Any positive value counts as true; 0 or a negative value counts as false.
					if (isNewInt > 0) {
						isNew = true;
					} else {
						isNew = false;
					}

					if (isCurrentlyDisplayedInt > 0) {
						isCurrentlyDisplayed = true;
					} else {
						isCurrentlyDisplayed = false;
					}

					// The plain columns are applied after deserializing, so they override whatever
					// the decrypted object held for these four fields.
					badge = (BadgeRes) Utility.convertToObject(Utility.decryptData(encryptedData));
					badge.setNewBadge(isNew);
					badge.setCurrentlyDisplay(isCurrentlyDisplayed);
					badge.setDateEarned(dateEarnedLong);
					badge.setEarnCount(earnCountInt);
					badgeObjectList.add(badge);
					// Add  data into  array
					cursToJson.put(new Gson().toJsonTree(badge));
				} while (cursor.moveToNext());
			}
		} catch (final DataIntegrityFailedException aEx) {
			throw new DataIntegrityFailedException(aEx);
		} catch (final IOException aEx) {
			throw new DataAccessException(aEx);
		} catch (final ClassNotFoundException aEx) {
			throw new DataAccessException(aEx);
		} finally {
			cursor.close();
		}
		// Write file
		String fileName = "badgesinfo";
		String backupFile = fileName + "Array" + new Date() + ".txt";
		writeToSdCard(backupFile, cursToJson + "");
		return badgeObjectList;
	}

	// Writes each sync object to the backup file
	public static void mySyncserviceBackup(final SyncRes mySync) {

		// mySync and its sync object list must be non-null, since size() is called directly.
		List<Object> objectList = mySync.getSyncObjects();
		for (int i = 0; i < objectList.size(); i++) {
			// Every object goes to the same file name, one call per object, in list order; an
			// empty list makes no call.
			writeToSdCard("SyncRes.txt", JsonUtils.toJson(objectList.get(i)));

		}
	}

	public static void runTimeBackup(Context context) {
	}

	public static void writeToSdCard(String backupFile, String backupResult) {
	}
}
