/*
 * Handles a lifecycle event by saving the event's time, read from its f field, to the session
 * timer's key-value store under a fixed key. The write is throttled against the timer's last saved
 * close time.
 */
package lifecycle;

import com.adobe.marketing.mobile.C_2;
import com.adobe.marketing.mobile.K_2;
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension;

import services.BannerItem;
import services.KeyValueStore;

public final class AppCloseListener implements K_2 {
    public final LifecycleExtension extension;

    public AppCloseListener(LifecycleExtension extension) {
        this.extension = extension;
    }

    @Override
    public final void a(C_2 event) {
        SessionTimer timer = this.extension.d.a;
        long timestampMillis = event.f;
        KeyValueStore storage = timer.storage;
        // Persist the close timestamp at most once every two seconds
        if (storage != null && timestampMillis - timer.lastCloseTimestamp >= 2000L) {
            ((BannerItem) storage).putLong(timestampMillis, "v2AppCloseTimestampMillis");
            // The in-memory value changes only after a write, so the throttle counts from the last
            // saved value. For example, after a save at 10000, an event at 11500 is skipped and
            // one at 12000 is saved.
            timer.lastCloseTimestamp = timestampMillis;
        }
    }
}
