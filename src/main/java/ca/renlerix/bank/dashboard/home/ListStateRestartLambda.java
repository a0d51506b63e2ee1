/*
 * Restart callback for BannerV3Section. The list state, state holder, tracking map, event bus and
 * original changed flags are captured at construction, and invoke repeats the call with the
 * Composer that Compose provides when this scope must recompose.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;

import analytics2.AnalyticsEventBus;

import java.util.Map;

public final class ListStateRestartLambda implements kotlin.jvm.functions.Function2 {

    public final Object trackingData;

    public final int updateFlags;

    public final androidx.compose.runtime.State listState;

    public final androidx.compose.runtime.State stateHolder;

    public final AnalyticsEventBus navigator;
    public ListStateRestartLambda(final androidx.compose.runtime.State listState, final Map<String, String> trackingData, final androidx.compose.runtime.State stateHolder, final AnalyticsEventBus navigator, final int updateFlags) {
        this.listState = listState;
        this.trackingData = trackingData;
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        final Composer composer = (Composer) __composer;
        final int intValue = ((Integer) __changed).intValue();

        // The stored map is cast back from Object before the call. OR-ing 1 into the saved flags
        // forces the section to run, so saved flags 2 become 3. The changed value given to invoke
        // plays no part.
        DashboardHomeKt.BannerV3Section(listState, (Map) trackingData, stateHolder, navigator, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updateFlags | 1));

        return kotlin.Unit.INSTANCE;
    }

}
