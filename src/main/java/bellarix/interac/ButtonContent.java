package bellarix.interac;

import androidx.compose.material3.J5_2;
import androidx.compose.runtime.Composer;

import resources.StringResources;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Button label from the shared continue string resource, with every other text option left at
 * zero, false or null.
 */
public final class ButtonContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // When p returns false, G() runs in place of the text call. A p2 of 2 is the value that
        // makes p's second argument false.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            J5_2.b(
                    StringResources.getString(composer, R.string.bg_common_continue),
                    null,
                    0,
                    0,
                    0,
                    null,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    262142
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
