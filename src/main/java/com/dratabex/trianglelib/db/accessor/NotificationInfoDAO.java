/*
 * Keeps received notifications in notification_info and a reward history in rewards_history_info,
 * both through the shared DatabaseManager from the WalletContext application context. saveOrUpdate
 * checks whether the notification id is already stored. A new notification is inserted, and if it
 * has one of three reward-related types and no reload sync is running, a copy also goes into the
 * history. A stored notification is only updated, so saveOrUpdate adds a history row only on its
 * insert path. Reads decrypt and deserialize the blob in the third column of each row, and the
 * ticker notification is looked up by an id kept in AppPreference.
 */
package com.dratabex.trianglelib.db.accessor;

import android.content.Context;
import android.database.Cursor;

import com.dratabex.trianglelib.crypto.DataIntegrityFailedException;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManager;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.db.table.NotificationInfo;
import com.dratabex.trianglelib.db.table.RewardNotificationInfo;
import com.dratabex.trianglelib.entity.response.Notification;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NotificationInfoDAO {

    private DatabaseManager databaseManager;

    public NotificationInfoDAO() throws DataAccessException {
        Context appContext = WalletContext.getInstance().getApplicationContext();
        if (appContext == null) {
            throw new DataAccessException("Liberary context is not initialized properly");
        }
        this.databaseManager = DatabaseManagerImpl.getInstance(appContext);
    }

    public int getNotificationCount(String id){
        // Counts notification_info rows whose id column equals the given id, and saveOrUpdate
        // treats 0 as not yet stored.
        return databaseManager.getFilteredRecordCount("notification_info", "id", id);
    }

    /**
     * Any decryption or deserialization failure ends the whole read, and the cursor is closed in
     * finally on every path.
     */
    private List<Notification> getNotificationFromCursor(Cursor cursor) throws DataAccessException {
        List<Notification> notificationList = new ArrayList();
        try {
            if (cursor.moveToFirst()) {
                do {
                    Notification notificationItem = (Notification) Utility.convertToObject(Utility.decryptData(cursor.getBlob(2)));
                    notificationList.add(notificationItem);
                } while (cursor.moveToNext());
            }
        } catch (DataIntegrityFailedException ex) {
            throw new DataIntegrityFailedException(ex);
        } catch (IOException ioEx) {
            throw new DataAccessException(ioEx);
        } catch (ClassNotFoundException cnfEx) {
            throw new DataAccessException(cnfEx);
        } finally {
            cursor.close();
        }
        return notificationList;
    }

    /**
     * Builds the same id, expiry and payload as getNotificationInfo, but as the reward-history row
     * type.
     */
    private RewardNotificationInfo getRewardNotificationInfo(Notification item) {
        RewardNotificationInfo info = new RewardNotificationInfo();
        info.id = item.getNotificationId();
        info.ExpiryTime = item.getNotificationExpiryDate();
        info.notification = item;
        return info;
    }
    private NotificationInfo getNotificationInfo(Notification item) {
        NotificationInfo info = new NotificationInfo();
        info.id = item.getNotificationId();
        info.ExpiryTime = item.getNotificationExpiryDate();
        info.notification = item;
        return info;
    }
    public List<Notification> getRewardNotifications() throws DataAccessException {
        long timeAtStart = System.currentTimeMillis();

        // Reads the reward history table, not notification_info, and shares the decoding path with
        // getNotifications.
        Cursor cursor =  this.databaseManager.excuteRawQuery("SELECT * FROM rewards_history_info", (String[])null);
        List< Notification > offers = getNotificationFromCursor(cursor);
        // Logs the elapsed milliseconds of the query and decoding.
        LoggerUtility.debug("performance time = ", (System.currentTimeMillis()-timeAtStart));

        return offers;
    }
    public List<Notification> getNotifications() throws DataAccessException {
        long timeAtStart = System.currentTimeMillis();

        Cursor cursor =  this.databaseManager.excuteRawQuery("SELECT * FROM notification_info", (String[])null);
        List< Notification > offers = getNotificationFromCursor(cursor);
        LoggerUtility.debug("performance time = ", (System.currentTimeMillis()-timeAtStart));

        return offers;
    }

    public Notification getNotificationTicker() throws DataAccessException {
        String ticatId  = AppPreference.getInstance().getNotificationTicker();
        // An empty stored ticker id returns null without touching the database.
        if (ticatId.isEmpty()){ return null;}
        String selectQuery = "SELECT * FROM notification_info";
        selectQuery =selectQuery+" where id = '"+ escapeSql(ticatId)+"'";
        Cursor cursor =  this.databaseManager.excuteRawQuery(selectQuery, null);
        List< Notification > notificationsList = getNotificationFromCursor(cursor);
        LoggerUtility.info("Notification list isEmpty", notificationsList.isEmpty());
        // Only the first matching row is used, and an id with no stored row returns null.
        if (notificationsList.size()>0){
            return  notificationsList.get(0);
        }
        else {
            return  null;
        }

    }
    /**
     * currentTime must be in the same units as the stored ExpiryTime. The comparison is strict, so
     * a notification expiring exactly at currentTime stays.
     */
    public void deleteExpiredNotification(long currentTime) {
        long timeAtStart = System.currentTimeMillis();
        String deleteQuery = "DELETE FROM notification_info where ExpiryTime < " + currentTime;
        databaseManager.execSQL(deleteQuery);
        LoggerUtility.debug("performance time = ", (System.currentTimeMillis()-timeAtStart));
    }


    public int getRecordCount() {
        return databaseManager.getRecordCount("notification_info");
    }

    public void remove(String notificationId) throws DataAccessException {
        databaseManager.delete(NotificationInfo.class, notificationId);
    }
    public void remove(String[] ids) throws DataAccessException {
        databaseManager.delete(NotificationInfo.class, ids);
    }
    public void saveOrUpdate(Notification item) throws DataAccessException {
        NotificationInfo notificationsTable = getNotificationInfo(item);
        int count = getNotificationCount(item.getNotificationId());
        if (count == 0)
        {
            databaseManager.insert(notificationsTable);
            // Only these three type strings add a history row, and only when AppPreference reports
            // no reload sync.
            if (item.getType().equals("REWARD_NOTIFICATION") || item.getType().equals("OMP_NOTIFICATION")|| item.getType().equals("OMR_NOTIFICATION")) {
                if (!AppPreference.getInstance().isReloadSync()){
                    saveReward(item);
                }
            }

        }
        else
        {
            // An existing notification is overwritten in place by id, and no second history row is
            // inserted.
            databaseManager.update(notificationsTable, new String[]{"id"});
        }
    }

    /**
     * Inserts into the history unconditionally, with no existence check of its own.
     */
    public void saveReward(Notification item) throws DataAccessException {
        RewardNotificationInfo rewardsHistory = getRewardNotificationInfo(item);
        databaseManager.insert(rewardsHistory);
    }

    /**
     * Clears only rewards_history_info; the rows in notification_info remain.
     */
    public synchronized void deleteAllNotificationTable(){
        String query = "DELETE FROM rewards_history_info";
        databaseManager.execSQL(query);
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String escapeSql(String value) {
        // String.valueOf turns a null value into the text "null".
        return String.valueOf(value).replace("'", "''");
    }

}
