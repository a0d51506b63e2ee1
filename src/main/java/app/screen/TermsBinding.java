/*
 * Groups the views of an e-statement terms block, all passed in already built. These are the
 * texts, the submit button, an info row, and the terms check box with its error layout. It finds
 * no views itself and adds no behaviour.
 */
package app.screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CttButton;

/** Binds the terms block of R.layout.enrol_estatement: e-mail, enrol button, terms check box, its error and link. */
public final class TermsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CttButton submitButton;
    @NonNull
    public final TextView descriptionText;
    /**
     * Holds infoText's row, so the row and its text can be reached separately.
     */
    @NonNull
    public final LinearLayoutCompat infoContainer;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final AppCompatCheckBox checkBox;
    /**
     * The same error widget type that CreateLoginViewModel.showFieldError drives through its
     * message and visibility.
     */
    @NonNull
    public final GenericErrorLayoutColor errorLayout;
    @NonNull
    public final TextView hintText;

    /**
     * All nine views are required and stored unchanged.
     */
    public TermsBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull CttButton submitButton,
                        @NonNull TextView descriptionText, @NonNull LinearLayoutCompat infoContainer, @NonNull TextView infoText,
                        @NonNull AppCompatCheckBox checkBox, @NonNull GenericErrorLayoutColor errorLayout, @NonNull TextView hintText) {
        this.root = root;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.descriptionText = descriptionText;
        this.infoContainer = infoContainer;
        this.infoText = infoText;
        this.checkBox = checkBox;
        this.errorLayout = errorLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The LinearLayout root is what getRoot hands back.
        return root;
    }
}
