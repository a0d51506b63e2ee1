/*
 * Holds the communication page's views in final fields so the fragment can set texts, radio
 * choices and buttons by name. The constructor only stores views found elsewhere, one nested
 * CardViewBinding among them, and getRoot returns the outer ConstraintLayout. Several field names
 * do not match their types: phoneRadioOneText is a RadioButton and phoneRadioTwoText is a
 * TextView. The type, not the name, tells what each holds.
 */
package app.binding7;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** The notify-me communication page's views, in the order the fragment looks them up. */
public final class CommunicationBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView txtEmailAddress;
    @NonNull public final TextView emailText;
    @NonNull public final TextView txtPrivacyTerms;
    @NonNull public final TextView updateEmailText;
    @NonNull public final TextView showDialogText;
    @NonNull public final CardViewBinding cardBinding;
    @NonNull public final CTCLottieLoaderView lottieErrorView;
    @NonNull public final CttButton confirmButton;
    @NonNull public final TextView txtPhoneNumberOne;
    @NonNull public final TextView emailWarningText;
    @NonNull public final View divider;
    @NonNull public final RadioButton phoneRadioTwo;
    @NonNull public final TextView phoneRadioTwoText;
    @NonNull public final RadioButton phoneRadioOneText;
    /**
     * The group is stored apart from the radio buttons passed with it. This class never checks
     * that they are its children.
     */
    @NonNull public final RadioGroup verticalRadioGroup;
    @NonNull public final TextView txtNavigateHome;
    @NonNull public final MainScreenCenteredToolbar mainToolbar;

    /**
     * Eighteen arguments stored unchanged in field order. Nine are TextViews, so passing two of
     * them in swapped positions compiles and shows each text in the other's place.
     */
    public CommunicationBinding(@NonNull ConstraintLayout root, @NonNull TextView txtEmailAddress, @NonNull TextView emailText,
            @NonNull TextView txtPrivacyTerms, @NonNull TextView updateEmailText, @NonNull TextView showDialogText,
            @NonNull CardViewBinding cardBinding, @NonNull CTCLottieLoaderView lottieErrorView, @NonNull CttButton confirmButton,
            @NonNull TextView txtPhoneNumberOne, @NonNull TextView emailWarningText, @NonNull View divider,
            @NonNull RadioButton phoneRadioTwo, @NonNull TextView phoneRadioTwoText, @NonNull RadioButton phoneRadioOneText,
            @NonNull RadioGroup verticalRadioGroup, @NonNull TextView txtNavigateHome, @NonNull MainScreenCenteredToolbar mainToolbar) {
        this.root = root;
        this.txtEmailAddress = txtEmailAddress;
        this.emailText = emailText;
        this.txtPrivacyTerms = txtPrivacyTerms;
        this.updateEmailText = updateEmailText;
        this.showDialogText = showDialogText;
        this.cardBinding = cardBinding;
        this.lottieErrorView = lottieErrorView;
        this.confirmButton = confirmButton;
        this.txtPhoneNumberOne = txtPhoneNumberOne;
        this.emailWarningText = emailWarningText;
        this.divider = divider;
        this.phoneRadioTwo = phoneRadioTwo;
        this.phoneRadioTwoText = phoneRadioTwoText;
        this.phoneRadioOneText = phoneRadioOneText;
        this.verticalRadioGroup = verticalRadioGroup;
        this.txtNavigateHome = txtNavigateHome;
        this.mainToolbar = mainToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
