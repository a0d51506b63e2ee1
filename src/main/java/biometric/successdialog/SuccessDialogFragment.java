/*
 * Builds a bottom-sheet success dialog from fragment arguments. onCreateView inflates the layout
 * and resolves each required child view in a fixed order. It wraps those views in a
 * GifActionBinding and passes that, together with the arguments, to populateViews. populateViews
 * copies the bundle into a SuccessDialogArgs stored in content, then fills the texts and the
 * image. Button clicks go through ActionClickListener to the public listener field, which nothing
 * in this class assigns. A show listener expands the sheet once it is displayed.
 */
package biometric.successdialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttGifImageView;

import app.ui.screens.GifActionBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public class SuccessDialogFragment extends BottomSheetDialogFragment {
    public SuccessDialogArgs content;
    public ActionCallback listener;

    /**
     * The bundle must be non-null. Keys missing from it read as null, 0 or false, and each of
     * these hides the matching view. Each call builds a new SuccessDialogArgs, so the most recent
     * call determines content.
     */
    public final void populateViews(Bundle bundle,  GifActionBinding gifActionBinding) {
        TextView mTitleText = gifActionBinding.titleText;
        TextView mSubtitleText = gifActionBinding.subtitleText;
        String dialogHeading = bundle.getString("dialogHeading");
        String description = bundle.getString("dialogDescription");
        String dialogButtonText = bundle.getString("buttonText");
        int successImage = bundle.getInt("successImage");
        boolean gifImage = bundle.getBoolean("gifImage");
        SuccessDialogArgs args = new SuccessDialogArgs();
        args.heading = dialogHeading;
        args.description = description;
        args.buttonText = dialogButtonText;
        args.imageResId = successImage;
        args.gifImage = gifImage;
        // content is replaced before any view is touched, so the branches below read these fresh
        // values.
        this.content = args;
        // The heading key fills subtitleText and the description key fills titleText. An empty or
        // missing string sets the view to GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(dialogHeading)) {
            mSubtitleText.setVisibility(View.VISIBLE);
            mSubtitleText.setText(this.content.heading);
        } else {
            mSubtitleText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.content.description)) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(this.content.description);
        } else {
            mTitleText.setVisibility(View.GONE);
        }
        TextView mText = gifActionBinding.button;
        ImageView mIcon = gifActionBinding.icon;
        CttGifImageView mGifView = gifActionBinding.gifView;
        mText.setText(this.content.buttonText);
        // An imageResId of 0 means no image, and both image views are hidden. Otherwise gifImage
        // picks the target. When true, the GIF view is loaded and the icon keeps its inflated
        // visibility. When false, the icon's background is set instead.
        if (this.content.imageResId != 0) {
            if (this.content.gifImage) {
                mGifView.setGifImageResource(this.content.imageResId);
            } else {
                mIcon.setBackgroundResource(this.content.imageResId);
            }
        } else {
            mGifView.setVisibility(View.GONE);
            mIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent and attachToRoot set to false, so its root
        // layout params are not resolved against container. The returned view is attached by the
        // fragment framework.
        View root = inflater.inflate(R.layout.fragment_success_bottom_sheet, (ViewGroup) null, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        // id tracks the id currently being looked up, so the failure message names the first
        // missing view.
        int id = R.id.button;
        // Each lookup runs only if the previous view was found, in the order button, titleText,
        // subtitleText, icon, gif_view, gif_view_container. The container is checked for presence
        // but is not stored in the binding.
        CttButton mButton = (CttButton) ViewBindings.findChildViewById(root, R.id.button);
        if (mButton != null) {
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.titleText);
            if (titleText != null) {
                id = R.id.subtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.subtitleText);
                if (subtitleText != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.icon);
                    if (icon != null) {
                        id = R.id.gif_view;
                        CttGifImageView gifView = (CttGifImageView) ViewBindings.findChildViewById(root, R.id.gif_view);
                        if (gifView != null) {
                            id = R.id.gif_view_container;
                            FrameLayout gifViewContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.gif_view_container);
                            if (gifViewContainer != null) {
                                GifActionBinding gifBinding = new GifActionBinding(layout, mButton, titleText,
                                    subtitleText, icon, gifView);
                                // getArguments() must be non-null here, because populateViews
                                // reads from it without a check.
                                this.populateViews(this.getArguments(), gifBinding);
                                mButton.setEnabledStyle(true);
                                mButton.setOnClickListener(new ActionClickListener(this));
                                // This second call builds a new content object and refills the
                                // same views from the same arguments.
                                populateViews(getArguments(), gifBinding);
                                ((BottomSheetDialog) this.getDialog()).setOnShowListener(new BottomSheetShowListener());
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing. The resource name of id identifies which view,
        // for example ending in id/icon.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
