/*
 * Holds the card step's views, all handed in by the caller; nothing is looked up here. The
 * constructor takes nine views but fills thirteen fields, because four fields are second names for
 * views already stored. The security code field is cardNumberInput, its error row is errorLayout,
 * consentLayout is mainLayout, and progressView is progressLoader. Changing one name of a pair
 * therefore changes the other: hiding progressView also hides progressLoader.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttInputNumberFieldLayout;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.CttTextInputLayout;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/**
 * The digital profile's card step (layout digital_profile_add_card). The step's listeners name the security code
 * field, its error row, the content and the loader by other names: those fields hold the same views.
 */
public final class NorteToAddCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CttTextInputEditText cardNumberInput;
    @NonNull
    public final CttInputNumberFieldLayout cardNumberLayout;
    @NonNull
    public final CttTextInputLayout expiryLayout;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final GenericErrorLayoutColor errorLayout;
    @NonNull
    public final CTCLottieLoaderView progressLoader;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final CttTextInputEditText ctbBankEditSecurityCode;
    @NonNull
    public final GenericErrorLayoutColor ctbGenericErrorVerificationCode;
    @NonNull
    public final ConstraintLayout consentLayout;
    @NonNull
    public final CTCLottieLoaderView progressView;

    /**
     * The four aliases are copied from cardNumberInput, errorLayout, progressLoader and
     * mainLayout. Passing a different view in one of those slots changes what both of its names
     * refer to.
     */
    public NorteToAddCardBinding(@NonNull LinearLayout root, @NonNull CttTextInputEditText cardNumberInput,
            @NonNull CttInputNumberFieldLayout cardNumberLayout, @NonNull CttTextInputLayout expiryLayout,
            @NonNull Button nextButton, @NonNull GenericErrorLayoutColor errorLayout,
            @NonNull CTCLottieLoaderView progressLoader, @NonNull ConstraintLayout mainLayout,
            @NonNull MainScreenCenteredToolbar toolbar) {
        this.root = root;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberLayout = cardNumberLayout;
        this.expiryLayout = expiryLayout;
        this.nextButton = nextButton;
        this.errorLayout = errorLayout;
        this.progressLoader = progressLoader;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        // Each of the last four assignments repeats a parameter used above, so each pair of fields
        // always refers to a single view.
        this.ctbBankEditSecurityCode = cardNumberInput;
        this.ctbGenericErrorVerificationCode = errorLayout;
        this.consentLayout = mainLayout;
        this.progressView = progressLoader;
    }

    /**
     * Returns the LinearLayout type rather than View, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
