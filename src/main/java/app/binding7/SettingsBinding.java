/*
 * Inflates one row layout and exposes its views: an icon, an option container, two Switch toggles,
 * four labels, two dividers and a spinner. inflate is the only factory here. It inflates without
 * attaching, attaches by hand if asked, then looks each child up under the new root and passes
 * them to the constructor in a fixed positional order. getRoot returns the row root.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratabex.triangle.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SettingsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayoutCompat optionList;

    @NonNull
    public final Switch switch1;

    @NonNull
    public final Switch switch2;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatSpinner spinner;

    public SettingsBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ImageView icon,
            @NonNull final LinearLayoutCompat optionList,
            @NonNull final Switch switch1,
            @NonNull final Switch switch2,
            @NonNull final TextView label1,
            @NonNull final TextView label2,
            @NonNull final TextView label3,
            @NonNull final TextView label4,
            @NonNull final View divider1,
            @NonNull final View divider2,
            @NonNull final AppCompatSpinner spinner
    ) {
        this.root = root;
        this.icon = icon;
        this.optionList = optionList;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.spinner = spinner;
    }

    /** Inflates one alert row; switch1/label3 are the e-mail channel, switch2/label4 the SMS channel. */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Because attachToRoot is false, inflate returns the row's own root, which must be a
        // ConstraintLayout for the cast below. Passing parent still lets inflation take layout
        // params from it.
        View root = inflater.inflate(R.layout.item_notify_me_alert, parent, false);
        // Attaching after inflation, rather than through inflate, keeps root pointing at the row
        // instead of at parent.
        if (attach) {
            parent.addView(root);
        }
        // Arguments are matched by position: title goes to label1, days_label to label2,
        // channel_divider to divider1, days_divider to divider2 and days to spinner. Labels and
        // dividers share types, so a swapped ID would still compile but would bind the wrong view.
        return new SettingsBinding((ConstraintLayout) root, root.findViewById(R.id.notify_me_alert_days_icon),
                root.findViewById(R.id.notify_me_alert_options), root.findViewById(R.id.notify_me_alert_email_switch),
                root.findViewById(R.id.notify_me_alert_sms_switch), root.findViewById(R.id.notify_me_alert_title),
                root.findViewById(R.id.notify_me_alert_days_label), root.findViewById(R.id.notify_me_alert_email_label),
                root.findViewById(R.id.notify_me_alert_sms_label), root.findViewById(R.id.notify_me_alert_channel_divider),
                root.findViewById(R.id.notify_me_alert_days_divider), root.findViewById(R.id.notify_me_alert_days));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
