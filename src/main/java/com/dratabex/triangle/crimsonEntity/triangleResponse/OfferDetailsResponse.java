/*
 * Holds one offer's display details as a Gson-mapped bean: the badge, image and thumbnail URLs,
 * the description texts and the award value. The JSON keys are the field names. Every field is a
 * String with a plain getter and setter, and nothing here validates or parses the values.
 */
package com.dratabex.triangle.crimsonEntity.triangleResponse;

import com.google.gson.annotations.Expose;

public class OfferDetailsResponse {

    @Expose
    String badgeImageUrl;

    @Expose
    String generalDescription;
    @Expose
    String bonusDescription;
    @Expose
    String bonusDetailedDescription;
    /**
     * The award value is kept as text, so a caller that needs a number must parse it and handle
     * null when the key is absent.
     */
    @Expose
    String awardValue;


    @Expose
    String imageUrl;

    @Expose
    String thumbnailUrl;


    public String getBadgeImageUrl() {
        return badgeImageUrl;
    }

    public void setBadgeImageUrl(String badgeImageUrl) {
        this.badgeImageUrl = badgeImageUrl;
    }

    public String getGeneralDescription() {
        return generalDescription;
    }

    public void setGeneralDescription(String generalDescription) {
        this.generalDescription = generalDescription;
    }

    public String getBonusDescription() {
        return bonusDescription;
    }

    public void setBonusDescription(String bonusDescription) {
        this.bonusDescription = bonusDescription;
    }

    public String getBonusDetailedDescription() {
        return bonusDetailedDescription;
    }

    public void setBonusDetailedDescription(String bonusDetailedDescription) {
        this.bonusDetailedDescription = bonusDetailedDescription;
    }

    public String getAwardValue() {
        return awardValue;
    }

    public void setAwardValue(String awardValue) {
        this.awardValue = awardValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
