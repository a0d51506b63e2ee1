/*
 * Lists legal and terms pages, each as three string resources: a base address, a display name, and
 * a page path pattern. getText returns the name resource, and getUrl combines the base address
 * with the page path resolved for a locale's language.
 */
package app.terms4;

import urls.UrlBuilder;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.StringRes;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

@Instrumented
public enum TermsPage {
    /**
     * The constructor takes the resources in this order: base address, page name, page path.
     * Several pages share the same base address resource.
     */
    TRIANGLE_APP_TERMS_CONDITIONS(2132019994, 2132019996, 2132019997),
    TRIANGLE_REWARDS_TERMS_CONDITIONS(2132019994, 2132020024, 2132019976),
    PRIVACY_POLICY(2132019994, 2132019965, 2132019964),
    LEGAL_INFO(2132019097, 2132019938, 2132019939),
    TRIANGLE_SELECT_TERMS_CONDITIONS(2132019994, 2132020039, 2132020038),
    NOTIFY_ME_TERMS_CONDITIONS(2132019208, 2132019955, 2132019957),
    NOTIFY_ME_PRIVACY_POLICY(2132019204, 2132019965, 2132019954);

    private final int pageNameRes;
    private final int pageUrlRes;
    private final int baseUrl;

    TermsPage(@StringRes int baseUrlRes, @StringRes int pageNameRes, @StringRes int pageUrlRes) {
        this.baseUrl = baseUrlRes;
        this.pageNameRes = pageNameRes;
        this.pageUrlRes = pageUrlRes;
    }

    public int getText() {
        return pageNameRes;
    }

    public Uri getUrl(Context context, Locale locale) {
        return Uri.parse(constructTermsConditionsUrlFromPreferences(context, pageUrlRes, locale));
    }

    // Base URL followed by the page path formatted with the locale's language
    private String constructTermsConditionsUrlFromPreferences(Context context, @StringRes int page, Locale locale) {
        // Example: for Locale.CANADA_FRENCH, getLanguage returns "fr", and that value is the only
        // format argument given to the page path resource. UrlBuilder then appends the result to
        // the base address string.
        return UrlBuilder.of(context.getString(baseUrl))
                .append(context.getString(page, locale.getLanguage()))
                .toString();
    }
}
