/*
 * Callback pair for Gigya requests: success passes the GSResponse, and failure also passes an int
 * error code.
 */
package com.dratabex.triangle.triangleInterface;

import com.gigya.socialize.GSResponse;

public interface GigyaJWTCallBack {
    void onSuccessResponse(GSResponse response);
    void onFailureResponse(GSResponse response, int errorcode);

}
