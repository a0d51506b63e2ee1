package app.payment.alert;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackButtonContent implements Function2 {
    public final Object deepLinkData;

    public BackButtonContent(Map map) {
        this.deepLinkData = map;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Object data = this.deepLinkData;
            // A new PaymentAlertAction is built and handed to the composer only when this check
            // reports true or the read value equals Composer.Companion.getEmpty(). Otherwise the value read
            // back is used as it is.
            boolean changed = composer.changed(data);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new PaymentAlertAction(data, 0);
                composer.updateRememberedValue(remembered);
            }
            // The chosen value must be a Function0 or this cast throws. "backButton" is the test
            // tag.
            IconButtonKt.IconButton((Function0) remembered, TestTagKt.testTag(Modifier.Companion, "backButton"), false, null, PaymentComposables.INSTANCE.getSecondLambda(), composer, 24624, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
