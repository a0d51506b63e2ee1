/*
 * Restart callback for the FlyersSection composable. It holds the state, the tracking map and the
 * changed flags of the first call, and replays that call with whatever Composer Compose supplies
 * when the scope recomposes.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;

import java.util.Map;

public final class ContentStateRestartLambda implements kotlin.jvm.functions.Function2  {
    public final Object trackingData;

    public final int updateFlags;

    public final androidx.compose.runtime.State state;

    public ContentStateRestartLambda(final androidx.compose.runtime.State state, final Map<String, String> trackingData, final int updateFlags) {
        this.state = state;
        this.trackingData = trackingData;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        final Composer composer = (Composer) __composer;
        final int intValue = ((Integer) __changed).intValue();

        // OR-ing 1 into the saved flags sets the force bit, so FlyersSection runs instead of
        // skipping. For example, saved flags 4 become 5. The mask passed to invoke is ignored.
        DashboardHomeKt.FlyersSection(state, (Map) trackingData, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updateFlags | 1));

        return kotlin.Unit.INSTANCE;
    }
}
