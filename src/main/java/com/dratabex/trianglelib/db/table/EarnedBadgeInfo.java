/*
 * Row type for the earned_badge_info table, pairing a badge code with the time it was earned (0L
 * until set) and the BadgeRes object in a field flagged @EncryptColumn.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.EncryptColumn;
import com.dratabex.trianglelib.db.TableAnnotation;
import com.dratabex.trianglelib.entity.response.BadgeRes;

/**
 * Database Table to hold the different earn badge info
 */
@TableAnnotation(tableName = "earned_badge_info")
public class EarnedBadgeInfo  implements BindObject{

    public String  badgeCode;

    public long dateEarned = 0L;
    @EncryptColumn
    public BadgeRes badgeRes;

}
