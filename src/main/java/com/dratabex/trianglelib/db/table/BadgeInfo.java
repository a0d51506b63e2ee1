/*
 * Row type for the badge_info table, holding a badge's code, prerequisite code, display window,
 * flags and earn data as public fields, with the BadgeRes object in a field flagged
 * @EncryptColumn.
 */
package com.dratabex.trianglelib.db.table;

import com.dratabex.trianglelib.db.BindObject;
import com.dratabex.trianglelib.db.EncryptColumn;
import com.dratabex.trianglelib.db.TableAnnotation;
import com.dratabex.trianglelib.entity.response.BadgeRes;

/**
 * Database Table to hold the different badge info
 */
@TableAnnotation(tableName = "badge_info")
public class BadgeInfo implements BindObject {

    public String  badgeCode;
    public String displayState;
    public String preRequisiteBadgeCode;
    /**
     * Dates and counters start at zero, so an unset value reads as 0, not null.
     */
    public long displayStartDate = 0L;
    public long displayEndDate = 0L;
    public int isNew =0;
    public int isCurrentlyDisplayed =0;
    public long dateEarned = 0L;
    public int earnCount = 0;
    @EncryptColumn
    public BadgeRes badgeRes;

}
