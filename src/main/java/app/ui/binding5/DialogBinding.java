/*
 * Collects the dialog layout's views. bind casts the given view to LinearLayout to use as the
 * root, then finds the other eight views by id under it. The public constructor stores all nine in
 * final fields. getRoot returns that same root, so bind only works on a layout whose top view is a
 * LinearLayout.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;

/** Holds the views of the dialog layout that AlertDialogHelper shows: icon, title, text, legal-entity info, link, buttons. */
public final class DialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView dialogIcon;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final TextView dialogText;
    @NonNull
    public final TextView infoTitle;
    @NonNull
    public final TextView infoSubTitle;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final TextView link;

    /**
     * Can also be called directly with views found some other way; it stores them without checking
     * them.
     */
    public DialogBinding(@NonNull LinearLayout root, @NonNull ImageView closeIcon, @NonNull ImageView dialogIcon,
                         @NonNull TextView dialogTitle, @NonNull TextView dialogText, @NonNull TextView infoTitle,
                         @NonNull TextView infoSubTitle, @NonNull Button doneButton, @NonNull TextView link) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.dialogIcon = dialogIcon;
        this.dialogTitle = dialogTitle;
        this.dialogText = dialogText;
        this.infoTitle = infoTitle;
        this.infoSubTitle = infoSubTitle;
        this.doneButton = doneButton;
        this.link = link;
    }

    @NonNull
    public static DialogBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view is not a LinearLayout. Each lookup
        // searches the whole subtree under the view, including the view itself.
        return new DialogBinding((LinearLayout) view, view.findViewById(R.id.dialog_close_icon), view.findViewById(R.id.dialog_icon),
                view.findViewById(R.id.dialog_title), view.findViewById(R.id.dialog_text), view.findViewById(R.id.dialog_info_title),
                view.findViewById(R.id.dialog_info_subtitle), view.findViewById(R.id.dialog_done_button), view.findViewById(R.id.dialog_link));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
