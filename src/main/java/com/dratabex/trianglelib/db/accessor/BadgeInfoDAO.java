/*
 * Stores and reads badge data in two tables through the shared DatabaseManager. badge_info holds
 * one row per badge: an encrypted, serialized BadgeRes blob, plus flag, date and count columns.
 * earned_badge_info gets one row per earning event. Read methods run a query and hand the cursor
 * to a helper that decrypts and deserializes each blob, then overlays that row's columns onto the
 * object. Write methods either build BadgeInfo or EarnedBadgeInfo rows from a BadgeRes, or run
 * bulk UPDATE and DELETE statements that recompute the isNew and isCurrentlyDisplayed flags
 * against a timestamp.
 */
package com.dratabex.trianglelib.db.accessor;

import android.content.Context;
import android.database.Cursor;

import com.dratabex.trianglelib.crypto.DataIntegrityFailedException;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManager;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.db.table.BadgeInfo;
import com.dratabex.trianglelib.db.table.EarnedBadgeInfo;
import com.dratabex.trianglelib.entity.response.BadgeEarnedRes;
import com.dratabex.trianglelib.entity.response.BadgeRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BadgeInfoDAO
{
    /**
     * Obtained once in the constructor from DatabaseManagerImpl.getInstance; every query, insert,
     * update and delete in this class goes through it.
     */
    private DatabaseManager databaseManager;

    public BadgeInfoDAO() throws DataAccessException
    {
        // A DAO can only be built after WalletContext holds an application context; otherwise
        // construction fails with DataAccessException.
        Context applicationContext = WalletContext.getInstance().getApplicationContext();
        if (applicationContext == null)
        {
            throw new DataAccessException("Library context is not initialized properly");
        }
        this.databaseManager = DatabaseManagerImpl.getInstance(applicationContext);
    }

    /**
     * Turns every row of a badge_info cursor into a BadgeRes; an empty cursor yields an empty
     * list. The cursor is closed in the finally block on success and failure alike, so callers
     * must not touch it afterwards. Decryption integrity failures are rethrown as
     * DataIntegrityFailedException, while deserialization IOException and ClassNotFoundException
     * are wrapped in DataAccessException.
     */
    private synchronized List<BadgeRes> getBadgeFromCursor(Cursor cursor) throws DataAccessException
    {
        List<BadgeRes> badgeResList = new ArrayList<BadgeRes>();
        try {
            if (cursor.moveToFirst())
            {
                do
                {
                    // column positions in badge_info
                    byte[] badgeRes = cursor.getBlob(5);
                    int newBadge = cursor.getInt(6);
                    int isCurrentlyDisplayed = cursor.getInt(7);
                    long dateEarned = cursor.getLong(8);
                    int earnCount = cursor.getInt(9);

                    LoggerUtility.debug("isNew, isCurrentlyDisplayed = ", newBadge + " , " + isCurrentlyDisplayed);

                    BadgeRes badgeResToDisplay = (BadgeRes) Utility.convertToObject(Utility.decryptData(badgeRes));
                    // Only strictly positive stored values count as true, e.g. 1 gives true and 0
                    // gives false; getBadgeInfo writes these flags back as 1 or 0.
                    badgeResToDisplay.setNewBadge(newBadge > 0 ? true : false);
                    badgeResToDisplay.setCurrentlyDisplay(isCurrentlyDisplayed > 0 ? true : false);
                    badgeResToDisplay.setDateEarned(dateEarned);
                    badgeResToDisplay.setEarnCount(earnCount);
                    badgeResList.add(badgeResToDisplay);
                } while (cursor.moveToNext()); // Loop while there are more

            }
        } catch (DataIntegrityFailedException e)
        {
            throw new DataIntegrityFailedException(e);
        } catch (IOException e)
        {
            throw new DataAccessException(e);
        } catch (ClassNotFoundException e)
        {
            throw new DataAccessException(e);
        } finally
        {
            cursor.close();
        }

        return badgeResList;
    }

    /**
     * Reads earned_badge_info rows, which carry only the blob and the earning date. Flags and
     * earnCount on the result therefore keep whatever values were serialized into the blob when
     * the row was inserted.
     */
    private synchronized List<BadgeRes> getEarnedBadgeFromCursor(Cursor cursor) throws DataAccessException
    {
        List<BadgeRes> badgeResList = new ArrayList<BadgeRes>();
        try {
            if (cursor.moveToFirst())
            {
                do
                {

                    // column positions in earned_badge_info
                    byte[] badgeRes = cursor.getBlob(2);
                    long dateEarned = cursor.getLong(1);

                    BadgeRes badgeResToDisplay = (BadgeRes) Utility.convertToObject(Utility.decryptData(badgeRes));
                    badgeResToDisplay.setDateEarned(dateEarned);
                    badgeResList.add(badgeResToDisplay);
                } while (cursor.moveToNext()); // Loop while there are more

            }
        } catch (DataIntegrityFailedException e)
        {
            throw new DataIntegrityFailedException(e);
        } catch (IOException e)
        {
            throw new DataAccessException(e);
        } catch (ClassNotFoundException e)
        {
            throw new DataAccessException(e);
        } finally
        {
            cursor.close();
        }

        return badgeResList;
    }

    /**
     * Builds a history row from a BadgeRes: the badge code and earning date become columns, and
     * the object itself goes into the badgeRes field.
     */
    private EarnedBadgeInfo getEarnedBadgeInfo(BadgeRes badgeRes)
    {
        EarnedBadgeInfo earnedBadgeInfo = new EarnedBadgeInfo();
        earnedBadgeInfo.badgeCode = badgeRes.getBadgeCode();
        earnedBadgeInfo.dateEarned = badgeRes.getDateEarned();
        earnedBadgeInfo.badgeRes = badgeRes;
        return earnedBadgeInfo;
    }

    /**
     * Reads the earning history, newest first. Each call to updateBadgeEarned or
     * updateRewardBadgeEarned inserts a row here, so one badge can appear more than once.
     */
    public synchronized List<BadgeRes> getNewEarnedBadges() throws DataAccessException
    {
        long t1 = System.currentTimeMillis();
        String query = "SELECT * FROM earned_badge_info WHERE dateEarned > 0 ORDER BY dateEarned DESC";
        Cursor cursor = this.databaseManager.excuteRawQuery(query, null);
        List<BadgeRes> badgeResList = getEarnedBadgeFromCursor(cursor);

        LoggerUtility.debug("getEarnedBadges performance time = ", (System.currentTimeMillis() - t1));

        return badgeResList;
    }

    /**
     * Inverse of getBadgeFromCursor. The display window, state and prerequisite are copied into
     * their own columns so that the SQL filters in the validate and delete methods can test them
     * without decrypting the blob.
     */
    private BadgeInfo getBadgeInfo(BadgeRes badgeRes)
    {
        BadgeInfo badgeInfo = new BadgeInfo();
        badgeInfo.badgeCode = badgeRes.getBadgeCode();
        badgeInfo.displayStartDate = badgeRes.getDisplayStartDate();
        badgeInfo.displayEndDate = badgeRes.getDisplayEndDate();
        badgeInfo.displayState = badgeRes.getDisplayState();
        badgeInfo.preRequisiteBadgeCode = badgeRes.getPreRequisiteBadgeCode();
        badgeInfo.badgeRes = badgeRes;
        badgeInfo.isNew = badgeRes.isNewBadge() ? 1 : 0;
        badgeInfo.isCurrentlyDisplayed = badgeRes.isCurrentlyDisplay() ? 1 : 0;
        badgeInfo.dateEarned = badgeRes.getDateEarned();
        badgeInfo.earnCount = badgeRes.getEarnCount();

        return badgeInfo;
    }

    public synchronized List<BadgeRes> getAllBadges() throws DataAccessException
    {
        long t1 = System.currentTimeMillis();
        // No ORDER BY, so rows come back in whatever order the database returns them.
        String query = "SELECT * FROM badge_info";
        Cursor cursor = this.databaseManager.excuteRawQuery(query, null);
        List<BadgeRes> badgeResList = getBadgeFromCursor(cursor);

        LoggerUtility.debug("getEarnedBadges performance time = ", (System.currentTimeMillis() - t1));

        return badgeResList;
    }

    public synchronized List<BadgeRes> getEarnedBadges() throws DataAccessException
    {
        long t1 = System.currentTimeMillis();
        // A dateEarned of 0 marks a badge never earned; only rows with a positive date are
        // returned, latest first.
        String query = "SELECT * FROM badge_info WHERE dateEarned > 0 ORDER BY dateEarned DESC";
        Cursor cursor = this.databaseManager.excuteRawQuery(query, null);
        List<BadgeRes> badgeResList = getBadgeFromCursor(cursor);

        LoggerUtility.debug("getEarnedBadges performance time = ", (System.currentTimeMillis() - t1));

        return badgeResList;
    }

    public synchronized List<BadgeRes> getLockedBadges(long currentTime) throws DataAccessException
    {
        long t1 = System.currentTimeMillis();
        // Locked means not yet earned but displayed, with no end date (0) or an end date after
        // currentTime. For example, with currentTime 1000, end dates 0 and 1500 are returned and
        // 900 is not.
        String query =
                "SELECT * FROM badge_info WHERE dateEarned = 0 AND isCurrentlyDisplayed = 1 AND (displayEndDate = 0 OR displayEndDate > "
                        + currentTime + ") ORDER BY badgeCode ASC";
        Cursor cursor = this.databaseManager.excuteRawQuery(query, null);
        List<BadgeRes> badgeResList = getBadgeFromCursor(cursor);

        LoggerUtility.debug("getLockedBadges performance time = ", (System.currentTimeMillis() - t1));

        return badgeResList;
    }

    public synchronized BadgeRes getBadgeByBadgeCode(String badgeCode) throws DataAccessException
    {
        long t1 = System.currentTimeMillis();

        String query = "SELECT * FROM badge_info WHERE badgeCode = ?";
        // The code is bound as a parameter, so quotes in it need no escaping here.
        Cursor cursor = this.databaseManager.excuteRawQuery(query, new String[]{String.valueOf(badgeCode)});
        List<BadgeRes> badgeResList = getBadgeFromCursor(cursor);

        LoggerUtility.debug("getBadgeByBadgeCode performance time = ", (System.currentTimeMillis() - t1));

        // Returns the first matching row, or null when the code is unknown; addOrUpdate and the
        // earned-update methods rely on that null.
        if (badgeResList.size() > 0)
        {
            return badgeResList.get(0);
        }

        return null;
    }

    public synchronized BadgeRes getLastEarnedBadge() throws DataAccessException
    {
        long t1 = System.currentTimeMillis();

        // LIMIT 1 together with the descending sort gives at most the single most recently earned
        // badge.
        String query = "SELECT * FROM badge_info WHERE dateEarned > 0 ORDER BY dateEarned DESC LIMIT 1";
        Cursor cursor = this.databaseManager.excuteRawQuery(query, null);
        List<BadgeRes> badgeResList = getBadgeFromCursor(cursor);

        LoggerUtility.debug("getLastEarnedBadge performance time = ", (System.currentTimeMillis() - t1));

        if (badgeResList.size() > 0)
        {
            return badgeResList.get(0);
        }

        return null;
    }

    public synchronized int getEarnedBadgeCount()
    {
        // Sums repeat earnings rather than counting badges: two badges earned 3 and 1 times give
        // 4. If there are no rows, 0 is returned.
        String query = "SELECT SUM (earnCount) FROM badge_info";
        Cursor cursor = this.databaseManager.excuteRawQuery(query, null);
        int earnedBadgeCount = 0;
        if (cursor.moveToFirst())
        {
            earnedBadgeCount = cursor.getInt(0);
        }
        cursor.close();
        return earnedBadgeCount;
    }

    public synchronized void deleteExpiredBadges(long currentTimeStamp)
    {
        long t1 = System.currentTimeMillis();
        // Removes only never-earned, never-counted badges whose non-zero end date has passed. With
        // currentTimeStamp 600, an end date of 500 is deleted, while 0 (no end) is kept.
        String sql = "DELETE FROM badge_info WHERE dateEarned = 0 AND displayEndDate > 0 AND earnCount = 0 AND displayEndDate < ";
        sql += currentTimeStamp;

        this.databaseManager.execSQL(sql);

        LoggerUtility.debug("deleteExpiredBadges performance time = ", (System.currentTimeMillis() - t1));
    }

    public int getRecordCount()
    {
        // Unlike the other public methods this is not synchronized; it simply delegates the row
        // count for badge_info.
        return this.databaseManager.getRecordCount("badge_info");
    }

    /**
     * Runs three UPDATEs that can only clear flags, never set them; the new-badge count is logged
     * between steps to trace their effect.
     */
    public synchronized void validateBadgeMetaData(long currentTimeStamp)
    {
        long t1 = System.currentTimeMillis();
        LoggerUtility.debug("validateBadgeMetaData == Total new badges before SQL_1 = ", getNewBadgesCount());
        // 1. Hide displayed badges whose display period has not started yet
        String sql = "UPDATE badge_info SET isCurrentlyDisplayed = 0 WHERE ";
        sql += "displayStartDate > ";
        sql += currentTimeStamp;
        sql += " AND isCurrentlyDisplayed = 1";
        // Only step 3 also clears isNew, so badges hidden by steps 1 and 2 keep their isNew value.
        // They drop out of getNewBadgesCount, which also requires isCurrentlyDisplayed = 1.
        this.databaseManager.execSQL(sql);
        LoggerUtility.debug("validateBadgeMetaData == Total new badges before SQL_2 = ", getNewBadgesCount());
        // 2. Hide badges whose prerequisite badge has not been earned
        sql = "UPDATE badge_info SET isCurrentlyDisplayed"
                + " = 0 WHERE preRequisiteBadgeCode IN (SELECT badgeCode from "
                + "badge_info WHERE dateEarned = 0)";

        this.databaseManager.execSQL(sql);
        LoggerUtility.debug("validateBadgeMetaData == Total new badges before SQL_3 = ", getNewBadgesCount());
        // 3. Hide and clear the new flag of badges marked INVISIBLE
        sql = "UPDATE badge_info SET isNew = 0, "
                + "isCurrentlyDisplayed = 0 WHERE displayState"
                + " = 'INVISIBLE'";

        this.databaseManager.execSQL(sql);
        LoggerUtility.debug("validateBadgeMetaData == Total new badges after SQL_3 = ", getNewBadgesCount());
        LoggerUtility.debug("validateBadgeMetaData performance time = ", (System.currentTimeMillis() - t1));
    }

    /**
     * Reveals hidden badges whose prerequisite has been earned at least once, marking them new,
     * then prunes some never-earned rows.
     */
    public synchronized void validateAfterEarnedBadges()
    {
        long t1 = System.currentTimeMillis();
        LoggerUtility.debug("validateAfterEarnedBadges == Total new badges before SQL_4 = ", getNewBadgesCount());

        // Prerequisite status here is judged by earnCount > 0, whereas the hiding queries in
        // validateBadgeMetaData and validateNewBadges judge it by dateEarned = 0.
        String sql = "UPDATE badge_info SET isNew = 1, "
                + "isCurrentlyDisplayed = 1 WHERE (";

        sql += "isCurrentlyDisplayed = 0 ";
        sql += "AND preRequisiteBadgeCode IN (SELECT badgeCode FROM "
                + "badge_info WHERE earnCount > 0))";

        this.databaseManager.execSQL(sql);
        LoggerUtility.debug("validateAfterEarnedBadges == Total new badges after SQL_4 = ", getNewBadgesCount());

        // Deletes rows with earnCount 0 whose dateEarned lies after a non-zero displayEndDate. For
        // example, dateEarned 700 with end date 500 is deleted, and end date 0 is never matched.
        sql = "DELETE FROM badge_info WHERE (dateEarned > displayEndDate AND displayEndDate > 0 AND earnCount = 0)";
        this.databaseManager.execSQL(sql);
        LoggerUtility.debug("validateAfterEarnedBadges == Total new badges after SQL_8 = ", getNewBadgesCount());

        LoggerUtility.debug("validateAfterEarnedBadges performance time = ", (System.currentTimeMillis() - t1));
    }

    /**
     * First shows every hidden VISIBLE badge whose start has passed, marked new. Then it re-hides
     * those whose prerequisite is unearned; dropping the second step would expose badges whose
     * prerequisite was never earned.
     */
    public synchronized void validateNewBadges(long currentTimeStamp)
    {
        long t1 = System.currentTimeMillis();

        LoggerUtility.debug("validateNewBadges == Total new badges before SQL_5 = ", getNewBadgesCount());
        String sql = "UPDATE badge_info SET isNew = 1, "
                + "isCurrentlyDisplayed = 1 WHERE (";

        sql += "isCurrentlyDisplayed = 0 ";
        sql += "AND displayState = 'VISIBLE' ";
        // The comparison is strict, and validateBadgeMetaData hides only when displayStartDate is
        // strictly greater. A badge whose start equals the timestamp exactly is therefore neither
        // shown here nor hidden there.
        sql += "AND displayStartDate < " + currentTimeStamp + ")";
        this.databaseManager.execSQL(sql);

        LoggerUtility.debug("validateNewBadges == Total new badges before SQL_5_SQL_2 = ", getNewBadgesCount());

        // This re-hide leaves isNew at 1, so such a badge is not counted until a later call makes
        // it displayed again.
        sql = "UPDATE badge_info SET isCurrentlyDisplayed = 0" + " WHERE preRequisiteBadgeCode IN (SELECT badgeCode from badge_info WHERE dateEarned = 0)";

        this.databaseManager.execSQL(sql);
        LoggerUtility.debug("validateNewBadges == Total new badges after SQL_5_SQL_2 = ", getNewBadgesCount());

        LoggerUtility.debug("validateNewBadges performance time = ", (System.currentTimeMillis() - t1));
    }

    

    public synchronized void resetNewBadges(String badgeCodes)
    {
        long t1 = System.currentTimeMillis();
        // badgeCodes is placed verbatim inside IN (...), so the caller must pass a ready-made list
        // such as quoted, comma-separated codes.
        String sql = "UPDATE badge_info SET isNew = 0" + " WHERE "
                + "badgeCode IN (" + badgeCodes + ")";

        this.databaseManager.execSQL(sql);

        LoggerUtility.debug("resetNewBadges performance time = ", (System.currentTimeMillis() - t1));
    }

    /**
     * Counts badges that are both new and displayed; the validate methods log this value around
     * each of their steps.
     */
    public synchronized int getNewBadgesCount()
    {
        long t1 = System.currentTimeMillis();

        String query = "SELECT COUNT(badgeCode) FROM badge_info WHERE isNew"
                + " = 1 AND isCurrentlyDisplayed = 1";

        Cursor cursor = this.databaseManager.excuteRawQuery(query, null);
        int count = 0;
        if (cursor.moveToFirst())
        {
            count = cursor.getInt(0);
        }

        cursor.close();

        LoggerUtility.debug("getNewBadgesCount performance time = ", (System.currentTimeMillis() - t1));
        return count;
    }

    /**
     * For an existing row that was never earned and whose non-zero end date is before the server
     * timestamp, the row is deleted and the incoming data dropped. Otherwise the row is updated by
     * badgeCode. An unknown badge is inserted only when fetch is true or its end date is 0 or
     * still in the future; for example, with fetch false, end 500 and server time 600, nothing is
     * stored.
     */
    public synchronized void addOrUpdate(BadgeRes badgeRes, boolean fetch) throws DataAccessException
    {
        BadgeRes exisiting = getBadgeByBadgeCode(badgeRes.getBadgeCode());
        if (exisiting != null)
        {
            if (exisiting.getEarnCount() == 0 && exisiting.getDisplayEndDate() > 0
                    && exisiting.getDisplayEndDate() < AppPreference.getInstance().getServerTimeStamp())
            {
                // Single quotes in the code are doubled so the value stays one SQL string literal.
                String sql = "DELETE FROM badge_info WHERE badgeCode = '"
                        + String.valueOf(exisiting.getBadgeCode()).replace("'", "''") + "'";
                this.databaseManager.execSQL(sql);
            } else
            {
                // Earned badges keep their local earning history over incoming server data, and
                // are forced displayed and not new.
                if (exisiting.getEarnCount() > 0)
                {
                    badgeRes.setCurrentlyDisplay(true);
                    badgeRes.setNewBadge(false);
                    badgeRes.setDateEarned(exisiting.getDateEarned());
                    badgeRes.setEarnCount(exisiting.getEarnCount());
                }
                BadgeInfo badgeInfo = getBadgeInfo(badgeRes);
                this.databaseManager.update(badgeInfo, new String[]{"badgeCode"});
            }
        } else if (fetch
                || (badgeRes.getDisplayEndDate() == 0 || badgeRes.getDisplayEndDate() > AppPreference.getInstance()
                        .getServerTimeStamp()))
        {
            BadgeInfo badgeInfo = getBadgeInfo(badgeRes);
            this.databaseManager.insert(badgeInfo);
        }
    }

    /**
     * Records one earning of a known badge; unknown codes are ignored. isNew becomes true only on
     * a first earning with allowNew false. For example, earnCount 0 with allowNew false gives
     * isNew true and earnCount 1, while allowNew true never flags the badge as new. The badge row
     * is then updated and a history row is inserted.
     */
    public synchronized void updateBadgeEarned(BadgeEarnedRes badgeEarnedRes, boolean allowNew)
            throws DataAccessException
    {
        BadgeRes existingBadgeRes = getBadgeByBadgeCode(badgeEarnedRes.getBadgeCode());
        if (existingBadgeRes != null)
        {
            existingBadgeRes.setCurrentlyDisplay(true);
            existingBadgeRes.setDateEarned(badgeEarnedRes.getDateEarned());
            if (existingBadgeRes.getEarnCount() == 0 && !allowNew)
            {
                existingBadgeRes.setNewBadge(true);
            } else
            {
                existingBadgeRes.setNewBadge(false);
            }
            existingBadgeRes.setEarnCount(existingBadgeRes.getEarnCount() + 1);

            BadgeInfo badgeInfo = getBadgeInfo(existingBadgeRes);
            this.databaseManager.update(badgeInfo, new String[]{"badgeCode"});
            EarnedBadgeInfo earnedBadgeInfo = getEarnedBadgeInfo(existingBadgeRes);

            this.databaseManager.insert(earnedBadgeInfo);
        }
    }

    /**
     * Applies the same flag and count changes but inserts only the history row. badge_info is left
     * unchanged, so the incremented count and flags reach only earned_badge_info, through the
     * stored badgeRes.
     */
    public synchronized void updateRewardBadgeEarned(BadgeEarnedRes badgeEarnedRes, boolean allowNewBadge)
            throws DataAccessException
    {
        BadgeRes existingBadgeRes = getBadgeByBadgeCode(badgeEarnedRes.getBadgeCode());
        if (existingBadgeRes != null)
        {
            existingBadgeRes.setCurrentlyDisplay(true);
            existingBadgeRes.setDateEarned(badgeEarnedRes.getDateEarned());
            if (existingBadgeRes.getEarnCount() == 0 && !allowNewBadge)
            {
                existingBadgeRes.setNewBadge(true);
            } else
            {
                existingBadgeRes.setNewBadge(false);
            }
            existingBadgeRes.setEarnCount(existingBadgeRes.getEarnCount() + 1);

            EarnedBadgeInfo earnedBadgeInfo = getEarnedBadgeInfo(existingBadgeRes);

            this.databaseManager.insert(earnedBadgeInfo);
        }
    }

    public synchronized void DeleteAllBadgeEarned()
    {
        // Clears the whole earning history; badge_info rows, including their earnCount and
        // dateEarned, are not touched.
        String sql = "DELETE FROM earned_badge_info";
        this.databaseManager.execSQL(sql);
    }

    public synchronized void deleteAllBadges()
    {
        // Removes every badge definition; earned_badge_info keeps its rows unless
        // DeleteAllBadgeEarned is also called.
        String sql = "DELETE FROM badge_info";
        this.databaseManager.execSQL(sql);
    }
}
