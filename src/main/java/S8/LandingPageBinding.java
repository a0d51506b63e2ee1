/*
 * Holds the landing screen's root layout and its three button containers. They are set once
 * through the constructor and never reassigned, and getRoot hands back the root through the
 * ViewBinding contract.
 */
package S8;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of landing_page that LandingPageFragment wires: the log-in, continue-as-guest and join
 * buttons.
 */
public final class LandingPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RelativeLayout inBtnLogInTitle;
    @NonNull
    public final RelativeLayout inBtnContinueAsGuest;
    @NonNull
    public final RelativeLayout inBtnJoinTitle;

    /**
     * Takes views the caller has already found; nothing here inflates or looks them up.
     */
    public LandingPageBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout inBtnLogInTitle,
                              @NonNull RelativeLayout inBtnContinueAsGuest, @NonNull RelativeLayout inBtnJoinTitle) {
        this.root = root;
        this.inBtnLogInTitle = inBtnLogInTitle;
        this.inBtnContinueAsGuest = inBtnContinueAsGuest;
        this.inBtnJoinTitle = inBtnJoinTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
