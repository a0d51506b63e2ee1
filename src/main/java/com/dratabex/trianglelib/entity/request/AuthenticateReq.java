/*
 * Request payload of three strings: a passcode, a wallet status and a terms-and-conditions
 * version. Each is marked @Expose so an expose-filtering Gson instance includes it. The class does
 * no validation, and a value never set stays null.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class AuthenticateReq {

    @Expose
    String passcode;
    @Expose
    String walletStatus;
    @Expose
    String tncVersion;

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }

    public String getTncVersion() {
        return tncVersion;
    }

    public void setTncVersion(String tncVersion) {
        this.tncVersion = tncVersion;
    }
}
