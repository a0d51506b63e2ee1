package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

/**
 * Request body; Gson leaves unset (null) fields out of the JSON.
 */
public class EmailSupportReq {
    @Expose
    String emailFrom;
    @Expose
    String description;

    public String getEmailFrom() {
        return emailFrom;
    }

    public String getDescription() {
        return description;
    }
}
