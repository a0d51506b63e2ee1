// Stand-in for Google Pay's Pay entry class (play-services-pay is not served by a registry).
// The stand-in answers that the Wallet app is not available; only a test's own call to setAvailabilityStatus
// changes that.
package com.google.android.gms.pay;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class Pay {
    private static volatile int availabilityStatus = PayClient.NOT_ELIGIBLE;

    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return requestType -> Tasks.forResult(availabilityStatus);
    }

    public static PayClient getClient(Context context) {
        return requestType -> Tasks.forResult(availabilityStatus);
    }

    /** For tests only. */
    public static void setAvailabilityStatus(int status) {
        availabilityStatus = status;
    }
}
