package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

/**
 * Request body; Gson leaves unset (null) fields out of the JSON.
 */
public class UpdateUserIdReq {
    @Expose
    String userName;

    public String getUserName() {
        return userName;
    }
}
