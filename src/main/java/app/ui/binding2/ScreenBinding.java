/*
 * View binding for one screen layout. bind looks up each required child of an already inflated
 * root by resource id. Only when every lookup succeeds does it build a ScreenBinding holding the
 * found views, and getRoot returns the ConstraintLayout root. Several views (row, both input
 * layouts, group_container, group_title) must be present but are not kept. The first missing id
 * ends the lookup with a NullPointerException that names that id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.core.GenericErrorLayout;
import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is non-null after bind, because bind returns an instance only after all of its
 * lookups have found their views.
 */
@Instrumented
public final class ScreenBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's own root, cast from the View passed to bind; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialSwitch toggleSwitch;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final CtcTextInputEditText inputField;

    @NonNull
    public final GenericErrorLayout errorLayout;

    /**
     * bind fills this from the Group with id group, not from the FrameLayout with id
     * group_container.
     */
    @NonNull
    public final Group groupContainer;

    /**
     * bind fills this from group_switch.
     */
    @NonNull
    public final MaterialSwitch secondToggleSwitch;

    /**
     * bind fills this from group_error_layout.
     */
    @NonNull
    public final GenericErrorLayout secondErrorLayout;

    /**
     * bind fills this from group_input_field.
     */
    @NonNull
    public final CtcTextInputEditText secondInputField;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final LoadingLayout loadingLayout;

    public ScreenBinding(@NonNull ConstraintLayout rootView,
                          @NonNull Button button, @NonNull TextView titleText,
                          @NonNull TextView subtitleText, @NonNull MaterialSwitch toggleSwitch,
                          @NonNull TextView labelText, @NonNull TextView valueText,
                          @NonNull CtcTextInputEditText inputField,
                          @NonNull GenericErrorLayout errorLayout,
                          @NonNull Group groupContainer,
                          @NonNull MaterialSwitch secondToggleSwitch,
                          @NonNull GenericErrorLayout secondErrorLayout,
                          @NonNull CtcTextInputEditText secondInputField,
                          @NonNull TextView captionText,
                          @NonNull LoadingLayout loadingLayout) {
        this.rootView = rootView;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
        this.valueText = valueText;
        this.inputField = inputField;
        this.errorLayout = errorLayout;
        this.groupContainer = groupContainer;
        this.secondToggleSwitch = secondToggleSwitch;
        this.secondErrorLayout = secondErrorLayout;
        this.secondInputField = secondInputField;
        this.captionText = captionText;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each step sets id before its lookup. When a lookup returns null, control falls out of every
     * nested if to the throw with id still naming the missing view. For example, if error_layout
     * is absent, button through input_field are found, id becomes R.id.error_layout, and the
     * exception names that resource.
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is read only after a lookup fails.
        int id;
        id = R.id.button;
        // findChildViewById searches the root's descendants for the id and returns null when
        // nothing matches; the cast assumes the view found there has this type.
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.button);
        if (button != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
            if (titleText != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                if (subtitleText != null) {
                    id = R.id.toggle_switch;
                    MaterialSwitch toggleSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.toggle_switch);
                    if (toggleSwitch != null) {
                        id = R.id.label_text;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text);
                        if (labelText != null) {
                            id = R.id.value_text;
                            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_text);
                            if (valueText != null) {
                                id = R.id.row;
                                // row must exist but is not stored in the binding.
                                LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row);
                                if (row != null) {
                                    id = R.id.input_field;
                                    CtcTextInputEditText inputField = (CtcTextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_field);
                                    if (inputField != null) {
                                        id = R.id.error_layout;
                                        GenericErrorLayout errorLayout = (GenericErrorLayout) ViewBindings.findChildViewById(rootView, R.id.error_layout);
                                        if (errorLayout != null) {
                                            id = R.id.input_field_layout;
                                            // Checked for presence and then dropped, like row.
                                            CtcTextInputLayout inputFieldLayout = (CtcTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_field_layout);
                                            if (inputFieldLayout != null) {
                                                id = R.id.group_container;
                                                // Only its presence is checked; the groupContainer
                                                // field takes the Group found next.
                                                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.group_container);
                                                if (container != null) {
                                                    id = R.id.group;
                                                    Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.group);
                                                    if (group != null) {
                                                        id = R.id.group_title;
                                                        // group_title must exist but is not stored.
                                                        TextView groupTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.group_title);
                                                        if (groupTitle != null) {
                                                            id = R.id.group_switch;
                                                            MaterialSwitch groupSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.group_switch);
                                                            if (groupSwitch != null) {
                                                                id = R.id.group_error_layout;
                                                                GenericErrorLayout groupErrorLayout = (GenericErrorLayout) ViewBindings.findChildViewById(rootView, R.id.group_error_layout);
                                                                if (groupErrorLayout != null) {
                                                                    id = R.id.group_input_field;
                                                                    CtcTextInputEditText groupInputField = (CtcTextInputEditText) ViewBindings.findChildViewById(rootView, R.id.group_input_field);
                                                                    if (groupInputField != null) {
                                                                        id = R.id.group_input_field_layout;
                                                                        // Last of the group lookups; also checked and
                                                                        // dropped.
                                                                        CtcTextInputLayout groupInputFieldLayout = (CtcTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.group_input_field_layout);
                                                                        if (groupInputFieldLayout != null) {
                                                                            // Cast without a check: rootView must be a
                                                                            // ConstraintLayout, or a ClassCastException is
                                                                            // thrown here, and only after all the lookups above
                                                                            // have succeeded.
                                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                                            id = R.id.caption_text;
                                                                            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.caption_text);
                                                                            if (captionText != null) {
                                                                                id = R.id.loading_layout;
                                                                                LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(rootView, R.id.loading_layout);
                                                                                if (loadingLayout != null) {
                                                                                    // Arguments are positional and follow the
                                                                                    // constructor's order, so group, groupSwitch,
                                                                                    // groupErrorLayout and groupInputField fill
                                                                                    // groupContainer and the second* fields.
                                                                                    return new ScreenBinding(root, button,
                                                                                            titleText, subtitleText, toggleSwitch, labelText, valueText,
                                                                                            inputField, errorLayout, group, groupSwitch,
                                                                                            groupErrorLayout, groupInputField, captionText, loadingLayout);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the saved numeric id
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets this exception instead of a binding, and no partly filled instance is
        // created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
