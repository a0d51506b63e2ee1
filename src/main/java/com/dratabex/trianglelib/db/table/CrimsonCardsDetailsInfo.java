/*
 * Row type for the cards_detail_info table, holding the transient reference, user id, state and
 * product code as plain strings beside the full CrimsonCardDetailServiceResponse in a field
 * flagged @EncryptColumn.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.EncryptColumn;
import com.dratabex.trianglelib.db.TableAnnotation;
import com.dratabex.trianglelib.entity.response.CrimsonCardDetailServiceResponse;

@TableAnnotation(tableName = "cards_detail_info")
public class CrimsonCardsDetailsInfo implements BindObject {

    public String transientReference;

    public String userId_;

    public String state;
    public String productCode;

    @EncryptColumn
    public CrimsonCardDetailServiceResponse cardDetail;

    /**
     * The constructor takes no arguments, so fields are filled in by direct assignment.
     */
    public CrimsonCardsDetailsInfo() {
    }


}
