package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Repeats WeightedRowLayoutKt.WeightedRowContent. The order must follow that method's parameters
 * because two Strings, three kotlin.jvm.functions.Function3 and two kotlin.jvm.functions.Function2 share types, and a swap would still compile.
 */
public final class CardFooterContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final androidx.compose.ui.Alignment.Horizontal colors;
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.Alignment.Vertical style;
    public final kotlin.jvm.functions.Function3 icon;
    public final kotlin.jvm.functions.Function3 trailing;
    public final kotlin.jvm.functions.Function3 action;
    public final kotlin.jvm.functions.Function2 body;
    public final kotlin.jvm.functions.Function2 footer;
    public final int changed;
    public final int changed2;
    public final int changed3;

    public CardFooterContent(Modifier modifier, androidx.compose.ui.Alignment.Horizontal colors, String title, String subtitle, androidx.compose.ui.Alignment.Vertical style, kotlin.jvm.functions.Function3 icon, kotlin.jvm.functions.Function3 trailing, kotlin.jvm.functions.Function3 action, kotlin.jvm.functions.Function2 body, kotlin.jvm.functions.Function2 footer, int changed, int changed2, int changed3) {
        this.modifier = modifier;
        this.colors = colors;
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.icon = icon;
        this.trailing = trailing;
        this.action = action;
        this.body = body;
        this.footer = footer;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // As in CardHeaderContent, bit 1 goes only into changed, and changed3 (the defaults mask) is
        // forwarded raw; changed2 has no slot in this version's ten-parameter call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WeightedRowLayoutKtKt.WeightedRowContent(this.modifier, this.colors, this.title, this.subtitle, this.style, this.icon, this.trailing, this.action, this.body, this.footer, composer, updatedFlags, this.changed3);
        return kotlin.Unit.INSTANCE;
    }
}
