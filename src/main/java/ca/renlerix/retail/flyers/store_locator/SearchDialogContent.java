/*
 * Draws a clear button: an IconButton showing ClearIconContent whose click empties the given text
 * state through a remembered ClearSearchAction. The usual skip rule applies when (flags & 3) == 2.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

public final class SearchDialogContent implements TwoArgFunction {

    public final MutableState searchText;

    public SearchDialogContent(MutableState searchText) {
        this.searchText = searchText;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flags).intValue();
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            Object remembered = composer.rememberedValue();
            // The remember is guarded only by the empty check, so the action is built on first
            // composition and reused afterwards. It stays bound to the first searchText, so the
            // same state object has to be passed on every composition.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ClearSearchAction(this.searchText);
                composer.updateRememberedValue(remembered);
            }
            IconButtonKt.IconButton((Function0) remembered, null, false, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, 235078069, true, new ClearIconContent()), composer, 0, 30);
        }
        return unit;
    }
}
