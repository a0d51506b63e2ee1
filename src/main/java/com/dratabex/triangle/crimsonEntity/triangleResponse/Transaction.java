/*
 * Represents one transaction record mapped by Gson, with amount, banner, store, type, point
 * breakdown, dollars and date all kept as Strings. Each field carries an @SerializedName with the
 * same text as its name, so the JSON key is pinned and the Java field can be renamed without
 * changing the wire format. The accessors are plain reads and writes with no parsing.
 */
package com.dratabex.triangle.crimsonEntity.triangleResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction {

    /**
     * These fields are private, yet Gson reaches them by reflection, so deserialization fills them
     * without calling the setters.
     */
    @SerializedName("epsilonInternalTransactionId")
    @Expose
    private String epsilonInternalTransactionId;

    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;

    @SerializedName("banner")
    @Expose
    private String banner;

    @SerializedName("storeName")
    @Expose
    private String storeName;

    @SerializedName("transactionType")
    @Expose
    private String transactionType;
    /**
     * Base, bonus, credit and total points arrive as separate text values, and this class never
     * checks that the parts add up to totalPoints.
     */
    @SerializedName("basePoints")
    @Expose
    private String basePoints;
    @SerializedName("bonusPoints")
    @Expose
    private String bonusPoints;
    @SerializedName("creditPoints")
    @Expose
    private String creditPoints;
    @SerializedName("totalPoints")
    @Expose
    private String totalPoints;
    @SerializedName("dollars")
    @Expose
    private String dollars;
    /**
     * The date is unparsed text, so sorting transactions by it needs the caller to convert it to a
     * date type first; string order matches time order only for some formats.
     */
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getBasePoints() {
        return basePoints;
    }

    public void setBasePoints(String basePoints) {
        this.basePoints = basePoints;
    }

    public String getBonusPoints() {
        return bonusPoints;
    }

    public void setBonusPoints(String bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public String getCreditPoints() {
        return creditPoints;
    }

    public void setCreditPoints(String creditPoints) {
        this.creditPoints = creditPoints;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }


    public String getDollars() {
        return dollars;
    }

    public void setDollars(String dollars) {
        this.dollars = dollars;
    }

    public String getEpsilonInternalTransactionId() {
        return epsilonInternalTransactionId;
    }

    public void setEpsilonInternalTransactionId(String epsilonInternalTransactionId) {
        this.epsilonInternalTransactionId = epsilonInternalTransactionId;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
}
