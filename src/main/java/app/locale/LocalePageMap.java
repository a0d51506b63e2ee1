/*
 * Its static initializer fills a local map that pairs both en.html and fr.html with en.html.
 */
package app.locale;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class LocalePageMap {

    static {
        HashMap hashMap = new HashMap();
        hashMap.put("en.html", "en.html");
        hashMap.put("fr.html", "en.html");
    }
}
