/*
 * Gives typed access to a ConstraintLayout root, an ImageView, two TextViews, a CttButton and a
 * MainScreenCenteredToolbar. bind collects them from an inflated view, matching each resource ID
 * to a constructor parameter by position. getRoot returns the root.
 */
package app.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import ca.renlerix.app.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ImageTextToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconog;

    @NonNull
    public final TextView tabName;

    @NonNull
    public final TextView tabDesc;

    @NonNull
    public final CttButton viewBankLocationButton;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public ImageTextToolbarBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView iconog,
            @NonNull TextView tabName,
            @NonNull TextView tabDesc,
            @NonNull CttButton viewBankLocationButton,
            @NonNull MainScreenCenteredToolbar toolbar
    ) {
        this.root = root;
        this.iconog = iconog;
        this.tabName = tabName;
        this.tabDesc = tabDesc;
        this.viewBankLocationButton = viewBankLocationButton;
        this.toolbar = toolbar;
    }

    /** Binds the fragment_notify_me_alert_settings layout. */
    @NonNull
    public static ImageTextToolbarBinding bind(@NonNull View view) {
        // The argument order decides which field each ID fills: notifyme_hero becomes iconog,
        // notifyme_cancel becomes tabName, notifyme_contact becomes tabDesc, notifyme_continue
        // becomes viewBankLocationButton, and toolbar becomes toolbar. Swapping the two TextView
        // IDs would still compile but would bind the wrong views. The root itself must be a
        // ConstraintLayout or the cast throws.
        return new ImageTextToolbarBinding((ConstraintLayout) view, view.findViewById(R.id.notifyme_hero), view.findViewById(R.id.notifyme_cancel),
                view.findViewById(R.id.notifyme_contact), view.findViewById(R.id.notifyme_continue), view.findViewById(R.id.toolbar));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
