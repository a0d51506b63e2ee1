/*
 * Re-invokes WeightedRowLayoutKtKt.WeightedRowWithIcon with the nine values captured at
 * construction, so Compose can redraw the row from a stored call. The constructor only copies its
 * arguments into final fields. invoke casts its first argument to Composer, passes the fields in
 * declaration order, then adds the adjusted changed mask and changed3.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Repeats WeightedRowLayoutKt.WeightedRowWithIcon. Three kotlin.jvm.functions.Function3 and two kotlin.jvm.functions.Function2 fields share types,
 * so swapping any of them still compiles but moves content to the wrong slot.
 */
public final class CardHeaderContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * Holds an Alignment.Horizontal, which is passed as the second argument to
     * WeightedRowWithIcon.
     */
    public final androidx.compose.ui.Alignment.Horizontal colors;
    /**
     * Holds an AnnotatedString, which is passed as the third argument.
     */
    public final androidx.compose.ui.text.AnnotatedString typography;
    /**
     * Holds an Alignment.Vertical, which is passed as the fourth argument.
     */
    public final androidx.compose.ui.Alignment.Vertical shape;
    public final kotlin.jvm.functions.Function3 leadingIcon;
    public final kotlin.jvm.functions.Function3 trailingIcon;
    public final kotlin.jvm.functions.Function3 content;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function2 footer;
    /**
     * Mask from the recorded call. invoke sets its lowest bit before updateChangedFlags, so a
     * stored 2 becomes 3.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;

    public CardHeaderContent(Modifier modifier, androidx.compose.ui.Alignment.Horizontal colors, androidx.compose.ui.text.AnnotatedString typography, androidx.compose.ui.Alignment.Vertical shape, kotlin.jvm.functions.Function3 leadingIcon, kotlin.jvm.functions.Function3 trailingIcon, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 footer, int changed, int changed2, int changed3) {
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
        // Bit 1 is ORed into changed before updateChangedFlags, and changed3 (the defaults mask) is
        // forwarded raw; changed2 has no slot in this version's nine-parameter call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WeightedRowLayoutKtKt.WeightedRowWithIcon(this.modifier, this.colors, this.typography, this.shape, this.leadingIcon, this.trailingIcon, this.content, this.header, this.footer, composer, updatedFlags, this.changed3);
        return kotlin.Unit.INSTANCE;
    }
}
