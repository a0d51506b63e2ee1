/*
 * Describes one offer: ids, type, a saved flag, dates, bilingual titles and text blocks, cashier
 * and legal text, and action code settings. It adds these to the display dates, image URLs, status
 * and product reference inherited from OfferRes_Ext. Every data field except the two deprecated
 * image URLs and the sync flag carries @Expose, so a Gson set to require that annotation reads and
 * writes only the marked ones.
 */
package com.dratabex.trianglelib.entity.response;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

public class OfferRes extends OfferRes_Ext implements BindObject {
	
	/**
	 * Gson uses this no-argument constructor, so field initializers run first. savedFlag and
	 * isSyncRequired start false, and the inherited status starts as Active, before any JSON value
	 * overwrites them.
	 */
	public OfferRes() {
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public boolean isSavedFlag() {
		return savedFlag;
	}

	public void setSavedFlag(boolean savedFlag) {
		this.savedFlag = savedFlag;
	}

	public String getBannerType() {
		return bannerType;
	}

	public void setBannerType(String bannerType) {
		this.bannerType = bannerType;
	}

	public String getTitle_en() {
		return title_en;
	}

	public void setTitle_en(String title_en) {
		this.title_en = title_en;
	}

	public String getTitle_fr() {
		return title_fr;
	}

	public void setTitle_fr(String title_fr) {
		this.title_fr = title_fr;
	}

	public String getOfferCd() {
		return offerCd;
	}

	public void setOfferCd(String offerCd) {
		this.offerCd = offerCd;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public long getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(long expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getTextSmall_en() {
		return textSmall_en;
	}

	public void setTextSmall_en(String textSmall_en) {
		this.textSmall_en = textSmall_en;
	}

	public String getTextSmall_fr() {
		return textSmall_fr;
	}

	public void setTextSmall_fr(String textSmall_fr) {
		this.textSmall_fr = textSmall_fr;
	}

	@Deprecated
	public String getImageSmallURL() {
		return imageSmallURL;
	}

	@Deprecated
	public void setImageSmallURL(String imageSmallURL) {
		this.imageSmallURL = imageSmallURL;
	}

	public String getTextLarge_en() {
		return textLarge_en;
	}

	public void setTextLarge_en(String textLarge_en) {
		this.textLarge_en = textLarge_en;
	}

	public String getTextLarge_fr() {
		return textLarge_fr;
	}

	public void setTextLarge_fr(String textLarge_fr) {
		this.textLarge_fr = textLarge_fr;
	}

	@Deprecated
	public String getImageLargeURL() {
		return imageLargeURL;
	}

	@Deprecated
	public void setImageLargeURL(String imageLargeURL) {
		this.imageLargeURL = imageLargeURL;
	}

	public String getCashierText_en() {
		return cashierText_en;
	}

	public void setCashierText_en(String cashierText_en) {
		this.cashierText_en = cashierText_en;
	}

	public String getCashierText_fr() {
		return cashierText_fr;
	}

	public void setCashierText_fr(String cashierText_fr) {
		this.cashierText_fr = cashierText_fr;
	}

	public String getLegalText_en() {
		return legalText_en;
	}

	public void setLegalText_en(String legalText_en) {
		this.legalText_en = legalText_en;
	}

	public String getLegalText_fr() {
		return legalText_fr;
	}

	public void setLegalText_fr(String legalText_fr) {
		this.legalText_fr = legalText_fr;
	}

	public String getActionCdGenerationType() {
		return actionCdGenerationType;
	}

	public void setActionCdGenerationType(String actionCdGenerationType) {
		this.actionCdGenerationType = actionCdGenerationType;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getActionCd() {
		return actionCd;
	}

	public void setActionCd(String actionCd) {
		this.actionCd = actionCd;
	}	

	@Expose
	String offerId;

	@Expose
	String type;

	/**
	 * An omitted savedFlag therefore stays false and does not depend on the JSON.
	 */
	@Expose
	boolean savedFlag = false;

	@Expose
	String bannerType;

	@Expose
	String title_en;

	@Expose
	String title_fr;

	@Expose
	String offerCd;

	/**
	 * Dates are longs, so an omitted one reads as 0, not null.
	 */
	@Expose
	long startDate;

	@Expose
	long expiryDate;

	@Expose
	String textSmall_en;

	@Expose
	String textSmall_fr;

	@Deprecated
	String imageSmallURL;

	@Expose
	String textLarge_en;

	@Expose
	String textLarge_fr;

	@Deprecated
	String imageLargeURL;

	@Expose
	String cashierText_en;

	@Expose
	String cashierText_fr;

	@Expose
	String legalText_en;

	@Expose
	String legalText_fr;

	/**
	 * The three action fields are plain strings, and their values are not checked here.
	 */
	@Expose
	String actionCdGenerationType;

	@Expose
	String actionType;

	@Expose
	String actionCd;
	
	boolean isSyncRequired=false;

	public boolean isSyncRequired() {
		return isSyncRequired;
	}

	public void setSyncRequired(boolean isSyncRequired) {
		this.isSyncRequired = isSyncRequired;
	}


}
