/*
 * Row type for the notification_info table, holding a notification id, an expiry time as a long,
 * and the Notification object in a field flagged @EncryptColumn.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.EncryptColumn;
import com.dratabex.trianglelib.db.TableAnnotation;
import com.dratabex.trianglelib.entity.response.Notification;

@TableAnnotation(tableName = "notification_info")
public class NotificationInfo implements BindObject {

    public String id;
    public long ExpiryTime;
    @EncryptColumn
    public Notification notification;
}
