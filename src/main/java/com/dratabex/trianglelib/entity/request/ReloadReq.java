/*
 * Request payload of three exposed strings: a device software class, a wallet id and a passcode.
 * Getters return exactly what the setters stored. A field left unset is null, which Gson omits
 * unless it is configured to serialize nulls.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

public class ReloadReq {
    @Expose
    String deviceSoftwareClass;
    @Expose
    String walletId;
    @Expose
    String passcode;

    public String getDeviceSoftwareClass() {
        return deviceSoftwareClass;
    }

    public void setDeviceSoftwareClass(String deviceSoftwareClass) {
        this.deviceSoftwareClass = deviceSoftwareClass;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }
}
