// Stand-in for the old Firebase Instance ID class (Firebase is not served by a registry).
// With no messaging server there is no push token: getToken answers null.
package com.google.firebase.iid;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return null;
    }
}
