/*
 * Click listener that calls a Kotlin (Unit) -> Unit function with Unit on each click; the clicked
 * view is not passed on.
 */
package ca.renlerix.retail.common.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Invokes the callback when clicked
 */
public final class FunctionClickListener implements View.OnClickListener {

    public final Function1<? super Unit, Unit> callback;

    public FunctionClickListener(Function1<? super Unit, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.invoke(Unit.INSTANCE);
    }
}
