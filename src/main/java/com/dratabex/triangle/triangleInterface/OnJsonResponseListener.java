package com.dratabex.triangle.triangleInterface;

import com.dratabex.triangle.triangleModel.TriangleResponseError;

/**
 * A service callback in parsed form: a success hands on the response text and its cookies, a failure
 * hands on a TriangleResponseError whose one entry holds the failure's status as its errorCode and
 * the service's text as its message.
 */
public interface OnJsonResponseListener extends VolleyCallback {

    void onJsonParsingError(TriangleResponseError error, String json);

    void onJsonParsingCompleted(String json, String cookies);

    @Override
    default void onSuccessResponse(String result, String rawCookies) {
        onJsonParsingCompleted(result, rawCookies);
    }

    @Override
    default void onFailureResponse(String errorCode, int errorStatus) {
        onJsonParsingError(new TriangleResponseError(String.valueOf(errorStatus), errorCode), errorCode);
    }
}
