/*
 * Inflates the terms_conditions_option layout and keeps typed references to its toolbar, its terms
 * rows and a divider. inflate is the only way to get an instance. It builds the view, adds it to
 * parent if asked, and hands the root to the private constructor, which looks up each child by id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** Views of terms_conditions_option: the toolbar and the row of each terms page. */
public final class TermsConditionsOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final TextView appTermsOption;
    @NonNull
    public final TextView rewardsTermsOption;
    @NonNull
    public final TextView legalInfoOption;
    @NonNull
    public final View selectMemberDivider;
    @NonNull
    public final TextView selectMemberTermsOption;

    /**
     * The constructor is private, so every instance comes from inflate. The lookups search the
     * whole tree under root.
     */
    private TermsConditionsOptionBinding(@NonNull LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        appTermsOption = root.findViewById(R.id.app_terms_option);
        rewardsTermsOption = root.findViewById(R.id.rewards_terms_option);
        legalInfoOption = root.findViewById(R.id.legal_info_option);
        selectMemberDivider = root.findViewById(R.id.select_member_divider);
        selectMemberTermsOption = root.findViewById(R.id.select_member_terms_option);
    }

    @NonNull
    public static TermsConditionsOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the LinearLayout root instead of
        // the parent, which the cast below needs.
        View view = inflater.inflate(R.layout.terms_conditions_option, parent, false);
        // parent is used here without a null check, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return new TermsConditionsOptionBinding((LinearLayout) view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
