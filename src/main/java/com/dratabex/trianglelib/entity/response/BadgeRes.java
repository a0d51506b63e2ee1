/*
 * Badge definition with paired English and French titles, graphics, descriptions and disclosure
 * text. It also holds earn and display time windows, a display state, and links to a prerequisite
 * badge and to progression badges. Fields marked @Expose carry the JSON data through Gson. Four
 * further fields without @Expose hold the date earned, an earn count and display and new flags,
 * which an expose-filtering Gson instance neither reads nor writes. The class also implements
 * BindObject.
 */
package com.dratabex.trianglelib.entity.response;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

public class BadgeRes implements BindObject{
    @Expose
    String badgeCode;
    /**
     * Each title, graphic, description and disclosure comes as an _en and _fr pair. The class
     * never picks between them, so callers must choose by language.
     */
    @Expose
    String badgeTitle_en;
    @Expose
    String badgeTitle_fr;
    @Expose
    String graphicSmall_en;
    @Expose
    String graphicSmall_fr;
    @Expose
    String graphicBig_en;
    @Expose
    String graphicBig_fr;
    @Expose
    String badgeDescription_en;
    @Expose
    String badgeDescription_fr;
    /**
     * The four time bounds are primitive longs that stay 0 when missing from the JSON. Their unit
     * and epoch are not fixed by this class.
     */
    @Expose
    long earnStartDate;
    @Expose
    long earnEndDate;
    @Expose
    long displayStartDate;
    @Expose
    long displayEndDate;
    @Expose
    String displayState;
    @Expose
    String disclosureText_en;
    @Expose
    String disclosureText_fr;
    /**
     * Holds the code of a single other badge; it is null when the JSON omits it.
     */
    @Expose
    String preRequisiteBadgeCode;
    /**
     * Badge codes stored by reference: the getter hands back the same array that the setter or
     * Gson supplied, so changes to it are shared.
     */
    @Expose
    String[] progressionBadgeCodes;

    long dateEarned = 0;
    int earnCount = 0;
    /**
     * Starts true, unlike newBadge, so a freshly parsed badge counts as displayed until a caller
     * sets otherwise.
     */
    boolean currentlyDisplay = true;
    boolean newBadge = false;

    public String getBadgeCode() {
        return badgeCode;
    }

    public void setBadgeCode(String badgeCode) {
        this.badgeCode = badgeCode;
    }

    public String getBadgeTitle_en() {
        return badgeTitle_en;
    }

    public void setBadgeTitle_en(String badgeTitle_en) {
        this.badgeTitle_en = badgeTitle_en;
    }

    public String getBadgeTitle_fr() {
        return badgeTitle_fr;
    }

    public void setBadgeTitle_fr(String badgeTitle_fr) {
        this.badgeTitle_fr = badgeTitle_fr;
    }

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

    public String getBadgeDescription_en() {
        return badgeDescription_en;
    }

    public void setBadgeDescription_en(String badgeDescription_en) {
        this.badgeDescription_en = badgeDescription_en;
    }

    public String getBadgeDescription_fr() {
        return badgeDescription_fr;
    }

    public void setBadgeDescription_fr(String badgeDescription_fr) {
        this.badgeDescription_fr = badgeDescription_fr;
    }

    public long getEarnStartDate() {
        return earnStartDate;
    }

    public void setEarnStartDate(long earnStartDate) {
        this.earnStartDate = earnStartDate;
    }

    public long getEarnEndDate() {
        return earnEndDate;
    }

    public void setEarnEndDate(long earnEndDate) {
        this.earnEndDate = earnEndDate;
    }

    public long getDisplayStartDate() {
        return displayStartDate;
    }

    public void setDisplayStartDate(long displayStartDate) {
        this.displayStartDate = displayStartDate;
    }

    public long getDisplayEndDate() {
        return displayEndDate;
    }

    public void setDisplayEndDate(long displayEndDate) {
        this.displayEndDate = displayEndDate;
    }

    public String getDisplayState() {
        return displayState;
    }

    public void setDisplayState(String displayState) {
        this.displayState = displayState;
    }

    public String getDisclosureText_en() {
        return disclosureText_en;
    }

    public void setDisclosureText_en(String disclosureText_en) {
        this.disclosureText_en = disclosureText_en;
    }

    public String getDisclosureText_fr() {
        return disclosureText_fr;
    }

    public void setDisclosureText_fr(String disclosureText_fr) {
        this.disclosureText_fr = disclosureText_fr;
    }

    public String getPreRequisiteBadgeCode() {
        return preRequisiteBadgeCode;
    }

    public void setPreRequisiteBadgeCode(String preRequisiteBadgeCode) {
        this.preRequisiteBadgeCode = preRequisiteBadgeCode;
    }

    public String[] getProgressionBadgeCodes() {
        return progressionBadgeCodes;
    }

    public void setProgressionBadgeCodes(String[] progressionBadgeCodes) {
        this.progressionBadgeCodes = progressionBadgeCodes;
    }

    public long getDateEarned() {
        return dateEarned;
    }

    /**
     * Local value only; setting it does not touch earnStartDate, earnEndDate or any exposed field.
     */
    public void setDateEarned(long dateEarned) {
        this.dateEarned = dateEarned;
    }

    public int getEarnCount() {
        return earnCount;
    }

    /**
     * Plain setter: nothing here increments or bounds the count, so callers must pass the new
     * total themselves.
     */
    public void setEarnCount(int earnCount) {
        this.earnCount = earnCount;
    }

    public boolean isCurrentlyDisplay() {
        return currentlyDisplay;
    }

    public void setCurrentlyDisplay(boolean currentlyDisplay) {
        this.currentlyDisplay = currentlyDisplay;
    }

    public boolean isNewBadge() {
        return newBadge;
    }

    public void setNewBadge(boolean newBadge) {
        this.newBadge = newBadge;
    }
}
