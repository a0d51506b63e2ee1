/*
 * Record of one earned badge, all exposed to Gson: its code, small and big graphics in English and
 * French, and the earn date. It repeats several BadgeRes fields under the same names and adds
 * earnDate. earnDate is a separate field from BadgeRes's unexposed dateEarned, and nothing here
 * links the two.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class EarnedBadges{
    @Expose
    String badgeCode;
    @Expose
    String graphicSmall_en;
    @Expose
    String graphicSmall_fr;
    @Expose
    String graphicBig_en;
    @Expose
    String graphicBig_fr;
    /**
     * Primitive long, so it stays 0 when absent from the JSON; no unit is fixed here.
     */
    @Expose
    long earnDate;

    public String getGraphicSmall_en() {
        return graphicSmall_en;
    }

    public void setGraphicSmall_en(String graphicSmall_en) {
        this.graphicSmall_en = graphicSmall_en;
    }

    public String getGraphicSmall_fr() {
        return graphicSmall_fr;
    }

    public void setGraphicSmall_fr(String graphicSmall_fr) {
        this.graphicSmall_fr = graphicSmall_fr;
    }

    public String getGraphicBig_en() {
        return graphicBig_en;
    }

    public void setGraphicBig_en(String graphicBig_en) {
        this.graphicBig_en = graphicBig_en;
    }

    public String getGraphicBig_fr() {
        return graphicBig_fr;
    }

    public void setGraphicBig_fr(String graphicBig_fr) {
        this.graphicBig_fr = graphicBig_fr;
    }

    public String getBadgeCode() {
        return badgeCode;
    }

    public void setBadgeCode(String badgeCode) {
        this.badgeCode = badgeCode;
    }

    public long getEarnDate() {
        return earnDate;
    }

    public void setEarnDate(long earnDate) {
        this.earnDate = earnDate;
    }
}
