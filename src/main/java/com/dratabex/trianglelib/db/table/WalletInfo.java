/*
 * Row type for the wallet_info table, holding a wallet id and its status string, set through the
 * two-argument constructor or by assigning fields after the empty one.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.TableAnnotation;

@TableAnnotation(tableName = "wallet_info" )
public class WalletInfo implements BindObject {

        public String id;
        public String status;

        public WalletInfo(String id,String status) {
            this.id = id;
            this.status = status;

        }
        public WalletInfo() {

        }
        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
}
