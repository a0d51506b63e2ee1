/*
 * Fields are package-private and have getters only, so they are filled by Gson or by classes of
 * this package. All four are marked @Expose, so none is dropped when Gson excludes unmarked
 * fields.
 */
package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

/**
 * Request body; Gson leaves unset (null) fields out of the JSON.
 */
public class RegisterReq {
    @Expose
    String userName;
    @Expose
    String password;
    @Expose
    String deviceSoftwareClass;
    @Expose
    String tncVersion;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getDeviceSoftwareClass() {
        return deviceSoftwareClass;
    }

    public String getTncVersion() {
        return tncVersion;
    }
}
