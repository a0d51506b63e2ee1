/*
 * Stores card detail service responses in cards_detail_info, one row per transientReference tagged
 * with a user id, and reads them back by user. Saves and updates flatten a response through
 * getCardDetailsInfoToInsert, which copies transientReference, productCode and state into their
 * own columns next to the whole response object. getAllCrimsonCardDetails rebuilds responses only
 * from the encrypted object in column 4. The remaining methods run raw SQL for deletes, status
 * changes and counts, passing text values through escapeSql. Construction needs WalletContext to
 * hold an application context.
 */
package com.dratabex.trianglelib.db.accessor;

import android.content.Context;
import android.database.Cursor;

import com.dratabex.trianglelib.crypto.DataIntegrityFailedException;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManager;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.db.table.CrimsonCardsDetailsInfo;
import com.dratabex.trianglelib.entity.response.CrimsonCardDetailServiceResponse;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CrimsonCardsDetailsInfoDAO {
    private DatabaseManager databaseManager;

    public CrimsonCardsDetailsInfoDAO() throws DataAccessException {
        Context context = WalletContext.getInstance().getApplicationContext();
        if (context != null) {
            this.databaseManager = DatabaseManagerImpl.getInstance(context);
            return;
        }
        throw new DataAccessException("Library context is not initialized properly");
    }

    // Doubles single quotes so the value cannot break out of its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void saveCardDetails(CrimsonCardDetailServiceResponse card, String userId) throws DataAccessException {
        CrimsonCardsDetailsInfo cardsInfo = getCardDetailsInfoToInsert(card, userId);
        this.databaseManager.insert(cardsInfo);
    }

    public int getRecordCount() {
        return this.databaseManager.getRecordCount("cards_detail_info");
    }

    private CrimsonCardsDetailsInfo getCardDetailsInfoToInsert(CrimsonCardDetailServiceResponse card, String userId_) {
        CrimsonCardsDetailsInfo cardsInfo = new CrimsonCardsDetailsInfo();
        cardsInfo.transientReference = card.getTransientReference();
        cardsInfo.userId_ = userId_;
        cardsInfo.productCode = card.getProductCode();
        cardsInfo.state = card.getState();
        cardsInfo.cardDetail = card;
        return cardsInfo;
    }

    /**
     * Builds the same row as getCardDetailsInfoToInsert but leaves userId_ unset.
     */
    private CrimsonCardsDetailsInfo getCardDetailsInfo(CrimsonCardDetailServiceResponse card) {
        CrimsonCardsDetailsInfo cardsInfo = new CrimsonCardsDetailsInfo();
        cardsInfo.transientReference = card.getTransientReference();
        cardsInfo.productCode = card.getProductCode();
        cardsInfo.state = card.getState();
        cardsInfo.cardDetail = card;
        return cardsInfo;
    }

    public List<CrimsonCardDetailServiceResponse> getAllCrimsonCardDetails(String userId_) throws DataAccessException {
        // A row is returned only if its userId_ equals the argument exactly, so rows saved under a
        // different or null user id are excluded.
        return getCardDetailsFromCursor(this.databaseManager.excuteRawQuery("SELECT * FROM cards_detail_info where userId_ = '" + escapeSql(userId_) + "' ", null));
    }

    /**
     * Only column 4 is read, so each returned object reflects the response as it was last saved or
     * updated. Direct changes to the state column do not appear here. The cursor is always closed
     * in finally. An empty cursor gives an empty list, and any row that fails to decrypt or
     * deserialize aborts the whole read.
     */
    private List<CrimsonCardDetailServiceResponse> getCardDetailsFromCursor(Cursor cursor) throws DataAccessException {
        List<CrimsonCardDetailServiceResponse> cardList = new ArrayList();
        try {
            if (cursor.moveToFirst()) {
                do {
                    cardList.add(
                            (CrimsonCardDetailServiceResponse) Utility.convertToObject(Utility.decryptData(cursor.getBlob(4))));
                } while (cursor.moveToNext());
            }
            return cardList;
        } catch (DataIntegrityFailedException e3) {
            throw new DataIntegrityFailedException(e3);
        } catch (IOException e) {
            throw new DataAccessException(e);
        } catch (ClassNotFoundException e2) {
            throw new DataAccessException(e2);
        } finally {
            cursor.close();
        }
    }

    public void updateCardDetails(CrimsonCardDetailServiceResponse card, String userId) {
        try {
            // Matches the row on transientReference and also rewrites its userId_. A
            // DataAccessException is logged and not passed on to the caller.
            this.databaseManager.update(getCardDetailsInfoToInsert(card, userId), new String[]{"transientReference"});
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        }
    }

    public void deleteCardByTransientReference(String transientReference) {
        this.databaseManager.execSQL("DELETE FROM cards_detail_info where transientReference = '" + escapeSql(transientReference) + "' ");
    }

    public void deleteALLCard() {
        // Removes the rows of every user, not just one.
        this.databaseManager.execSQL("DELETE FROM cards_detail_info ");
    }

    public void updateCardDetailsStatus(String transientReference, String status) {
        // Rewrites only the state column; the serialized response stored in the row keeps its old
        // contents.
        this.databaseManager.execSQL("UPDATE cards_detail_info SET state ='" + escapeSql(status) + "' where transientReference = '" + escapeSql(transientReference) + "' ");
    }

    public int getTransientNumberCount(String transientNumber) {
        int count = 0;
        // count(*) always yields one row. On a new cursor, moveToNext moves to that first row;
        // count stays 0 only if no row comes back.
        Cursor cursor = this.databaseManager.excuteRawQuery("SELECT count(*) FROM cards_detail_info where transientReference = '" + escapeSql(transientNumber) + "' ", null);
        if (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }
}
