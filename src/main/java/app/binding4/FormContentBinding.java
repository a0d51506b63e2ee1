/*
 * Keeps the views of the terms panel in final fields for the fragment that shows the terms. The
 * views are found elsewhere and passed in, so this class does no lookups. Its one behavior is
 * getRoot, which returns the panel's ConstraintLayout. buttons is itself a binding, so the panel's
 * button views are reached through it rather than held here.
 */
package app.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.authorization.core.GenericErrorLayout;

/**
 * The terms content panel of RegistrationFormBinding (registration_form), named as
 * TermsAndConditionFragment reads it; RegistrationFormBinding.bind looks the views up.
 */
public final class FormContentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final AppCompatCheckBox termsCheckBox;
    @NonNull public final GenericErrorLayout errorView;
    @NonNull public final WebView frenchWebView;
    @NonNull public final WebView englishWebView;
    @NonNull public final ButtonPanelBinding buttons;
    @NonNull public final LinearLayoutCompat defaultSection;
    @NonNull public final LinearLayout quebecSection;
    @NonNull public final TextView consentText;
    @NonNull public final TextView quebecTitle;
    @NonNull public final TextView quebecMessage;
    @NonNull public final TextView fourthText;
    @NonNull public final View divider;

    /**
     * Fourteen arguments, stored in the same order as the fields. Many share the TextView or
     * WebView type, so the compiler cannot catch two swapped arguments. The two web views and the
     * quebec title, message and consent texts must each go in their own slot.
     */
    public FormContentBinding(@NonNull ConstraintLayout root, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatCheckBox termsCheckBox, @NonNull GenericErrorLayout errorView,
            @NonNull WebView frenchWebView, @NonNull WebView englishWebView, @NonNull ButtonPanelBinding buttons,
            @NonNull LinearLayoutCompat defaultSection, @NonNull LinearLayout quebecSection,
            @NonNull TextView consentText, @NonNull TextView quebecTitle, @NonNull TextView quebecMessage,
            @NonNull TextView fourthText, @NonNull View divider) {
        this.root = root;
        this.scrollView = scrollView;
        this.termsCheckBox = termsCheckBox;
        this.errorView = errorView;
        this.frenchWebView = frenchWebView;
        this.englishWebView = englishWebView;
        this.buttons = buttons;
        this.defaultSection = defaultSection;
        this.quebecSection = quebecSection;
        this.consentText = consentText;
        this.quebecTitle = quebecTitle;
        this.quebecMessage = quebecMessage;
        this.fourthText = fourthText;
        this.divider = divider;
    }

    /**
     * Typed as View, but hands back the same ConstraintLayout held in root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
