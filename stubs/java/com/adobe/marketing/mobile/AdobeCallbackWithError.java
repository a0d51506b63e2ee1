// Stand-in for the Adobe Experience Platform Mobile SDK's callback with an error path (the SDK is not served by a
// registry).
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
