package app.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout and its two tab text views.
 */
@Instrumented
public final class TwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tabName;

    @NonNull
    public final TextView tabDesc;

    /**
     * Here root is the fifth argument, while every other binding takes its root first. getRoot
     * returns that fifth argument.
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
