/*
 * Keeps the views of the verify-phone layout as typed fields: the phone number and message texts,
 * the cancel and back texts, the next button, the loading animation and the toolbar. The class has
 * no inflate or bind of its own. Whoever builds it looks the views up and hands them in, and the
 * constructor stores each one unchanged. getRoot returns the ConstraintLayout given first.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** The notify-me verify-phone page (layout verify_phone_number): the views that BankNotifyMeVerifyPhoneNumberFragment keeps. */
public final class VerifyPhoneNumberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView phoneNumberText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final CttButton nextButton;
    @NonNull
    public final CTCLottieLoaderView loadingAnimation;
    @NonNull
    public final TextView backText;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * Three TextViews come one after another and a fourth comes later, so callers must keep this
     * order. Swapped text views still compile and land in the wrong fields.
     */
    public VerifyPhoneNumberBinding(@NonNull ConstraintLayout root, @NonNull TextView phoneNumberText, @NonNull TextView messageText,
                                    @NonNull TextView cancelText, @NonNull CttButton nextButton,
                                    @NonNull CTCLottieLoaderView loadingAnimation, @NonNull TextView backText,
                                    @NonNull MainScreenCenteredToolbar toolbar) {
        this.root = root;
        this.phoneNumberText = phoneNumberText;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.nextButton = nextButton;
        this.loadingAnimation = loadingAnimation;
        this.backText = backText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout passed in, typed as a plain View.
        return root;
    }
}
