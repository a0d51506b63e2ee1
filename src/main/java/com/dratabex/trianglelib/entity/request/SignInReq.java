package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

/**
 * Request body; Gson leaves unset (null) fields out of the JSON.
 */
public class SignInReq {
    @Expose
    String userName;
    @Expose
    String tncVersion;
    /** Sent with the request only; SignInService does not check it. */
    @Expose
    String password;

    public String getUserName() {
        return userName;
    }

    public String getTncVersion() {
        return tncVersion;
    }
}
