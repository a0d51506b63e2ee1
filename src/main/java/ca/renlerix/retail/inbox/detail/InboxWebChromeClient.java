/*
 * A WebChromeClient with no overrides, so every callback keeps the platform's default behaviour.
 */
package ca.renlerix.retail.inbox.detail;

import android.webkit.WebChromeClient;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class InboxWebChromeClient extends WebChromeClient {
}
