/*
 * Holds every argument for one MarketingBannerPager.indicatorRow call and makes that call again
 * whenever it is invoked with a Composer. The call reuses the same state, modifier, colours,
 * sizes, shape and callbacks. The caller's changed value is only unboxed, which throws if it is
 * null or not an Integer. The flags actually passed are derived from changedFlags2.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

public final class ComponentsBlockWrapper implements kotlin.jvm.functions.Function2 {
    public final PagerPageHolder state;
    public final int changedFlags;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onClick;
    public final long backgroundColor;
    public final long contentColor;
    public final float cornerRadius;
    public final float borderWidth;
    public final float elevation;
    public final Shape shape;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final int changedFlags2;

    public ComponentsBlockWrapper(PagerPageHolder state, int changedFlags, Modifier modifier, kotlin.jvm.functions.Function1 onClick, long backgroundColor, long contentColor, float cornerRadius, float borderWidth, float elevation, Shape shape, kotlin.jvm.functions.Function1 onValueChange, int changedFlags2) {
        this.state = state;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.onClick = onClick;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
        this.elevation = elevation;
        this.shape = shape;
        this.onValueChange = onValueChange;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        ((Integer) changed).getClass();
        // Sets bit 0 of the stored changedFlags2 before RecomposeScopeImplKt.updateChangedFlags,
        // so stored 6 becomes 7 and 7 stays 7. By contrast, changedFlags is passed unchanged as an
        // ordinary argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1);
        // The trailing 0 is always passed as indicatorRow's last int argument.
        MarketingBannerPager.indicatorRow(this.state, changedFlags, this.modifier, onClick, backgroundColor, contentColor, cornerRadius, borderWidth, elevation, shape, onValueChange, m_, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
