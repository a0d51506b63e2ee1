/*
 * The constructor always builds exactly one Error from the given code and message. Because the
 * array and its entries are public fields, other code can still replace them.
 */
package com.dratabex.triangle.triangleModel;

/** The errors of a failed service response. */
public class TriangleResponseError {

    public Error[] errors;

    public TriangleResponseError(String errorCode, String message) {
        errors = new Error[]{new Error(errorCode, message)};
    }

    public static class Error {
        public String errorCode;
        public String message;

        public Error(String errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
    }
}
