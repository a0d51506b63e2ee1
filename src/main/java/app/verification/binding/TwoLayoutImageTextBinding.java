/*
 * Inflates a banner layout and holds its ConstraintLayout root along with a title, a description,
 * an icon and a close image. The root is passed to the constructor twice, so rootView and
 * contentLayout are the same object. Child views come from plain findViewById and are stored
 * without a null check.
 */
package app.verification.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import ca.renlerix.app.R;

@Instrumented
public final class TwoLayoutImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView closeButton;

    /**
     * Parameter order differs from field order. The second argument, bottomIcon, ends up in
     * closeButton, and inflate passes the widget_close view there.
     */
    public TwoLayoutImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomIcon, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView bodyText) {
        this.rootView = rootView;
        this.closeButton = bottomIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
    }

    /** The outage banner (ctc_outagebanner_widget_view): its root is also the container that close hides. */
    @NonNull
    public static TwoLayoutImageTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent only supplies layout params here. The view is added below only when attach is
        // set and parent is non-null.
        View view = inflater.inflate(R.layout.ctc_outagebanner_widget_view, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        // Arguments must follow the constructor's order: the close view, the root again, then
        // title, icon and description. Swapping two views of the same type would compile and
        // silently bind the wrong view.
        return new TwoLayoutImageTextBinding((ConstraintLayout) view, view.findViewById(R.id.ctc_outagebanner_widget_close),
                (ConstraintLayout) view, view.findViewById(R.id.ctc_outagebanner_widget_title),
                view.findViewById(R.id.ctc_outagebanner_widget_icon), view.findViewById(R.id.ctc_outagebanner_widget_description));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
