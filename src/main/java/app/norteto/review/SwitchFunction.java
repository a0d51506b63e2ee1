/*
 * Zero-argument function that does one of three things with its target, chosen by caseIndex. Index
 * 0 advances the review fragment and returns Unit, 1 returns the shortcuts SharedPreferences file,
 * and any other index returns e.getValue() reached through the target's field a.
 */
package app.norteto.review;

import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment;
import ca.renlerix.retail.shortcuts.data.ShortcutsStore;

import coil3.t_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SwitchFunction implements Function0 {
    public final int caseIndex;
    public final Object target;

    public SwitchFunction(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ((NorteToReviewAccountDetailsFragment) this.target).navigateToNextStep();
                return Unit.INSTANCE;
            case 1:
                // Mode 0 is Context.MODE_PRIVATE; the target must be a ShortcutsStore with a
                // non-null context.
                return ((ShortcutsStore) this.target).context.getSharedPreferences("bank_shortcuts_preference_file", 0);
            default:
                return ((t_2) this.target).a.e.getValue();
        }
    }
}
