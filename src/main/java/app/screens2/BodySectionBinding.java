/*
 * Bundles the views of the address section so one object can stand in for eleven separate
 * references. The constructor only stores what it is given and looks nothing up, so whoever builds
 * it must already have found every child. getRoot returns the ConstraintLayout container as the
 * section's view under the ViewBinding contract.
 */
package app.screens2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The address section of LottieToolbarSectionsBinding (the contact information screen): the mailing address, the
 * civic (residence) address and the two when they are the same, each with its empty state.
 */
public final class BodySectionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * No visibility is set here. Choosing among each address layout, the same-address layout and
     * the empty views is up to the code that fills the binding.
     */
    @NonNull public final LinearLayout addressLayout;
    @NonNull public final LinearLayout civicAddressLayout;
    @NonNull public final LinearLayout sameAddressLayout;
    @NonNull public final TextView actionLink;
    @NonNull public final TextView addressText;
    @NonNull public final TextView civicAddressText;
    @NonNull public final TextView sameAddressText;
    @NonNull public final LinearLayout addressEmpty;
    @NonNull public final LinearLayout civicAddressEmpty;
    @NonNull public final View divider;

    /**
     * All eleven arguments are positional and several share a type, so two LinearLayouts or two
     * TextViews passed in swapped order still compile. The mistake only shows up as the wrong text
     * or block on screen.
     */
    public BodySectionBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout addressLayout,
                              @NonNull LinearLayout civicAddressLayout, @NonNull LinearLayout sameAddressLayout,
                              @NonNull TextView actionLink, @NonNull TextView addressText,
                              @NonNull TextView civicAddressText, @NonNull TextView sameAddressText,
                              @NonNull LinearLayout addressEmpty, @NonNull LinearLayout civicAddressEmpty,
                              @NonNull View divider) {
        this.root = root;
        this.addressLayout = addressLayout;
        this.civicAddressLayout = civicAddressLayout;
        this.sameAddressLayout = sameAddressLayout;
        this.actionLink = actionLink;
        this.addressText = addressText;
        this.civicAddressText = civicAddressText;
        this.sameAddressText = sameAddressText;
        this.addressEmpty = addressEmpty;
        this.civicAddressEmpty = civicAddressEmpty;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
