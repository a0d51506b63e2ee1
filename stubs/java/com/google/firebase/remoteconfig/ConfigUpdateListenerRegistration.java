// Stand-in for Firebase Remote Config's listener registration (Firebase is not served by a registry).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
