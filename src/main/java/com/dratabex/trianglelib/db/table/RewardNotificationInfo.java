/*
 * Has the same three fields as NotificationInfo (an id, an ExpiryTime long and a Notification
 * flagged @EncryptColumn) but maps them to the rewards_history_info table.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.EncryptColumn;
import com.dratabex.trianglelib.db.TableAnnotation;
import com.dratabex.trianglelib.entity.response.Notification;

/**
 * Database Table to hold the rewards history.
 */
@TableAnnotation(tableName = "rewards_history_info")
public class RewardNotificationInfo implements BindObject{

    public String id;
    public long ExpiryTime;
    @EncryptColumn
    public Notification notification;
}
