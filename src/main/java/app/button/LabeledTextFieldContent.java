/*
 * Holds the fourteen values needed for IconTextRowKt.ActionRow and replays that call with the
 * Composer supplied to invoke. Two flag words are prepared: the changed one with bit 0 forced, and
 * the default one passed through updateChangedFlags as is. maxLines is forwarded after them as the
 * last argument. Three of the slot lambdas are Function3 and two are Function2, so values cannot
 * move between those fields.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class LabeledTextFieldContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * fieldValue is an Alignment.Horizontal and colors is an Alignment.Vertical; they go to
     * ActionRow in second and sixth position.
     */
    public final androidx.compose.ui.Alignment.Horizontal fieldValue;
    public final String label;
    public final String placeholder;
    public final String hint;
    public final androidx.compose.ui.Alignment.Vertical colors;
    public final kotlin.jvm.functions.Function3 leadingIcon;
    public final kotlin.jvm.functions.Function3 trailingIcon;
    public final kotlin.jvm.functions.Function3 prefixIcon;
    public final kotlin.jvm.functions.Function2 suffixIcon;
    public final kotlin.jvm.functions.Function2 supportingText;
    public final int changedFlags;
    public final int defaultFlags;
    public final int maxLines;

    public LabeledTextFieldContent(Modifier modifier, androidx.compose.ui.Alignment.Horizontal fieldValue, String label, String placeholder,
                                   String hint, androidx.compose.ui.Alignment.Vertical colors, kotlin.jvm.functions.Function3 leadingIcon,
                                   kotlin.jvm.functions.Function3 trailingIcon, kotlin.jvm.functions.Function3 prefixIcon,
                                   kotlin.jvm.functions.Function2 suffixIcon, kotlin.jvm.functions.Function2 supportingText,
                                   int changedFlags, int defaultFlags, int maxLines) {
        this.modifier = modifier;
        this.fieldValue = fieldValue;
        this.label = label;
        this.placeholder = placeholder;
        this.hint = hint;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefixIcon = prefixIcon;
        this.suffixIcon = suffixIcon;
        this.supportingText = supportingText;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // For example, a captured changedFlags of 8 becomes 9 here before the update.
        int changed0 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags gets no bit forced; only updateChangedFlags is applied.
        int tmp0_changed = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // maxLines follows the two flag words instead of sitting with the other captured values,
        // matching ActionRow's parameter order.
        IconTextRowKt.ActionRow(this.modifier, this.fieldValue, this.label, this.placeholder, this.hint, this.colors,
                this.leadingIcon, this.trailingIcon, this.prefixIcon, this.suffixIcon, this.supportingText,
                composer, changed0, tmp0_changed, this.maxLines);
        return Unit.INSTANCE;
    }
}
