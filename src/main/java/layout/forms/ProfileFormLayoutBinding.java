/*
 * Binds the views of the profile_form_layout layout to typed fields, so screen code can read
 * inputs, show errors and toggle the loader without calling findViewById itself. The static
 * inflate method is the entry point: it inflates the layout, works out which view is the new root,
 * looks up each child by id and passes them all to the constructor. getRoot then returns that
 * ConstraintLayout root. Field declaration order, constructor order and lookup order all differ,
 * so only the constructor's parameter list decides which view lands in which field.
 */
package layout.forms;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.CttTextInputLayout;
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProfileFormLayoutBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * One of two RecyclerView fields: this one comes from id items_list and addressList comes from
     * address_list. Because they share a type, swapping them still compiles.
     */
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CTCLottieLoaderView loaderView;

    @NonNull
    public final RecyclerView addressList;

    @NonNull
    public final TextView consentText;

    @NonNull
    public final CheckBox consentCheckBox;

    @NonNull
    public final TextView sectionLabel;

    @NonNull
    public final ConstraintLayout firstSection;

    @NonNull
    public final ConstraintLayout secondSection;

    @NonNull
    public final TextView firstSectionTitle;

    @NonNull
    public final TextView secondSectionTitle;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerLinkText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CttTextInputEditText emailInput;

    @NonNull
    public final CttTextInputLayout emailInputLayout;

    @NonNull
    public final GenericInlineErrorLayout errorLayout;

    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as a plain View, so any view class in the layout fits this slot, and no cast is
     * applied when it is looked up.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CttTextInputEditText phoneInput;

    @NonNull
    public final CttTextInputLayout phoneInputLayout;

    @NonNull
    public final GenericInlineErrorLayout phoneErrorLayout;

    @NonNull
    public final TextView phoneLabel;

    /**
     * Stores each argument as given, without checks. Many parameters share a type (nine TextView,
     * three ConstraintLayout counting the root, two each of RecyclerView,
     * GenericInlineErrorLayout, CttTextInputEditText and CttTextInputLayout), so an argument
     * passed in the wrong slot still compiles.
     */
    public ProfileFormLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull GenericInlineErrorLayout errorLayout, @NonNull TextView titleText, @NonNull Button submitButton, @NonNull CTCLottieLoaderView loaderView, @NonNull CttTextInputLayout emailInputLayout, @NonNull CttTextInputEditText emailInput, @NonNull TextView subtitleText, @NonNull RecyclerView itemsList, @NonNull NestedScrollView scrollView, @NonNull TextView sectionLabel, @NonNull ConstraintLayout firstSection, @NonNull TextView firstSectionTitle, @NonNull ConstraintLayout secondSection, @NonNull TextView secondSectionTitle, @NonNull View divider, @NonNull CttTextInputEditText phoneInput, @NonNull GenericInlineErrorLayout phoneErrorLayout, @NonNull CttTextInputLayout phoneInputLayout, @NonNull TextView phoneLabel, @NonNull RecyclerView addressList, @NonNull CheckBox consentCheckBox, @NonNull TextView consentText, @NonNull TextView footerText, @NonNull TextView footerLinkText, @NonNull CttCenteredBackClickListenerToolbar toolbar) {
        this.rootLayout = rootView;
        this.errorLayout = errorLayout;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.loaderView = loaderView;
        this.emailInputLayout = emailInputLayout;
        this.emailInput = emailInput;
        this.subtitleText = subtitleText;
        this.itemsList = itemsList;
        this.scrollView = scrollView;
        this.sectionLabel = sectionLabel;
        this.firstSection = firstSection;
        this.firstSectionTitle = firstSectionTitle;
        this.secondSection = secondSection;
        this.secondSectionTitle = secondSectionTitle;
        this.divider = divider;
        this.phoneInput = phoneInput;
        this.phoneErrorLayout = phoneErrorLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneLabel = phoneLabel;
        this.addressList = addressList;
        this.consentCheckBox = consentCheckBox;
        this.consentText = consentText;
        this.footerText = footerText;
        this.footerLinkText = footerLinkText;
        this.toolbar = toolbar;
    }

    /** Inflates the postal address form (layout profile_form_layout) and binds its views. */
    @NonNull
    public static ProfileFormLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater adds the inflated
        // view to parent and returns parent itself, not the new view; otherwise it returns the
        // inflated view.
        View root = inflater.inflate(ca.renlerix.app.R.layout.profile_form_layout, parent, attachToParent);
        // When attached, the inflated view was appended last, so the parent's final child is the
        // new root. parent must be non-null whenever attachToParent is true, or getChildAt throws
        // a NullPointerException. The cast requires the layout's top element to be a
        // ConstraintLayout and throws ClassCastException otherwise.
        ConstraintLayout layout = (ConstraintLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
        // Each lookup searches below the root. findViewById returns null for an id that is absent
        // from the layout, and no check is made here, so every id must exist for the NonNull
        // fields to hold. The arguments follow constructor order, so adding a view means changing
        // both lists in step.
        return new ProfileFormLayoutBinding(layout, layout.findViewById(ca.renlerix.app.R.id.error_layout),
                layout.findViewById(ca.renlerix.app.R.id.title_text), layout.findViewById(ca.renlerix.app.R.id.submit_button),
                layout.findViewById(ca.renlerix.app.R.id.loader_view), layout.findViewById(ca.renlerix.app.R.id.email_input_layout),
                layout.findViewById(ca.renlerix.app.R.id.email_input), layout.findViewById(ca.renlerix.app.R.id.subtitle_text),
                layout.findViewById(ca.renlerix.app.R.id.items_list), layout.findViewById(ca.renlerix.app.R.id.scroll_view),
                layout.findViewById(ca.renlerix.app.R.id.section_label), layout.findViewById(ca.renlerix.app.R.id.first_section),
                layout.findViewById(ca.renlerix.app.R.id.first_section_title), layout.findViewById(ca.renlerix.app.R.id.second_section),
                layout.findViewById(ca.renlerix.app.R.id.second_section_title), layout.findViewById(ca.renlerix.app.R.id.divider),
                layout.findViewById(ca.renlerix.app.R.id.phone_input), layout.findViewById(ca.renlerix.app.R.id.phone_error_layout),
                layout.findViewById(ca.renlerix.app.R.id.phone_input_layout), layout.findViewById(ca.renlerix.app.R.id.phone_label),
                layout.findViewById(ca.renlerix.app.R.id.address_list), layout.findViewById(ca.renlerix.app.R.id.consent_check_box),
                layout.findViewById(ca.renlerix.app.R.id.consent_text), layout.findViewById(ca.renlerix.app.R.id.footer_text),
                layout.findViewById(ca.renlerix.app.R.id.footer_link_text), layout.findViewById(ca.renlerix.app.R.id.toolbar));
    }

    /**
     * Returns the same ConstraintLayout that inflate resolved, for use as the screen's content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
