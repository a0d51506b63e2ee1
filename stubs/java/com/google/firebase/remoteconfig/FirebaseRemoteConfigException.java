// Stand-in for Firebase Remote Config's error (Firebase is not served by a registry).
package com.google.firebase.remoteconfig;

/**
 * Extends Exception directly in this stub, whereas the real class extends FirebaseException.
 */
public class FirebaseRemoteConfigException extends Exception {
    public enum Code {
        UNKNOWN(0), CONFIG_UPDATE_STREAM_ERROR(1), CONFIG_UPDATE_MESSAGE_INVALID(2), CONFIG_UPDATE_NOT_FETCHED(3),
        CONFIG_UPDATE_UNAVAILABLE(4);

        private final int value;

        Code(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private final Code code;

    public FirebaseRemoteConfigException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
