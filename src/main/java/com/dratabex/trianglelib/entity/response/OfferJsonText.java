/*
 * Package-private holder for an old and a new credit limit, both ints, and an expiry date as a
 * long; each is a Gson-exposed field that stays 0 when absent.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

class OfferJsonText {

	public int getOldCreditLimit() {
		return oldCreditLimit;
	}

	public void setOldCreditLimit(int oldCreditLimit) {
		this.oldCreditLimit = oldCreditLimit;
	}

	public int getNewCreditLimit() {
		return newCreditLimit;
	}

	public void setNewCreditLimit(int newCreditLimit) {
		this.newCreditLimit = newCreditLimit;
	}

	public long getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(long expiryDate) {
		this.expiryDate = expiryDate;
	}

	@Expose
	int oldCreditLimit;

	@Expose
	int newCreditLimit;

	@Expose
	long expiryDate;
}
