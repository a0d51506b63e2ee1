/*
 * Stores message-center messages in the MessageCenterInfo table, one row per message id, with two
 * text flags, isSaved and status, holding 'true' or 'false' beside the encrypted message. Every
 * write is built by getMessageCenterInfo, which copies any stored flags, so saving a message again
 * replaces only its content. The flags change only through the two raw SQL update methods. Reads
 * decrypt and deserialize the blob in the fourth column, and a message whose expiry is not after
 * the current time is deleted during the read instead of returned, so listing also purges. Expiry
 * is checked by moving the server time into the device zone, formatting it with DATE_FORMAT_1 and
 * parsing it back.
 */
package com.dratabex.trianglelib.db.accessor;

import android.content.Context;
import android.database.Cursor;

import com.dratabex.trianglelib.crypto.DataIntegrityFailedException;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManager;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.db.table.MessageCenterInfo;
import com.dratabex.trianglelib.entity.response.MessageCenterRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class MessageCenterInfoDAO {
    /**
     * Day-first pattern with second precision. It is used both to format in
     * convertToLocalZoneUsingJoda and to parse in isValidDate, both in the default zone, so the
     * round trip keeps the instant to the second.
     */
    String DATE_FORMAT_1 = "dd-MM-yyyy HH:mm:ss";
    private DatabaseManager databaseManager;
    /**
     * WalletContext must already hold the application context, or construction fails with
     * DataAccessException; the database manager comes from that context.
     */
    public MessageCenterInfoDAO() throws DataAccessException {
        Context appContext = WalletContext.getInstance().getApplicationContext();
        if (appContext == null) {
            throw new DataAccessException("Library context is not initialized properly");
        }
        this.databaseManager = DatabaseManagerImpl.getInstance(appContext);
    }

    public void saveOrUpdate(MessageCenterRes item) throws DataAccessException {
        MessageCenterInfo msgCenterInfo = getMessageCenterInfo(item);
        // A stored message keeps its saved and read flags.
        Cursor cursor = this.databaseManager.excuteRawQuery("SELECT isSaved, status FROM MessageCenterInfo where id = ?", new String[]{String.valueOf(item.getId())});
        // A row already stored for this id decides between update and insert.
        boolean exists = cursor.moveToNext();
        if (exists) {
            msgCenterInfo.isSaved = cursor.getString(0);
            msgCenterInfo.status = cursor.getString(1);
        }
        cursor.close();
        if (exists) {
            // The update matches the row by its id column.
            databaseManager.update(msgCenterInfo, new String[]{"id"});
        } else {
            databaseManager.insert(msgCenterInfo);
        }
    }

    public int getRecordCount() {
        return databaseManager.getRecordCount("MessageCenterInfo");
    }
    public int getUnreadMessageCount(){
        // The status flag 'false' marks an unread message, and an empty table gives 0.
        Cursor cursor = this.databaseManager.excuteRawQuery("SELECT count(*) FROM MessageCenterInfo where status = 'false' ", (String[])null);
        int count = 0;
        if (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return  count;
    }

    /**
     * Every write built here keeps the stored isSaved and status of the message, so saveOrUpdate and
     * both update methods leave them as they are. A message not stored yet starts unread and not saved.
     */
    private MessageCenterInfo getMessageCenterInfo(MessageCenterRes item) {
        MessageCenterInfo info = new MessageCenterInfo();
        info.id = item.getId();
        Cursor cursor = this.databaseManager.excuteRawQuery("SELECT isSaved, status FROM MessageCenterInfo where id = ?", new String[]{String.valueOf(item.getId())});
        boolean exists = cursor.moveToNext();
        info.isSaved = exists ? cursor.getString(0) : "false";
        info.status = exists ? cursor.getString(1) : "false";
        cursor.close();
        info.msgCenter = item;
        return info;
    }

    public List<MessageCenterRes> getAllMessageCenterMsg() throws DataAccessException {
        Cursor cursor =  this.databaseManager.excuteRawQuery("SELECT * FROM "+ "MessageCenterInfo " , (String[])null);
        return getMessageFromCursor(cursor);
    }
    public List<MessageCenterRes> getInboxMessageCenterMsg() throws DataAccessException {
        Cursor cursor =  this.databaseManager.excuteRawQuery("SELECT * FROM "+ "MessageCenterInfo  where isSaved = 'false' ", (String[])null);
        return getMessageFromCursor(cursor);
    }
    public ArrayList<String> getUnreadInboxMessagesCenterID() {
        ArrayList<String> messageIds = new ArrayList<>();
        Cursor cursor =  this.databaseManager.excuteRawQuery("SELECT id FROM "+ "MessageCenterInfo  where isSaved = 'false' and status = 'false' ", (String[])null);
        // moveToFirst guards the do-while loop, so an empty result returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                String  data = cursor.getString(0);
                messageIds.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return messageIds;
    }
    public ArrayList<String> getUnreadSavedMessagesCenterID() {
        ArrayList<String> messageIds = new ArrayList<>();
        // Lists ids that are both saved and unread, the counterpart of
        // getUnreadInboxMessagesCenterID.
        Cursor cursor =  this.databaseManager.excuteRawQuery("SELECT id FROM "+ "MessageCenterInfo  where isSaved = 'true' and status = 'false' ", (String[])null);
        if (cursor.moveToFirst()) {
            do {
                String  data = cursor.getString(0);
                messageIds.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return messageIds;
    }
    public List<MessageCenterRes> getSavedMessageCenterMsg() throws DataAccessException {
        Cursor cursor =  this.databaseManager.excuteRawQuery("SELECT * FROM "+ "MessageCenterInfo  where isSaved = 'true' ", (String[])null);
        return getMessageFromCursor(cursor);
    }


    /**
     * The cursor is closed in the finally block on every path, including a decryption or
     * deserialization failure, which ends the whole read rather than skipping the row.
     */
    private List<MessageCenterRes> getMessageFromCursor(Cursor cursor) throws DataAccessException {
        List<MessageCenterRes> messageCenterList = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    MessageCenterRes rewardsHistoryItem = (MessageCenterRes) Utility.convertToObject(Utility.decryptData(cursor.getBlob(3)));
                    // Listing has a side effect: an expired message is deleted from the table
                    // here, so it is neither returned nor found by later queries.
                    if (checkMessageExpired(rewardsHistoryItem.getExpiryDate())){
                        deleteMessageByID(rewardsHistoryItem.getId());
                        }else {
                        messageCenterList.add(rewardsHistoryItem);
                    }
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
        return messageCenterList;
    }
    /**
     * Expired means isValidDate returned false, either because the current time is not strictly
     * before the expiry or because the formatted text failed to parse.
     */
    public boolean checkMessageExpired(String ExpiryDate) {
        boolean status = false;
        String date  = convertToLocalZoneUsingJoda(ExpiryDate);
        if (isValidDate(date)){
            status = false;
        } else {
            status = true;
        }
        return status;
    }
    /**
     * The server time needs a numeric offset, for example ending in +0530. Joda shifts it into the
     * default zone, and the output drops the offset. The local zone must therefore match the one
     * isValidDate parses in. A string that does not fit the pattern makes Joda throw
     * IllegalArgumentException, which passes up through getMessageFromCursor.
     */
    public String convertToLocalZoneUsingJoda(String serverTime) {
        Date date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .withZone(DateTimeZone.forTimeZone(TimeZone.getDefault())).parseDateTime(serverTime).toDate();
        String output = new SimpleDateFormat(DATE_FORMAT_1).format(date).toString();
        return  output;
    }
    /**
     * SimpleDateFormat parses in the default zone. Example: text formatted from an expiry one
     * minute ahead parses to that instant, new Date() is before it, and the method returns true.
     * An expiry equal to the current time returns false.
     */
    public boolean isValidDate(String inputDate) {
        boolean status = false;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_1);
        try {
            Date curDateTime = sdf.parse(inputDate);
            if ( new Date().before(curDateTime)) {
                status = true;
            }  else {
                status =false;
            }
        } catch (ParseException e) {
            // A parse failure is only printed, and status stays false.
            e.printStackTrace();
        }
        return status;
    }
    public void remove(String messageID) throws DataAccessException {
        databaseManager.delete(MessageCenterInfo.class, messageID);
    }
    /**
     * Unlike updateMessageCenterSavedStatus, this catches a DataAccessException from the update
     * and only logs it, so the caller is not told the write failed.
     */
    public void updateMessageCenterIsSavedStatus(MessageCenterRes message) {
        MessageCenterInfo info =  getMessageCenterInfo(message);
        try {
            databaseManager.update(info, new String[]{"id"});
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        }
    }
    public void updateMessageCenterSavedStatus(MessageCenterRes messageResponse) throws DataAccessException {
        MessageCenterInfo info =  getMessageCenterInfo(messageResponse);
        databaseManager.update(info, new String[]{"id"});

    }
    /**
     * Also called for expired rows while messages are being listed.
     */
    public void deleteMessageByID(String id) {
        String SQLQuery = "DELETE FROM MessageCenterInfo where id = '"+escapeSql(id)+"' ";
        databaseManager.execSQL(SQLQuery);
    }
    /**
     * The inbox, saved and unread queries match only the exact texts 'true' and 'false', so any
     * other value leaves the row out of all filtered results.
     */
    public void updateMessageCenterISsaved(String id, String isSaved) {
        String SQLQuery = "UPDATE MessageCenterInfo SET isSaved ='"+escapeSql(isSaved)+"' where id = '"+escapeSql(id)+"' ";
        databaseManager.execSQL(SQLQuery);
    }
    public void updateMessageReadStatus(String id, String status) {
        // The status column is the read flag that the unread queries test against 'false'.
        String SQLQuery = "UPDATE MessageCenterInfo SET status ='"+escapeSql(status)+"' where id = '"+escapeSql(id)+"' ";
        databaseManager.execSQL(SQLQuery);
    }
    /**
     * The lock is this DAO instance. Nothing else here is synchronized.
     */
    public synchronized void deleteAllMessages() {
        String SQLQuery = "DELETE FROM MessageCenterInfo";
        databaseManager.execSQL(SQLQuery);
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String escapeSql(String value) {
        // String.valueOf turns a null value into the text "null", which is then matched as a
        // literal id.
        return String.valueOf(value).replace("'", "''");
    }
}
