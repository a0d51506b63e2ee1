/*
 * Replays PostNotificationPermissionKt.PostNotificationPermission with two captured composable
 * lambdas each time Compose invokes it with a Composer.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DualSlotContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 first;
    public final kotlin.jvm.functions.Function2 second;

    public DualSlotContent(kotlin.jvm.functions.Function2 first, kotlin.jvm.functions.Function2 second, int changed) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // first and second share a type, so their order must match the callee's parameters. The
        // mask is the fixed constant 439 passed through updateChangedFlags, regardless of the
        // incoming changed value.
        PostNotificationPermissionKt.PostNotificationPermission(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(439));
        return kotlin.Unit.INSTANCE;
    }
}
