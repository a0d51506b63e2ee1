// Stand-in for the Gigya SDK's account model (the SDK is not served by a registry).
package com.gigya.android.sdk.account.models;

import java.util.Map;

/**
 * Plain account fields with getters; statusCode starts at 200, and any other field left unset
 * stays null or zero.
 */
public class GigyaAccount {
    public static class Profile {
        private String email;
        private String firstName;
        private String lastName;

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

    private int statusCode = 200;
    private int errorCode;
    private String UID;
    private Boolean isVerified;
    private Profile profile;
    private Map<String, Object> data;

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getUID() {
        return UID;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public Profile getProfile() {
        return profile;
    }

    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{UID='" + UID + "', isVerified=" + isVerified + "}";
    }
}
