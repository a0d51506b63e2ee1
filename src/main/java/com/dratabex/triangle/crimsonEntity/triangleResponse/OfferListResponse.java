/*
 * Carries one entry of an offer list, read from and written to JSON by Gson, with each field name
 * as its key. Dates, yes/no flags and the days-left count all stay Strings, so any comparison or
 * arithmetic happens in the caller after parsing. Each accessor just reads or writes its field,
 * and a key missing from the JSON leaves that field null.
 */
package com.dratabex.triangle.crimsonEntity.triangleResponse;

import com.google.gson.annotations.Expose;

public class OfferListResponse {

    @Expose
    String offerCode;

    /**
     * The start and end dates are raw text; nothing here parses them or checks that the start
     * comes before the end.
     */
    @Expose
    String offerStartDate;

    @Expose
    String offerEndDate;
    /**
     * Flag fields such as this one, oneTimeUse, redeemed, displayBanner and offerActivated hold
     * whatever text the JSON sends, so callers must compare strings rather than test a boolean.
     */
    @Expose
    String offerActivationRequired;
    @Expose
    String channel;
    @Expose
    String oneTimeUse;
    @Expose
    String bonusOfferBusinessRule;
    @Expose
    String bonusOfferDescription;
    @Expose
    String redeemed;

    @Expose
    String banner;
    @Expose
    String promotionCode;
    @Expose
    String displayBanner;

    @Expose
    String offerActivated;

    /**
     * A count kept as text, so a value like "5" must go through Integer.parseInt before
     * arithmetic, and a null or non-numeric value makes that call throw.
     */
    @Expose
    String daysLeft;


    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public String getOfferStartDate() {
        return offerStartDate;
    }

    public void setOfferStartDate(String offerStartDate) {
        this.offerStartDate = offerStartDate;
    }

    public String getOfferEndDate() {
        return offerEndDate;
    }

    public void setOfferEndDate(String offerEndDate) {
        this.offerEndDate = offerEndDate;
    }

    public String getOfferActivationRequired() {
        return offerActivationRequired;
    }

    public void setOfferActivationRequired(String offerActivationRequired) {
        this.offerActivationRequired = offerActivationRequired;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOneTimeUse() {
        return oneTimeUse;
    }

    public void setOneTimeUse(String oneTimeUse) {
        this.oneTimeUse = oneTimeUse;
    }

    public String getBonusOfferBusinessRule() {
        return bonusOfferBusinessRule;
    }

    public void setBonusOfferBusinessRule(String bonusOfferBusinessRule) {
        this.bonusOfferBusinessRule = bonusOfferBusinessRule;
    }

    public String getBonusOfferDescription() {
        return bonusOfferDescription;
    }

    public void setBonusOfferDescription(String bonusOfferDescription) {
        this.bonusOfferDescription = bonusOfferDescription;
    }

    public String getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(String redeemed) {
        this.redeemed = redeemed;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getDisplayBanner() {
        return displayBanner;
    }

    public void setDisplayBanner(String displayBanner) {
        this.displayBanner = displayBanner;
    }

    public String getOfferActivated() {
        return offerActivated;
    }

    public void setOfferActivated(String offerActivated) {
        this.offerActivated = offerActivated;
    }

    public String getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(String daysLeft) {
        this.daysLeft = daysLeft;
    }
}
