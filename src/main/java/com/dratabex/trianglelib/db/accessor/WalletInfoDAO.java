/*
 * Reads and writes the wallet record in wallet_info. Every call fetches the DatabaseManager from
 * DatabaseManagerImpl.getInstance with the stored context rather than holding it. setWalletStatus
 * updates the row when it is the only one and matches the id, and otherwise replaces the table
 * contents. getWalletInfo returns the first row.
 */
package com.dratabex.trianglelib.db.accessor;

import android.content.Context;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManager;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.db.table.WalletInfo;
import com.dratabex.trianglelib.util.Utility;

import java.util.List;

public class WalletInfoDAO {

    /**
     * Passed to DatabaseManagerImpl.getInstance on every call.
     */
    private Context context;

    public WalletInfoDAO(Context context) {
        this.context = context;
    }

    public void updateWalletInfo(WalletInfo walletInfo) throws DataAccessException {
        DatabaseManagerImpl.getInstance(context).update(walletInfo, new String[]{"id"});
    }

    /**
     * One stored row with this id is updated and matched on id. Any other rows are replaced by a
     * single new row. Failures are logged and not thrown.
     */
    public void setWalletStatus(String walletId, String staus) {
        try {

            DatabaseManager instance = DatabaseManagerImpl.getInstance(context);
            if (instance.getRecordCount("wallet_info") == 1 && instance.getFilteredRecordCount("wallet_info", "id", walletId) == 1) {
                instance.update(new WalletInfo(walletId, staus), new String[]{"id"});
            } else {
                instance.deleteAllAndInsert(new WalletInfo(walletId, staus));
            }
        } catch (DataAccessException e) {
            Utility.log(e);
        }

    }

    public void insertWalletInfo(WalletInfo walletInfo) throws DataAccessException {
        DatabaseManagerImpl.getInstance(context).insert(walletInfo);
    }

    /**
     * Returns the first row of selectAll; an empty table throws DataAccessException instead of
     * returning null.
     */
    public WalletInfo getWalletInfo() throws DataAccessException {
        List<? extends BindObject> listData = DatabaseManagerImpl.getInstance(context).selectAll(WalletInfo.class);
        if (listData.isEmpty()) {
            throw new DataAccessException("Empty List");
        }
        WalletInfo walletInfo = (WalletInfo)listData.get(0);
        return walletInfo;
    }

    /**
     * Wraps any exception from dropSchema in DataAccessException.
     */
    public void clearWalletData() throws DataAccessException {
        try {
            DatabaseManagerImpl.getInstance(context).dropSchema();
        } catch (Exception e) {
            throw new DataAccessException(e);
        }
    }
    /**
     * Total rows in wallet_info; setWalletStatus updates in place only when this count is 1.
     */
    public int getRecordCount() throws DataAccessException {
        return DatabaseManagerImpl.getInstance(context).getRecordCount("wallet_info");
    }
}
