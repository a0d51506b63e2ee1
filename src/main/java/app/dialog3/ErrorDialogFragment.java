/*
 * Turns the fragment's arguments into an error dialog. onCreateView copies the argument keys into
 * a new DialogConfig, inflates the shared card layout, and shows each text view only when its text
 * is non-empty. Taps go to ButtonClickListener and DismissClickListener, each given this fragment,
 * and the close icon is always hidden. A null arguments bundle yields no view at all.
 */
package app.dialog3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.screens.CardActionBinding;
import dialog.BaseDialogFragment;

/**
 * The dialog that ErrorDialogBuilder shows, built from its arguments: heading, description and icon, a button that
 * reports onButtonClick and, when given, a dismiss line that reports onDismiss.
 */
public final class ErrorDialogFragment extends BaseDialogFragment {
    public ErrorDialogCallback callback;
    public DialogConfig config;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        // A new DialogConfig is built on each onCreateView, so a recreated view reads the
        // arguments again rather than keeping old values.
        config = new DialogConfig();
        config.dialogHeading = args.getString("dialogHeading");
        config.dialogDescription = args.getString("dialogDescription");
        config.buttonText = args.getString("buttonText");
        config.dismissText = args.getString("dialogDismiss");
        config.iconResId = args.getInt("imageUrl");
        CardActionBinding binding = CardActionBinding.inflate(inflater);
        showText(binding.labelText, config.dialogHeading);
        showText(binding.subtitleText, config.dialogDescription);
        showText(binding.titleText, config.dismissText);
        // getInt gives 0 when "imageUrl" is absent, and 0 leaves the icon's background as the
        // layout inflated it.
        if (config.iconResId != 0) {
            binding.icon.setBackgroundResource(config.iconResId);
        }
        if (!TextUtils.isEmpty(config.buttonText)) {
            binding.button.setText(config.buttonText);
        }
        binding.button.setOnClickListener(new ButtonClickListener(this));
        binding.titleText.setOnClickListener(new DismissClickListener(this));
        binding.secondIcon.setVisibility(View.GONE);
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
