/*
 * Holds the inputs for an outage banner and, when Compose invokes it with a Composer, draws
 * OutageBannerKt.OutageBanner with them in field order. The mask passed is always
 * updateChangedFlags(1), whatever value arrives as changed.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ActionButtonContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * The three Strings share a type, so swapping any two still compiles but moves text into
     * another slot of the banner.
     */
    public final String title;
    public final String subtitle;
    public final String caption;
    public final Function0 onClick;

    public ActionButtonContent(Modifier modifier, String title, String subtitle, String caption, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        OutageBannerKt.OutageBanner(this.modifier, this.title, this.subtitle, this.caption, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
