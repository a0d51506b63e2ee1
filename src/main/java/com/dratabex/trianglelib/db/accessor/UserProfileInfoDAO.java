/*
 * Keeps the user profile in the user_Profiles table through the shared DatabaseManager taken from
 * the library context in the constructor. setUserProfileStatus chooses between update and replace
 * using the table's total row count and getRecordCount, a count of rows for one username.
 * getProfileInfo returns the first row and fails on an empty table. Removal is either a DELETE of
 * every row or the manager's dropSchema.
 */
package com.dratabex.trianglelib.db.accessor;

import android.content.Context;
import android.database.Cursor;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManager;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.db.table.UserProfilesInfo;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.Utility;

import java.util.List;

public class UserProfileInfoDAO {

    private DatabaseManager databaseManager;

    /**
     * Throws when WalletContext has no application context, so a DAO always has a manager.
     */
    public UserProfileInfoDAO() throws DataAccessException {
        WalletContext instance = WalletContext.getInstance();
        Context context = instance.getApplicationContext();
        if (context == null) {
            throw new DataAccessException("Library context is not initialized properly");
        }
        this.databaseManager = DatabaseManagerImpl.getInstance(context);
    }

    public void updateUserProfileInfo(UserProfilesInfo userProfilesInfo) throws DataAccessException {
        // Matches the row to update on the username column.
        databaseManager.update(userProfilesInfo, new String[]{"username"});
    }

    /**
     * With exactly one stored row and that row has the given userId as its username, it is updated
     * and matched on username. Otherwise the table is cleared and one row is inserted, so it ends
     * with a single profile. FName is not stored. Failures are logged and not thrown.
     */
    public void setUserProfileStatus(String FName, String userID, String userName, String staus, String email, String DOB, String LName,String MNumber,String lastPinChangedDate) {
        try {

            if (databaseManager.getRecordCount("user_Profiles") == 1 && getRecordCount(userID) == 1) {
                databaseManager.update(new UserProfilesInfo(userID,userName,staus,email,DOB,LName,MNumber,lastPinChangedDate), new String[]{"username"});
            } else {
                databaseManager.deleteAllAndInsert(new UserProfilesInfo(userID,userName,staus,email,DOB,LName,MNumber,lastPinChangedDate));
            }
        } catch (DataAccessException e) {
            Utility.log(e);
        }

    }

    public void insertUserProfileInfo(UserProfilesInfo userProfilesInfo) throws DataAccessException {
        databaseManager.insert(userProfilesInfo);
    }

    /**
     * Returns the first row from selectAll; an empty table throws DataAccessException rather than
     * returning null.
     */
    public UserProfilesInfo getProfileInfo() throws DataAccessException {
        List<? extends BindObject> listData = databaseManager.selectAll(UserProfilesInfo.class);
        if (listData.isEmpty()) {
            throw new DataAccessException("Empty List");
        }
        return (UserProfilesInfo)listData.get(0);
    }

    /**
     * Any exception from dropSchema, checked or not, is wrapped in DataAccessException.
     */
    public void clearUserProfileInfoData() throws DataAccessException{
        try {
            databaseManager.dropSchema();
        } catch (Exception e) {
            throw new DataAccessException(e);
        }
    }
    /**
     * Counts rows whose username equals userName and returns 0 when the cursor has no row. A null
     * name becomes the text "null".
     */
    public int getRecordCount(String userName) {
        int count = 0;
        // quotes are doubled so the name stays inside the SQL string literal
        String rawQuery = "SELECT count(*) FROM user_Profiles where username = '"+String.valueOf(userName).replace("'", "''")+"' ";
        Cursor cursor = databaseManager.excuteRawQuery(rawQuery, null);
        if(cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Removes every profile row through execSQL rather than dropSchema.
     */
    public void deleteUserProfileInfo () {
        String deleteQuery = "DELETE FROM user_Profiles ";
        databaseManager.execSQL(deleteQuery);
    }
}
