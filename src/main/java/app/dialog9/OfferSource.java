/*
 * Turns the fragment's arguments into a confirm dialog. onCreateView reads the keys into a
 * DialogConfig, inflates the card layout, and shows the optional texts only when they are
 * non-empty. Each listener is given this fragment. The clickable line's listener also gets the
 * binding. The close icon follows the "isCloseButtonShow" flag.
 */
package app.dialog9;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.screens.CardActionBinding;
import dialog.BaseDialogFragment;

/**
 * The dialog that CtcDialogBuilder shows, built from its arguments. The button confirms, the
 * clickable line dials a listed phone number or cancels, and the close icon (when asked for)
 * dismisses.
 */
public final class OfferSource extends BaseDialogFragment {
    public DialogActionListener listener;
    public DialogConfig config;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        // The clickable text counts only when a non-zero "dialogClickableID" comes with it. For
        // example, id 0 with text "Call us" gives null here, so titleText is hidden.
        String clickableText = args.getInt("dialogClickableID") != 0 ? args.getString("dialogClickableText") : null;
        // The constructor takes its Strings by position, so swapping two of them would still
        // compile but put texts in the wrong views.
        config = new DialogConfig(args.getString("dialogSubHeading"), clickableText, args.getString("dialogHeading"),
                args.getInt("layoutID"), args.getInt("imageUrl"), args.getString("dialogDescription"),
                args.getString("buttonText"), args.getBoolean("isCloseButtonShow"));
        CardActionBinding binding = CardActionBinding.inflate(inflater);
        // Unlike the other texts, an empty description does not hide subtitleText; the view keeps
        // what the layout inflated.
        if (!TextUtils.isEmpty(config.description)) {
            binding.subtitleText.setText(config.description);
        }
        if (config.imageUrl != 0) {
            binding.icon.setBackgroundResource(config.imageUrl);
        }
        showText(binding.labelText, config.subHeading);
        showText(binding.footerText, config.heading);
        showText(binding.titleText, config.clickableText);
        if (!TextUtils.isEmpty(config.buttonText)) {
            binding.button.setText(config.buttonText);
        }
        binding.button.setOnClickListener(new ConfirmClickListener(this));
        binding.titleText.setOnClickListener(new ConfirmOrDialClickListener(this, binding));
        // getBoolean gives false for a missing key, so the close icon stays hidden unless asked
        // for.
        binding.secondIcon.setVisibility(config.closeButtonShown ? View.VISIBLE : View.GONE);
        binding.secondIcon.setOnClickListener(new DismissClickListener(this));
        binding.button.setEnabledStyle(true);
        return binding.root;
    }

    private static void showText(TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }
}
