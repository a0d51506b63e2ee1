package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.W0_2;

import java.util.ArrayList;

public final class SpacedListContent implements kotlin.jvm.functions.Function2 {
    public final float spacing;
    public final ArrayList items;

    /**
     * The same list object given here is passed on every invoke, not a copy.
     */
    public SpacedListContent(float spacing, ArrayList items, int changed) {
        this.spacing = spacing;
        this.items = items;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Integer) changed).intValue();
        // Flags are always W0_2.a(1), whatever changed holds.
        int updatedFlags = W0_2.a(1);
        MarketingBannerPager.marketingBanner(this.spacing, this.items, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
