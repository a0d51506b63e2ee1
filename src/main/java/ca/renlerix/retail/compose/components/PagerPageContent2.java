/*
 * Captures the arguments of MarketingBannerPager.pagerIndicator for one page, so Compose can
 * redraw that indicator by calling invoke with a Composer. The pager state, page index, modifier
 * and page-change callback come first, then two packed colors, three floats and a shape, all
 * passed in field order.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class PagerPageContent2 implements kotlin.jvm.functions.Function2 {
    public final PagerState pagerState;
    public final int page;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onPageChanged;
    public final long startColor;
    public final long endColor;
    /**
     * width, height and radius share the float type, and startColor and endColor share long.
     * Reordering any of them compiles but feeds pagerIndicator the wrong value.
     */
    public final float width;
    public final float height;
    public final float radius;
    public final Shape shape;

    public PagerPageContent2(PagerState pagerState, int page, Modifier modifier, kotlin.jvm.functions.Function1 onPageChanged, long startColor, long endColor, float width, float height, float radius, Shape shape, int changed) {
        this.pagerState = pagerState;
        this.page = page;
        this.modifier = modifier;
        this.onPageChanged = onPageChanged;
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // The mask is always updateChangedFlags(385), a constant not derived from the incoming
        // changed value or from any field.
        MarketingBannerPager.pagerIndicator(this.pagerState, this.page, this.modifier, this.onPageChanged, this.startColor, this.endColor, this.width, this.height, this.radius, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return kotlin.Unit.INSTANCE;
    }
}
