/*
 * View binding for a LinearLayout row holding title, subtitle and value texts; it stores the views
 * it receives and returns the layout from getRoot(). FormCardBinding embeds it as its row binding.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ListRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView valueText;

    /**
     * The three TextView arguments share a type, so only their order (title, subtitle, value)
     * decides which field gets which view.
     */
    public ListRowBinding(@NonNull LinearLayout rootLayout,
                          @NonNull TextView titleText,
                          @NonNull TextView subtitleText,
                          @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
