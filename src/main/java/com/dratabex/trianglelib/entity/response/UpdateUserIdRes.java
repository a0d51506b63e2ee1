package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

/**
 * Gson response; fields missing from the JSON stay null, false or zero.
 */
public class UpdateUserIdRes {
    @Expose
    String userId;

    public String getUserId() {
        return userId;
    }
}
