/*
 * Stand-in for the legacy Gigya Socialize SDK class com.gigya.socialize.GSException (not served).
 */
package com.gigya.socialize;

public class GSException extends Exception {
    public GSException(String message) {
        super(message);
    }
}
