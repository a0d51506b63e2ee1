/*
 * Maintains CrimsonCardsInfo rows in cards_info through the database manager.
 * setCrimsonCardsInfoStatus keeps the table at a single row for the given transientReference.
 * insertCrimsonCardsInfo writes a row as given, and updateCrimsonCardsInfo matches its update on
 * transientReference. getCrimsonCardInfo returns all rows and treats an empty table as an error.
 */
package com.dratabex.trianglelib.db.accessor;

import android.content.Context;

import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManager;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class CrimsonCardsInfoDAO {
    private DatabaseManager databaseManager;

    public CrimsonCardsInfoDAO() throws DataAccessException {
        Context context = WalletContext.getInstance().getApplicationContext();
        if (context != null) {
            this.databaseManager = DatabaseManagerImpl.getInstance(context);
            return;
        }
        throw new DataAccessException("Library context is not initialized properly");
    }

    public void updateCrimsonCardsInfo(CrimsonCardsInfo cardsInfo) throws DataAccessException {
        this.databaseManager.update(cardsInfo, new String[]{"transientReference"});
    }

    public void setCrimsonCardsInfoStatus(String transientReference, String productCode, String state, String userId_, String cardType, String knumber, String isDefault, String image, String firstName, String lastName) {
        try {
            // With exactly one row and that row is this transientReference, it is updated. Otherwise
            // the table is cleared and one row is inserted, so one row remains. Errors are logged
            // and swallowed.
            if (this.databaseManager.getRecordCount("cards_info") == 1 && this.databaseManager.getFilteredRecordCount("cards_info", "transientReference", transientReference) == 1) {
                this.databaseManager.update(new CrimsonCardsInfo(transientReference, productCode, state, userId_, cardType, knumber, isDefault, image, firstName, lastName), new String[]{"transientReference"});
            } else {
                // Example: with two rows, one of them for this transientReference, the first count
                // is 2. Both rows are therefore removed and one new row is inserted.
                this.databaseManager.deleteAllAndInsert(new CrimsonCardsInfo(transientReference, productCode, state, userId_, cardType, knumber, isDefault, image, firstName, lastName));
            }
        } catch (DataAccessException e) {
            Utility.log(e);
        }
    }

    public void insertCrimsonCardsInfo(CrimsonCardsInfo cardsInfo) throws DataAccessException {
        this.databaseManager.insert(cardsInfo);
    }

    public List<CrimsonCardsInfo> getCrimsonCardInfo() throws DataAccessException {
        // selectAll returns an untyped list, and the loop below casts each element to
        // CrimsonCardsInfo. When the table has no rows, callers get a DataAccessException rather
        // than an empty list.
        List cardsInfo = this.databaseManager.selectAll(CrimsonCardsInfo.class);
        int size = cardsInfo.size();
        if (cardsInfo.isEmpty()) {
            throw new DataAccessException("Empty List");
        }
        List<CrimsonCardsInfo> crimsonCardsInfoList = new ArrayList();
        for (int i = 0; i < size; i++) {
            crimsonCardsInfoList.add((CrimsonCardsInfo) cardsInfo.get(i));
        }
        return crimsonCardsInfoList;
    }

    public int getRecordCount() {
        return this.databaseManager.getRecordCount("cards_info");
    }

    public void deleteALLCardInfo() {
        // Clears the table with raw SQL, so the next setCrimsonCardsInfoStatus call takes the
        // delete-and-insert path.
        this.databaseManager.execSQL("DELETE FROM cards_info ");
    }
}
