/*
 * Gives typed access to the thirteen child views of the e-mail preferences opt-in section. Unlike
 * most bindings here, it has no inflate or bind step. The constructor takes the already inflated
 * root and looks each child up by id itself, and getRoot returns that same view. The ids come from
 * the app's R class.
 */
package app.screens2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;

import com.google.android.material.textfield.TextInputLayout;

/** The opt-in section of the e-mail preferences screen (layout fragment_manage_email_preferences). */
public final class ManageEmailPreferencesContentBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView headerStatus;
    @NonNull
    public final CompoundButton optInSwitch;
    @NonNull
    public final CheckBox optInCheckBox;
    @NonNull
    public final TextView policyTitle;
    @NonNull
    public final TextView cttErrorSubtitle;
    @NonNull
    public final TextView errorCardCheckBoxNote;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView destinationEmailText;
    @NonNull
    public final AppCompatCheckBox eStatementCheckBox;
    @NonNull
    public final TextInputLayout errorLayout;
    @NonNull
    public final CheckBox marketingCheckBox;

    /**
     * root is a plain View, so any container works as long as it or a descendant carries each id.
     * findViewById searches the whole subtree and returns null for an id it does not find.
     */
    public ManageEmailPreferencesContentBinding(@NonNull View root) {
        this.root = root;
        headerStatus = root.findViewById(R.id.header_status);
        // optInSwitch is held as a CompoundButton and optInCheckBox as a CheckBox, so the layout
        // may use any checkable button for the switch.
        optInSwitch = root.findViewById(R.id.opt_in_switch);
        optInCheckBox = root.findViewById(R.id.opt_in_check_box);
        policyTitle = root.findViewById(R.id.policy_title);
        cttErrorSubtitle = root.findViewById(R.id.ctt_error_subtitle);
        errorCardCheckBoxNote = root.findViewById(R.id.error_card_check_box_note);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        descriptionText = root.findViewById(R.id.description_text);
        destinationEmailText = root.findViewById(R.id.destination_email_text);
        eStatementCheckBox = root.findViewById(R.id.e_statement_check_box);
        errorLayout = root.findViewById(R.id.error_layout);
        marketingCheckBox = root.findViewById(R.id.marketing_check_box);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
