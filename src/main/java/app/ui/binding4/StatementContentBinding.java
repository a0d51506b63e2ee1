/*
 * Gives typed access to the twenty-six parts of the card screen's statement section, from the card
 * selector and balance texts to the activation banner and the alert block. The constructor only
 * stores what it is handed and finds nothing itself, so the caller must resolve every view first.
 * getRoot returns the ConstraintLayout passed as the first argument.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Statement section of the card screen's first row (layout card_number_view, section id_a21), in
 * the order CardTransactionsAdapter looks the views up, under the names the statement holder
 * (VhMasterCardStatement) reads them by.
 */
public final class StatementContentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Two parts are nested bindings, not views: placeholder and cardPicker each carry their own
     * views and their own getRoot. Reach their children through them.
     */
    @NonNull public final ScrollFormBinding placeholder;
    @NonNull public final CardView cardSelector;
    @NonNull public final TextView amountView;
    @NonNull public final ConstraintLayout cardBackground;
    /**
     * cardBackground, balanceLayout, alertLayout and rootView are all ConstraintLayouts, so their
     * type alone does not tell them apart.
     */
    @NonNull public final ConstraintLayout balanceLayout;
    @NonNull public final ImageView logoView;
    @NonNull public final TextView singleCardLabel;
    @NonNull public final SpinnerBarBinding cardPicker;
    @NonNull public final ImageView iconView;
    @NonNull public final ImageView alertIcon;
    @NonNull public final TextView balanceLabel;
    @NonNull public final TextView balanceText;
    @NonNull public final TextView creditLimitLabel;
    @NonNull public final ImageView closeBannerButton;
    @NonNull public final ImageView imageView3;
    @NonNull public final CardView activationBanner;
    @NonNull public final LinearLayout amountsLayout;
    /**
     * This class sets no text and no visibility. Showing the alert, the activation banner or the
     * close button is up to the code that fills the binding.
     */
    @NonNull public final ConstraintLayout alertLayout;
    @NonNull public final TextView creditLimitText;
    @NonNull public final TextView accountBalanceLabel;
    @NonNull public final TextView accountBalanceText;
    @NonNull public final TextView alertTitle;
    @NonNull public final TextView alertMessage;
    @NonNull public final TextView alertDescription;
    @NonNull public final TextView alertAction;

    /**
     * The arguments are positional and many share a type; the last six are all TextViews. Two of
     * them passed in swapped order still compile and only show up as the wrong text on screen, so
     * keep the call site in field order.
     */
    public StatementContentBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollFormBinding placeholder, @NonNull CardView cardSelector, @NonNull TextView amountView, @NonNull ConstraintLayout cardBackground, @NonNull ConstraintLayout balanceLayout, @NonNull ImageView logoView, @NonNull TextView singleCardLabel, @NonNull SpinnerBarBinding cardPicker, @NonNull ImageView iconView, @NonNull ImageView alertIcon, @NonNull TextView balanceLabel, @NonNull TextView balanceText, @NonNull TextView creditLimitLabel, @NonNull ImageView closeBannerButton, @NonNull ImageView imageView3, @NonNull CardView activationBanner, @NonNull LinearLayout amountsLayout, @NonNull ConstraintLayout alertLayout, @NonNull TextView creditLimitText, @NonNull TextView accountBalanceLabel, @NonNull TextView accountBalanceText, @NonNull TextView alertTitle, @NonNull TextView alertMessage, @NonNull TextView alertDescription, @NonNull TextView alertAction) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.cardSelector = cardSelector;
        this.amountView = amountView;
        this.cardBackground = cardBackground;
        this.balanceLayout = balanceLayout;
        this.logoView = logoView;
        this.singleCardLabel = singleCardLabel;
        this.cardPicker = cardPicker;
        this.iconView = iconView;
        this.alertIcon = alertIcon;
        this.balanceLabel = balanceLabel;
        this.balanceText = balanceText;
        this.creditLimitLabel = creditLimitLabel;
        this.closeBannerButton = closeBannerButton;
        this.imageView3 = imageView3;
        this.activationBanner = activationBanner;
        this.amountsLayout = amountsLayout;
        this.alertLayout = alertLayout;
        this.creditLimitText = creditLimitText;
        this.accountBalanceLabel = accountBalanceLabel;
        this.accountBalanceText = accountBalanceText;
        this.alertTitle = alertTitle;
        this.alertMessage = alertMessage;
        this.alertDescription = alertDescription;
        this.alertAction = alertAction;
    }

    /**
     * Returns rootView unchanged. The roots of the nested bindings are separate views, reached
     * through their own getRoot.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
