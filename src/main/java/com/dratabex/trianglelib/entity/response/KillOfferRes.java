/*
 * Carries the same three fields as InterruptOfferRes: object ids, sync objects and an object type.
 * Its accessors pass the arrays through by reference, so callers and this object share them.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class KillOfferRes {

	public KillOfferRes() {
	}

	@Expose
	String objectIds[];

	@Expose
	String syncObjects[];

	@Expose
	String objectType;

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
}
