/*
 * Stores a LoadState together with four content lambdas and two masks, and on each invoke hands
 * them to StateContentKt.StateContent with the Composer it receives. Only changed is adjusted, by
 * setting its lowest bit before updateChangedFlags; changed2 passes through unchanged as the final
 * argument.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Repeats StateContentKt.StateContent for the captured LoadState. The first/second pair shares a
 * type, so swapping it compiles but exchanges content; secondContent takes the success data.
 */
public final class PagerContent implements kotlin.jvm.functions.Function2 {
    public final LoadState state;
    public final kotlin.jvm.functions.Function2 first;
    public final kotlin.jvm.functions.Function2 second;
    public final kotlin.jvm.functions.Function2 firstContent;
    /**
     * The only Function3 here, so the compiler catches a mix-up between it and the Function2
     * slots.
     */
    public final kotlin.jvm.functions.Function3 secondContent;
    public final int changed;
    public final int changed2;

    public PagerContent(LoadState state, kotlin.jvm.functions.Function2 first, kotlin.jvm.functions.Function2 second, kotlin.jvm.functions.Function2 firstContent, kotlin.jvm.functions.Function3 secondContent, int changed, int changed2) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments follow the field order exactly. For example, a stored mask of 8 goes in as
        // updateChangedFlags(9).
        StateContentKt.StateContent(this.state, this.first, this.second, this.firstContent, this.secondContent, composer, updatedFlags, this.changed2);
        return kotlin.Unit.INSTANCE;
    }
}
