package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.material3.t1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import lambdas.ComposableLambdas;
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
        // When composer.p returns false, only composer.G runs.
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            Object remembered = composer.rememberedValue();
            // The action is built only when composer.x gives Composer.Companion.a, with no change
            // check. So the ClearSearchAction keeps the searchText from its first build, even if a
            // different one is passed later.
            if (remembered == Composer.Companion.a) {
                remembered = new ClearSearchAction(this.searchText);
                composer.updateRememberedValue(remembered);
            }
            t1_2.a(1572870, null, composer, null, null, (Function0) remembered, ComposableLambdas.create(235078069, new ClearIconContent(), composer), false);
        }
        return unit;
    }
}
