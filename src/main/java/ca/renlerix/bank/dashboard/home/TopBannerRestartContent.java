/*
 * Restart callback for ImageCardCarousel. It captures the load state, the tracking map, the event
 * bus and the first call's changed flags, and repeats that call with the Composer supplied
 * whenever Compose restarts this scope.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.compose.components.LoadState;

import java.util.Map;

public final class TopBannerRestartContent implements kotlin.jvm.functions.Function2 {

    public final Object trackingData;

    public final int updateFlags;

    public final LoadState content;

    public final AnalyticsEventBus navigator;

    public TopBannerRestartContent(final LoadState content, final Map<String, String> trackingData, final AnalyticsEventBus navigator, final int updateFlags) {
        this.content = content;
        this.trackingData = trackingData;
        this.navigator = navigator;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        final Composer composer = (Composer) __composer;
        final int intValue = (Integer) __changed;

        // The map is cast back from Object. flags | 1 sets the force bit, so saved flags 0 become
        // 1 and the carousel runs rather than skipping.
        DashboardHomeKt.ImageCardCarousel(content, (Map) trackingData, navigator, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updateFlags | 1));

        return kotlin.Unit.INSTANCE;
    }

}
