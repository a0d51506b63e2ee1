/*
 * Opens the brand boost page in the language that matches the device locale.
 */
package talratro.benefits;

import android.view.View;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class BrandBoostClickListener implements View.OnClickListener {

    public final BenefitsFragment2 fragment;

    public BrandBoostClickListener(final BenefitsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Compares the default locale's language with English, ignoring case. Only English gets
        // the English page. Any other language, for example es or fr, gets the French page.
        if (StringsKt.equals(Locale.getDefault().getLanguage(), Locale.ENGLISH.getLanguage(), true)) {
            this.fragment.openUrl("https://rewards.example/en/select-program.html#feature_icon_brand_boost");
        } else {
            this.fragment.openUrl("https://rewards.example/fr/select-program.html#feature_icon_brand_boost");
        }
    }
}
