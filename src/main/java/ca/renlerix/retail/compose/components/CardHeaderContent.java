package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Repeats WeightedRowLayoutKt.WeightedRowWithIcon. Three kotlin.jvm.functions.Function3 and two kotlin.jvm.functions.Function2 fields share types,
 * so swapping any of them still compiles but moves content to the wrong slot.
 */
public final class CardHeaderContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final androidx.compose.ui.e_2.b_2 colors;
    public final H0.c_2 typography;
    public final androidx.compose.ui.e_2.c_2 shape;
    public final kotlin.jvm.functions.Function3 leadingIcon;
    public final kotlin.jvm.functions.Function3 trailingIcon;
    public final kotlin.jvm.functions.Function3 content;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function2 footer;
    public final int changed;
    public final int changed2;
    public final int changed3;

    public CardHeaderContent(Modifier modifier, androidx.compose.ui.e_2.b_2 colors, H0.c_2 typography, androidx.compose.ui.e_2.c_2 shape, kotlin.jvm.functions.Function3 leadingIcon, kotlin.jvm.functions.Function3 trailingIcon, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 footer, int changed, int changed2, int changed3) {
        this.modifier = modifier;
        this.colors = colors;
        this.typography = typography;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The three flag words are handled differently. Bit 1 is ORed into changed before W0_2.a,
        // changed2 goes through W0_2.a unmodified, and changed3 is forwarded raw.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        WeightedRowLayoutKt.WeightedRowWithIcon(this.modifier, this.colors, this.typography, this.shape, this.leadingIcon, this.trailingIcon, this.content, this.header, this.footer, composer, updatedFlags, updatedFlags2, this.changed3);
        return kotlin.Unit.INSTANCE;
    }
}
