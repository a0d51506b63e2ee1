package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

/**
 * Gson response; fields missing from the JSON stay null, false or zero.
 */
public class BadgeEarnedRes {
    @Expose
    String badgeCode;
    @Expose
    long dateEarned;

    public String getBadgeCode() {
        return badgeCode;
    }

    public long getDateEarned() {
        return dateEarned;
    }
}
