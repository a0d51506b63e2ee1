/*
 * Keeps the outage banner widget's views: the close and icon images, the title and description
 * texts, an inner container and the ConstraintLayout root. The constructor takes short parameter
 * names and stores each one in the field named after the widget's view id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of ctc_outagebanner_widget_view (OutageBannerWidget finds them and builds this). */
public final class OutageBannerBinding implements ViewBinding {
    @NonNull
    public final ImageView ctcOutagebannerWidgetClose;
    @NonNull
    public final ImageView ctcOutagebannerWidgetIcon;
    @NonNull
    public final TextView ctcOutagebannerWidgetTitle;
    @NonNull
    public final ConstraintLayout ctcOutagebannerWidgetContainer;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView ctcOutagebannerWidgetDescription;

    /**
     * The parameter order differs from the fields' declared order: rootView comes fifth, after
     * container, and description comes last. Both container and rootView are ConstraintLayouts, so
     * swapping them compiles and makes getRoot return the inner container.
     */
    public OutageBannerBinding(@NonNull ImageView close, @NonNull ImageView icon, @NonNull TextView title,
                               @NonNull ConstraintLayout container, @NonNull ConstraintLayout rootView,
                               @NonNull TextView description) {
        this.ctcOutagebannerWidgetClose = close;
        this.ctcOutagebannerWidgetIcon = icon;
        this.ctcOutagebannerWidgetTitle = title;
        this.ctcOutagebannerWidgetContainer = container;
        this.rootView = rootView;
        this.ctcOutagebannerWidgetDescription = description;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
