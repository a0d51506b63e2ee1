/*
 * Implements ClientFactory by building a new WebViewMessenger on each call, passing the WebView,
 * message factory, logger, dispatcher and handler straight through.
 */
package com.lanvotro.instrument.internal;

import android.webkit.WebView;

public final class WebViewRecorderFactory implements ClientFactory {
    @Override
    public final WebViewMessenger create(WebView view,
                                         MessageFactory messageFactory,
                                         WebViewLogger logger,
                                         Dispatcher2 agentDispatcher,
                                         RequestHandler handler) {
        return new WebViewMessenger(view, messageFactory, logger, agentDispatcher, handler);
    }
}
