package app.screens2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;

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

    public ManageEmailPreferencesContentBinding(@NonNull View root) {
        this.root = root;
        headerStatus = root.findViewById(R.id.header_status);
        optInSwitch = root.findViewById(R.id.opt_in_switch);
        optInCheckBox = root.findViewById(R.id.opt_in_check_box);
        policyTitle = root.findViewById(R.id.policy_title);
        cttErrorSubtitle = root.findViewById(R.id.ctt_error_subtitle);
        errorCardCheckBoxNote = root.findViewById(R.id.error_card_check_box_note);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
