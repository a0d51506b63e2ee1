/*
 * Bundles the views of the phone section: a number and a type label for each of two phones, an
 * action link and a divider. The constructor only stores the seven references it is given, so the
 * caller must already have found them. getRoot returns the ConstraintLayout container.
 */
package app.screens2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The phone section of LottieToolbarSectionsBinding (the contact information screen): two numbers with their types. */
public final class FooterSectionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView primaryPhoneNumber;
    @NonNull public final TextView secondaryPhoneNumber;
    @NonNull public final TextView primaryPhoneType;
    @NonNull public final TextView secondaryPhoneType;
    @NonNull public final TextView actionLink;
    @NonNull public final View divider;

    /**
     * The four TextView arguments after root come in number, number, type, type order, not paired
     * per phone. A caller that passes them phone by phone puts a type label into a number field.
     */
    public FooterSectionBinding(@NonNull ConstraintLayout root, @NonNull TextView primaryPhoneNumber,
                                @NonNull TextView secondaryPhoneNumber, @NonNull TextView primaryPhoneType,
                                @NonNull TextView secondaryPhoneType, @NonNull TextView actionLink,
                                @NonNull View divider) {
        this.root = root;
        this.primaryPhoneNumber = primaryPhoneNumber;
        this.secondaryPhoneNumber = secondaryPhoneNumber;
        this.primaryPhoneType = primaryPhoneType;
        this.secondaryPhoneType = secondaryPhoneType;
        this.actionLink = actionLink;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
