/*
 * Row type for the MessageCenterInfo table, holding a message id, the MessageCenterRes in a field
 * flagged @EncryptColumn, and saved and status flags.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.EncryptColumn;
import com.dratabex.trianglelib.db.TableAnnotation;
import com.dratabex.trianglelib.entity.response.MessageCenterRes;

@TableAnnotation(tableName = "MessageCenterInfo" )
public class MessageCenterInfo implements BindObject{

    public String id;
    @EncryptColumn
    public MessageCenterRes msgCenter;
    public String isSaved ="false"; // true or false
    /**
     * Both flags are strings that start as "false", not booleans.
     */
    public String status = "false";

}
