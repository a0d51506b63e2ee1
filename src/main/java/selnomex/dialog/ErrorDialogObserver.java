/*
 * Turns an error code posted by the view model into the title, message and action labels of the
 * fragment's error dialog. Codes 40044 and 40045 each get their own strings and two action labels;
 * any other code, including the 0 that PaymentErrorCallback posts, gets a fixed title and message
 * with empty action labels.
 */
package selnomex.dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

public final class ErrorDialogObserver implements Observer<Integer> {

    @NonNull
    public final SelnoMexFragment fragment;

    public ErrorDialogObserver(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer errorCode) {
        // Only secondaryAction starts as ""; the default branch leaves it so and sets
        // primaryAction to "" as well.
        String title, text, primaryAction, secondaryAction = "";
        // Unboxing the Integer means a null code throws here.
        switch (errorCode) {
            case 40044: {
                title = fragment.getString(2132018291);
                text = fragment.getString(2132018222);
                primaryAction = fragment.getString(2132018172);
                secondaryAction = fragment.getString(2132018176);
                break;
            }
            case 40045: {
                title = fragment.getString(2132018278);
                text = fragment.getString(2132018238);
                primaryAction = fragment.getString(2132018236);
                secondaryAction = fragment.getString(2132018175);
                break;
            }
            default: {
                title = fragment.getString(2132018992);
                text = fragment.getString(2132018839);
                primaryAction = "";
            }
        }
        fragment.showErrorDialog(title, text, primaryAction, secondaryAction);
    }

}
