/*
 * Holds a response listing object ids, sync object strings and one object type; Gson fills the
 * fields, and the accessors store and return the same array references, so no copy is made.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class InterruptOfferRes {

	public InterruptOfferRes() {
	}

	public String[] getObjectIds() {
		return objectIds;
	}

	public void setObjectIds(String[] objectIds) {
		this.objectIds = objectIds;
	}

	public String[] getSyncObjects() {
		return syncObjects;
	}

	public void setSyncObjects(String[] syncObjects) {
		this.syncObjects = syncObjects;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	@Expose
	String objectIds[];

	@Expose
	String syncObjects[];

	@Expose
	String objectType;
}
