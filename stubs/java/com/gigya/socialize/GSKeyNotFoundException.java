/*
 * Stand-in for the legacy Gigya Socialize SDK class com.gigya.socialize.GSKeyNotFoundException
 * (not served): a key missing from a GSObject.
 */
package com.gigya.socialize;

public class GSKeyNotFoundException extends GSException {
    public GSKeyNotFoundException(String key) {
        super("GSObject does not contain a value for key " + key);
    }
}
