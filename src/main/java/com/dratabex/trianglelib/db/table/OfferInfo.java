package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.EncryptColumn;
import com.dratabex.trianglelib.db.TableAnnotation;
import com.dratabex.trianglelib.entity.response.OfferResNew;

@TableAnnotation(tableName = "offer_info" )
public class OfferInfo implements BindObject{

    public String  id;
    @EncryptColumn
    public OfferResNew offer;
    /**
     * startDate and expiryDate have no initializer, so they are 0 until set.
     */
    public long startDate;
    public long expiryDate;
    public String isSaved ="false"; // true or false
    // Whether the offer needs to be synced; initially false.
    public String isSyncRequired="false";

}
