/*
 * Read-only after Gson fills it: the fields have getters only. The dates stay strings as the
 * server sends them, so any expiry check must parse expiryDate itself.
 */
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
    @Expose
    String messageCode;
    @Expose
    String createDate;
    @Expose
    String title;

    public String getId() {
        return id;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTitle() {
        return title;
    }
}
