/*
 * Holds the create-login step's views, passed in already found; each constructor parameter goes to
 * the field of the same name, and nothing is looked up here. The login field, password component,
 * confirm field, error row, loader and main layout sit next to a nested IncludePasswordBinding.
 * That binding carries the submit and cancel buttons of the included layout. getRoot hands back
 * the LinearLayout root as a plain View.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.bank.createdigitalprofile.pwd_component.NorteToPasswordComponent;
import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttInputFieldLayout;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** The digital profile's create-login step (layout digital_profile), built from the views the fragment looks up. */
public final class NorteToBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CttInputFieldLayout usernameLayout;
    @NonNull
    public final GenericErrorLayoutColor errorLayout;
    @NonNull
    public final NorteToPasswordComponent passwordComponent;
    @NonNull
    public final CttTextInputEditText confirmPasswordInput;
    @NonNull
    public final CTCLottieLoaderView progressLoader;
    /**
     * This field is a binding, not a view: the buttons are reached through its fields, and its own
     * root is the included layout's root.
     */
    @NonNull
    public final IncludePasswordBinding includePasswordInstruction;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * Stores all nine references as given. Nothing checks that includePasswordInstruction's root
     * lies under root.
     */
    public NorteToBinding(@NonNull LinearLayout root, @NonNull CttInputFieldLayout usernameLayout,
                          @NonNull GenericErrorLayoutColor errorLayout, @NonNull NorteToPasswordComponent passwordComponent,
                          @NonNull CttTextInputEditText confirmPasswordInput, @NonNull CTCLottieLoaderView progressLoader,
                          @NonNull IncludePasswordBinding includePasswordInstruction, @NonNull ConstraintLayout mainLayout,
                          @NonNull MainScreenCenteredToolbar toolbar) {
        this.root = root;
        this.usernameLayout = usernameLayout;
        this.errorLayout = errorLayout;
        this.passwordComponent = passwordComponent;
        this.confirmPasswordInput = confirmPasswordInput;
        this.progressLoader = progressLoader;
        this.includePasswordInstruction = includePasswordInstruction;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
