// Stand-in for the Adobe Experience Platform Mobile SDK's callback (the SDK is not served by a registry).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
