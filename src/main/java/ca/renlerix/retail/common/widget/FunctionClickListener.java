package ca.renlerix.retail.common.widget;

import android.view.View;

import app.core.otp.CttOtpNavigationCallback;
import kotlin.Unit;

/**
 * Invokes the callback when clicked
 */
public final class FunctionClickListener implements View.OnClickListener {

    public final CttOtpNavigationCallback callback;

    public FunctionClickListener(CttOtpNavigationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The callback gets the unit value only; the clicked view is not passed on.
        callback.invoke(Unit.INSTANCE);
    }
}
