/*
 * Hides a dialog by writing false into the MutableState it shares with the composable, which must
 * be the same state object the dialog reads.
 */
package ca.renlerix.retail.account.core.common.deleteaccount;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissErrorAction implements Function0<Unit> {
    public final MutableState dialogVisible;

    public DismissErrorAction(MutableState dialogVisible) {
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Unit invoke() {
        this.dialogVisible.setValue(false);
        return Unit.INSTANCE;
    }
}
