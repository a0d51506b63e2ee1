/*
 * Binds the housing section from a view that is already inflated. bind passes the root to the
 * private constructor, which looks up each child by id and fails at the first one missing. No
 * state is kept beyond the found views, and getRoot gives back the same root, cast to
 * ConstraintLayout.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.CttTextInputLayout;

/**
 * The housing section of the employment form: its title, the housing status spinner with its
 * error, and the mortgage (email*) and rent (phone*) amounts with theirs.
 */
public final class FormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView button;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final GenericErrorLayoutColor errorView;
    @NonNull
    public final CttTextInputLayout emailLayout;
    @NonNull
    public final CttTextInputEditText emailInput;
    @NonNull
    public final GenericErrorLayoutColor phoneErrorView;
    @NonNull
    public final CttTextInputLayout phoneLayout;
    @NonNull
    public final CttTextInputEditText phoneInput;
    @NonNull
    public final GenericErrorLayoutColor addressErrorView;

    private FormBinding(@NonNull View root) {
        // The cast needs the section root to be a ConstraintLayout. Any other type throws
        // ClassCastException before any child lookup.
        rootLayout = (ConstraintLayout) root;
        // Lookups run in field order, so when several ids are missing, the exception names
        // whichever of them comes first here.
        button = require(root, R.id.emp_housing_title);
        spinner = require(root, R.id.emp_housing_spinner);
        errorView = require(root, R.id.emp_housing_error);
        emailLayout = require(root, R.id.emp_mortgage_layout);
        emailInput = require(root, R.id.emp_mortgage_input);
        phoneErrorView = require(root, R.id.emp_mortgage_error);
        phoneLayout = require(root, R.id.emp_rent_layout);
        phoneInput = require(root, R.id.emp_rent_input);
        addressErrorView = require(root, R.id.emp_rent_error);
    }

    /**
     * Generic over the view type, so each field gets its own type without a cast. The type is not
     * checked at lookup, so an id bound to another kind of view fails with ClassCastException on
     * assignment.
     */
    private static <T extends View> T require(View root, int id) {
        // findChildViewById searches below root, not root itself, and returns null rather than
        // throwing when the id is absent.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        return new FormBinding(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
