/*
 * Request payload holding only the new passcode string, exposed to Gson with plain accessors and
 * no checks.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class UpdatePasscodeReq {
    @Expose
    String newPasscode;

    public String getNewPasscode() {
        return newPasscode;
    }

    public void setNewPasscode(String newPasscode) {
        this.newPasscode = newPasscode;
    }
}
