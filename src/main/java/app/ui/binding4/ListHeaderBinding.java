/*
 * Holds the root, the message text and the info button of the equal-payment header. bind looks
 * both children up in a given view, and getRoot returns the root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The equal-payment screen's empty-state header: its message and the info button. */
public final class ListHeaderBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView infoText;
    @NonNull public final View infoButton;

    public ListHeaderBinding(@NonNull LinearLayout root, @NonNull TextView infoText, @NonNull View infoButton) {
        this.root = root;
        this.infoText = infoText;
        this.infoButton = infoButton;
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View view) {
        // The root must be a LinearLayout, or the cast throws. The ids come from the common
        // module's R class, and infoButton is kept as a plain View.
        return new ListHeaderBinding((LinearLayout) view, view.findViewById(ca.renlerix.retail.common.R.id.plan_info_text),
                view.findViewById(ca.renlerix.retail.common.R.id.plan_info_button));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
