/*
 * Kotlin Function0 that runs one of three library calls at invoke(), picked by the mode fixed at
 * construction.
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.models.outgoing.event.a_2;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher53 implements Function0 {
    public final int mode;

    public BrazeSdkDispatcher53(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns BrazeUser.a(), mode 1 BrazeNotificationUtils.h(), and every other value
        // a_2.q called with the fixed name "feed_displayed".
        switch (mode) {
            case 0:
                return BrazeUser.a();
            case 1:
                return BrazeNotificationUtils.h();
            default:
                return a_2.q("feed_displayed");
        }
    }
}
