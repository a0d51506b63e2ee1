// Stand-in for the Medallia Digital SDK's result callback (the SDK is not served by a registry).
package com.medallia.digital.mobilesdk;

public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
