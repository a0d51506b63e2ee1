/*
 * Inflates the enrol_info layout and keeps its toolbar, two info texts and two buttons next to the
 * LinearLayout root. inflate builds the view tree and looks up each view by id, and the
 * constructor only stores what it gets.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** Binding of enrol_info, the first screen of the digital profile enrolment. */
public final class EnrolInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final TextView cardInfoText;
    @NonNull
    public final TextView doNotHavePinText;
    @NonNull
    public final Button scanCardButton;
    @NonNull
    public final Button enterManuallyButton;

    public EnrolInfoBinding(@NonNull LinearLayout root, @NonNull MainScreenCenteredToolbar toolbar, @NonNull TextView cardInfoText,
                            @NonNull TextView doNotHavePinText, @NonNull Button scanCardButton, @NonNull Button enterManuallyButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.cardInfoText = cardInfoText;
        this.doNotHavePinText = doNotHavePinText;
        this.scanCardButton = scanCardButton;
        this.enterManuallyButton = enterManuallyButton;
    }

    @NonNull
    public static EnrolInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so the returned view is the new
        // LinearLayout rather than the parent. A given parent still supplies the layout params.
        View view = inflater.inflate(R.layout.enrol_info, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // The layout root must be a LinearLayout, or the cast throws ClassCastException. An id
        // absent from the layout leaves null in a NonNull field.
        return new EnrolInfoBinding((LinearLayout) view, view.findViewById(R.id.toolbar), view.findViewById(R.id.card_info_text),
                view.findViewById(R.id.do_not_have_pin_text), view.findViewById(R.id.scan_card_button),
                view.findViewById(R.id.enter_manually_button));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
