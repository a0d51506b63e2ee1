package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

/**
 * Request body; Gson leaves unset (null) fields out of the JSON.
 */
public class CardAuthenticationReq {
    @Expose
    String panNumber;
    @Expose
    String cvc2;

    public String getPanNumber() {
        return panNumber;
    }

    public String getCvc2() {
        return cvc2;
    }
}
