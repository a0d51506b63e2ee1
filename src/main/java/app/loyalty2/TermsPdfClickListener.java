/*
 * Opens the rewards terms PDF in an outside viewer when tapped: the link is built from a base
 * string resource plus a language-specific part and sent as a view intent with the PDF MIME type,
 * and a toast is shown if no app can handle it.
 */
package app.loyalty2;

import urls.UrlBuilder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

import logging.AppLogger;

import java.util.Locale;

public final class TermsPdfClickListener implements View.OnClickListener {
    public final RewardsTermsAndConditionsFragment fragment;

    public TermsPdfClickListener(RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment) {
        this.fragment = rewardsTermsAndConditionsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment rewardsTermsAndConditionsFragment = this.fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        StringBuilder urlBuilder = UrlBuilder.create(rewardsTermsAndConditionsFragment.getString(2132020384));
        // The second resource is formatted with the device language code in upper case, so for
        // example en becomes EN.
        urlBuilder.append(rewardsTermsAndConditionsFragment.getString(2132020385, Locale.getDefault().getLanguage().toUpperCase()));
        intent.setDataAndType(Uri.parse(urlBuilder.toString()), "application/pdf");
        try {
            rewardsTermsAndConditionsFragment.requireContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.logException(e);
            Toast.makeText(rewardsTermsAndConditionsFragment.getContext(), "Your device doesn't have a supporting browser to view this file.", Toast.LENGTH_LONG).show();
        }
    }
}
