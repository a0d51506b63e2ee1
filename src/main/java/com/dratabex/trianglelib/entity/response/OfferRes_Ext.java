/*
 * Base for both offer response types, holding display start and end dates, a status, English and
 * French small and large image URLs, and a registered product reference. All of these are exposed
 * to Gson and have plain accessors.
 */
package com.dratabex.trianglelib.entity.response;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

public class OfferRes_Ext implements BindObject {
	/**
	 * Used by Java serialization only when this type is Serializable, and it pins the stream
	 * version across field changes.
	 */
	private static final long serialVersionUID = -2889783262392520829L;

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

	public String getImageSmallURL_en() {
		return imageSmallURL_en;
	}

	public void setImageSmallURL_en(String imageSmallURL_en) {
		this.imageSmallURL_en = imageSmallURL_en;
	}

	public String getImageSmallURL_fr() {
		return imageSmallURL_fr;
	}

	public void setImageSmallURL_fr(String imageSmallURL_fr) {
		this.imageSmallURL_fr = imageSmallURL_fr;
	}

	public String getImageLargeURL_en() {
		return imageLargeURL_en;
	}

	public void setImageLargeURL_en(String imageLargeURL_en) {
		this.imageLargeURL_en = imageLargeURL_en;
	}

	public String getImageLargeURL_fr() {
		return imageLargeURL_fr;
	}

	public void setImageLargeURL_fr(String imageLargeURL_fr) {
		this.imageLargeURL_fr = imageLargeURL_fr;
	}

	public String getRegisteredProductReference() {
		return registeredProductReference;
	}

	public void setRegisteredProductReference(String registeredProductReference) {
		this.registeredProductReference = registeredProductReference;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Display dates are longs that stay 0 when omitted.
	 */
	@Expose
	long displayStartDate;

	@Expose
	long displayEndDate;

	/**
	 * Defaults to Active. Gson creates objects through the implicit no-argument constructor, so a
	 * response without status keeps Active, while an explicit JSON null replaces it with null.
	 */
	@Expose
	String status = "Active";

	@Expose
	String imageSmallURL_en;

	@Expose
	String imageSmallURL_fr;

	@Expose
	String imageLargeURL_en;

	@Expose
	String imageLargeURL_fr;

	@Expose
	String registeredProductReference;


}
