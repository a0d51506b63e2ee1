package com.dratabex.trianglelib.entity.response;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

/**
 * One message centre message, stored serialized in MessageCenterInfo.
 */
public class MessageCenterRes implements BindObject {
    private static final long serialVersionUID = 1L;

    @Expose
    String id;
    @Expose
    String expiryDate;

    public String getId() {
        return id;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
