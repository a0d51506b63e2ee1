/*
 * Replays MarketingBannerPager.marketingBanner with a captured spacing and list of items each time
 * Compose invokes it with a Composer.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

public final class SpacedListContent implements kotlin.jvm.functions.Function2 {
    public final float spacing;
    /**
     * The constructor keeps the ArrayList reference it received, so later changes to that list
     * show up on the next invoke.
     */
    public final ArrayList items;

    public SpacedListContent(float spacing, ArrayList items, int changed) {
        this.spacing = spacing;
        this.items = items;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // Flags are always RecomposeScopeImplKt.updateChangedFlags(1), whatever changed holds.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MarketingBannerPager.marketingBanner(this.spacing, this.items, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
