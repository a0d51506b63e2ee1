// Stand-in for Firebase Remote Config's real-time update (Firebase is not served by a registry).
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
