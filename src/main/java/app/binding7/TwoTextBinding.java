/*
 * Gives typed access to a ConstraintLayout root that holds a close ImageView, three TextViews and
 * a CttButton. The constructor takes its parameters in a different order and under different names
 * from the fields. bind supplies them from an inflated view in that order, and getRoot returns
 * root.
 */
package app.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tabName;

    @NonNull
    public final TextView tabDesc;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final CttButton button;

    /**
     * Parameter names differ from the fields they fill: iconog becomes closeIcon, title becomes
     * titleText, and viewBankLocationButton becomes button. root comes fifth, not first.
     */
    public TwoTextBinding(
            @NonNull ImageView iconog,
            @NonNull TextView tabName,
            @NonNull TextView tabDesc,
            @NonNull TextView title,
            @NonNull ConstraintLayout root,
            @NonNull CttButton viewBankLocationButton
    ) {
        this.root = root;
        this.tabName = tabName;
        this.tabDesc = tabDesc;
        this.titleText = title;
        this.closeIcon = iconog;
        this.button = viewBankLocationButton;
    }

    /** Binds the two-text dialog layout (visa_mastercard_dialog). */
    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        // IDs map by position: closeIcon, then firstText to tabName, secondText to tabDesc,
        // titleText, the root cast, and finally button.
        return new TwoTextBinding(view.findViewById(ca.renlerix.app.R.id.closeIcon), view.findViewById(ca.renlerix.app.R.id.firstText),
                view.findViewById(ca.renlerix.app.R.id.secondText), view.findViewById(ca.renlerix.app.R.id.titleText),
                (ConstraintLayout) view, view.findViewById(ca.renlerix.app.R.id.button));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
