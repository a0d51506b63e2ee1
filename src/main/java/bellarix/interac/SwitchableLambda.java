package bellarix.interac;

import androidx.compose.material3.J5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.w_2;

import resources.StringResources;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Two unrelated behaviours are chosen by variant. Variant 0 draws the continue label; any other
 * value delegates to w_2.S.
 */
public final class SwitchableLambda implements TwoArgFunction {
    public final int variant;

    public SwitchableLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The low two bits of p2 decide p's second argument; only the value 2 makes it
                // false.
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
            default:
                // In this branch p1 must be a w_2 and p2 an Integer. The result of S is returned
                // directly instead of Unit.
                return ((w_2) p1).S((Integer) p2);
        }
    }
}
