/*
 * Request payload carrying only the terms-and-conditions version string, exposed to Gson with
 * plain accessors.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class TnCAcceptReq {
    @Expose
    String tncVersion;

    public String getTncVersion() {
        return tncVersion;
    }

    public void setTncVersion(String tncVersion) {
        this.tncVersion = tncVersion;
    }
}
