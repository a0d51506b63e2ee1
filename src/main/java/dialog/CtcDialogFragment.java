/*
 * Rebuilds the dialog's settings from the arguments Bundle written by CtcDialogBuilder into a
 * DialogModel, inflates CardActionBinding, and fills or hides its views from that model.
 * DialogPrimaryClickListener and DialogPhoneClickListener read the fragment's listener and
 * dialogModel at click time, so onCreateView must set dialogModel before either handler can run.
 * onStart then sizes the window to 92% of the screen width.
 */
package dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.screens.CardActionBinding;

import ca.renlerix.retail.common.widget.CttButton;

import dialog.BaseDialogFragment;

import androidx.core.content.ContextCompat;

public class CtcDialogFragment extends BaseDialogFragment {

    /**
     * Set in onCreateView; stays null before then and when the fragment has no arguments.
     */
    public DialogModel dialogModel;
    public DialogListener listener;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // With no arguments there is no view, and dialogModel stays null.
        if (getArguments() == null) {
            return null;
        }
        Bundle dialogBundle = getArguments();
        int layoutID = dialogBundle.getInt("layoutID");
        String dialogDescription = dialogBundle.getString("dialogDescription");
        String buttonText = dialogBundle.getString("buttonText");
        String clickableText = dialogBundle.getString("dialogClickableText");
        int clickableId = dialogBundle.getInt("dialogClickableID");
        String tag = dialogBundle.getString("screenTag");
        int imageUrl = dialogBundle.getInt("imageUrl");
        String dialogSubHeading = dialogBundle.getString("dialogSubHeading");
        String dialogHeading = dialogBundle.getString("dialogHeading");

        boolean isDialogPhoneRedirectDisabled = dialogBundle.getBoolean("isDialogPhoneRedirectDisabled");

        dialogModel = new DialogModel();
        dialogModel.description = dialogDescription;
        dialogModel.buttonText = buttonText;
        dialogModel.clickableText = clickableText;
        dialogModel.clickableId = clickableId;
        dialogModel.imageId = imageUrl;
        dialogModel.subHeading = dialogSubHeading;
        dialogModel.heading = dialogHeading;
        dialogModel.phoneRedirectDisabled = isDialogPhoneRedirectDisabled;

        CardActionBinding contentView = CardActionBinding.inflate(inflater);

        // The binding's names differ from what they show: labelText shows the sub-heading,
        // footerText the heading, and titleText the clickable phone text.
        final CttButton dialogActionButton = contentView.button;
        final TextView dialogLabel = contentView.labelText;
        final TextView dialogHeadingTextView = contentView.footerText;
        final TextView subHeadingTextView = contentView.titleText;

        // An empty description leaves subtitleText as the layout defines it rather than hiding it.
        if (!TextUtils.isEmpty(dialogModel.description)) {
            contentView.subtitleText.setText(dialogModel.description);
        }

        // 0 means no image, so the icon keeps its layout background.
        if (dialogModel.imageId != 0) {
            int image = dialogModel.imageId;
            contentView.icon.setBackgroundResource(image);
        }

        if (!TextUtils.isEmpty(dialogModel.subHeading)) {
            dialogLabel.setVisibility(View.VISIBLE);
            dialogLabel.setText(dialogModel.subHeading);
        } else {
            dialogLabel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dialogModel.heading)) {
            dialogHeadingTextView.setVisibility(View.VISIBLE);
            dialogHeadingTextView.setText(dialogModel.heading);
        } else {
            dialogHeadingTextView.setVisibility(View.GONE);
        }

        // Visibility follows clickableId, not clickableText, so a non-zero id with null text shows
        // an empty view.
        if (dialogModel.clickableId != 0) {
            subHeadingTextView.setVisibility(View.VISIBLE);
            subHeadingTextView.setText(dialogModel.clickableText);
        } else {
            subHeadingTextView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dialogModel.buttonText)) {
            dialogActionButton.setText(dialogModel.buttonText);
        }

        // Both handlers keep this fragment and read its listener when tapped, so a listener
        // assigned after this point is still called.
        dialogActionButton.setOnClickListener(new DialogPrimaryClickListener(this));
        subHeadingTextView.setOnClickListener(new DialogPhoneClickListener(this, contentView));
        dialogActionButton.setEnabledStyle(true);

        // Black text when phone redirect is disabled and peacock otherwise;
        // DialogPhoneClickListener checks the same flag before dialing.
        if (dialogModel.phoneRedirectDisabled) {
            subHeadingTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        } else {
            subHeadingTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.peacock));
        }

        return contentView.root;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // calculate the dialog width
        int width = (int) (displayMetrics.widthPixels * 0.92);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
