/*
 * Binds a LinearLayout screen that holds an action button, a title, two cards and a footer. bind
 * finds the children under the given root by id and passes them in constructor order, and getRoot
 * returns that root.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final LinearLayout footer;

    public ListItemBinding(
            @NonNull LinearLayout root,
            @NonNull Button actionButton,
            @NonNull TextView titleText,
            @NonNull CardView firstCard,
            @NonNull CardView secondCard,
            @NonNull LinearLayout footer) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.footer = footer;
    }

    /** Looks up the join-or-link screen's views (layout fragment_rewards_join_or_link). */
    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        // Ids map by position: join_or_link_sign_in goes to actionButton,
        // join_or_link_create_account to titleText, join_or_link_join and join_or_link_link to the
        // two cards, and join_or_link_footer to footer. Each found view must have its field's
        // type, or the implicit cast throws. Nothing checks the lookups, so the root must be a
        // LinearLayout that holds all five ids.
        return new ListItemBinding((LinearLayout) view, view.findViewById(ca.renlerix.app.R.id.join_or_link_sign_in),
                view.findViewById(ca.renlerix.app.R.id.join_or_link_create_account), view.findViewById(ca.renlerix.app.R.id.join_or_link_join),
                view.findViewById(ca.renlerix.app.R.id.join_or_link_link), view.findViewById(ca.renlerix.app.R.id.join_or_link_footer));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
