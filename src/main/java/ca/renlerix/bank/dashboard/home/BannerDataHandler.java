/*
 * Receives a Pair whose second element is CttInterruptData and shows it through the fragment's
 * showCttInterrupt when the data is non-null. On TIRAMISU (API 33) and later, the user's
 * notification-permission status must also be true.
 */
package ca.renlerix.bank.dashboard.home;

import android.os.Build;

import kotlin.Pair;
import kotlin.Unit;
import ui.cttinterrupt.CttInterruptData;
import functions.OneArgFunction;

public final class BannerDataHandler implements OneArgFunction {

    public final BankDashBoardHomeFragment fragment;

    public BannerDataHandler(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Pair pair = (Pair) o;

        // Only the second element is used; a second element that is not CttInterruptData throws
        // ClassCastException.
        Object second = pair.getSecond();
        final CttInterruptData data = (CttInterruptData) second;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (fragment.getCttUserSettings().getNotificationPermissionStatus() && data != null) {
                fragment.showCttInterrupt(data);
            }
        } else {
            if (data != null) {
                fragment.showCttInterrupt(data);
            } else {
                fragment.getClass();
            }
        }

        return Unit.INSTANCE;
    }
}
