/*
 * Composable wrapper that redraws SearchBar from five values captured at construction. It is
 * suitable where a two-argument composable lambda is expected.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SearchFieldContent implements TwoArgFunction {

    public final Modifier modifier;
    public final String text;
    /**
     * Forwarded unchanged as SearchBar's third argument, between text and onClick.
     */
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onValueChange;

    /**
     * The changed argument is accepted but not stored. The flags given to SearchBar come from a
     * constant instead.
     */
    public SearchFieldContent(Modifier modifier, String text, boolean enabled, Function0 onClick, Function1 onValueChange, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerObj;
        ((Integer) flags).intValue();
        // The flags are ignored, and SearchBar always gets RecomposeScopeImplKt.updateChangedFlags(3073). The five values pass in
        // constructor order, and onClick and onValueChange are forwarded as given.
        SearchBarKt.SearchBar(this.modifier, this.text, this.enabled, this.onClick, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return unit;
    }
}
