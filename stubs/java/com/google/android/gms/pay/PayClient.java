// Stand-in for Google Pay's PayClient (play-services-pay is not served by a registry).
package com.google.android.gms.pay;

import com.google.android.gms.tasks.Task;

public interface PayClient {
    /** The Wallet API can be used on this device. */
    int AVAILABLE = 0;
    /** The Wallet app is missing or the device can't use it. */
    int NOT_ELIGIBLE = 2;

    Task<Integer> getPayApiAvailabilityStatus(int requestType);
}
