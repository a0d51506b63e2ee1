/*
 * Stores GeneralInfo records in general_info, using entityType as the lookup key. saveOrUpdate
 * counts the rows for an entityType and updates when any exist, otherwise inserts. Reads and
 * deletes build a GeneralInfo carrying the entityType and pass entityType as the only match
 * column.
 */
package com.dratabex.trianglelib.db.accessor;

import android.content.Context;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManager;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.internal.WalletContext;

import java.util.List;

public class GeneralInfoDAO {
    private DatabaseManager databaseManager;

    public GeneralInfoDAO() throws DataAccessException {
        Context context = WalletContext.getInstance().getApplicationContext();
        if (context != null) {
            this.databaseManager = DatabaseManagerImpl.getInstance(context);
            return;
        }
        throw new DataAccessException("Liberary context is not initialized properly");
    }

    public void saveOrUpdate(GeneralInfo generalInfo) throws DataAccessException {
        // Any count above 0, including duplicates, takes the update path matched on entityType; a
        // count of 0 inserts a new row.
        if (getRecordCount(generalInfo.entityType) > 0) {
            this.databaseManager.update(generalInfo, new String[]{"entityType"});
        } else {
            this.databaseManager.insert(generalInfo);
        }
    }

    public GeneralInfo getValueByEntityType(String entityType) throws DataAccessException {
        GeneralInfo generalInfo = new GeneralInfo();
        generalInfo.entityType = entityType;
        // Only entityType is filled in on the probe object and named as the match column, so its
        // other fields play no part in the lookup. The first result is returned, or null when
        // nothing matches.
        List<? extends BindObject> cardsInfo = this.databaseManager.select(generalInfo, new String[]{"entityType"});
        if (cardsInfo.isEmpty()) {
            return null;
        }
        return (GeneralInfo) cardsInfo.get(0);
    }

    public void delete(String entityType) throws DataAccessException {
        // Only entityType is listed as the match column, so the second constructor argument does
        // not affect which rows are deleted.
        this.databaseManager.delete(new GeneralInfo(entityType, ""), new String[]{"entityType"});
    }

    public int getRecordCount() {
        return this.databaseManager.getRecordCount("general_info");
    }

    public int getRecordCount(String entityType) {
        return this.databaseManager.getFilteredRecordCount("general_info", "entityType", entityType);
    }
}
