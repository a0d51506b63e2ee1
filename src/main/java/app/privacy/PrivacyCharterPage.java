/*
 * Describes linkable privacy pages as string resource ids for a base URL, a display name and a
 * page path. getUrl resolves the resources and joins them into a Uri for a given locale.
 */
package app.privacy;

import android.content.Context;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

import urls.UrlBuilder;

@Instrumented
public enum PrivacyCharterPage {
    // string resources: base URL, page name, page URL
    DIGITAL_PROFILE_PRIVACY_CHARTER(2132019204, 2132018832, 2132018641);

    private final int baseUrl;
    private final int pageNameRes;
    private final int pageUrlRes;

    PrivacyCharterPage(int baseUrl, int pageNameRes, int pageUrlRes) {
        this.baseUrl = baseUrl;
        this.pageNameRes = pageNameRes;
        this.pageUrlRes = pageUrlRes;
    }

    /**
     * Returns the page-name resource id, not resolved text, so callers still need a Context to
     * show it.
     */
    public int getText() {
        return this.pageNameRes;
    }

    public Uri getUrl(Context context, Locale locale) {
        // The page URL resource is formatted with the locale's language code, for example "en" for
        // Locale.ENGLISH, and the result is appended to the resolved base URL before parsing.
        return Uri.parse(UrlBuilder.startUrl(context.getString(this.baseUrl)).append(context.getString(this.pageUrlRes, locale.getLanguage())).toString());
    }
}
