package com.lanvotro.instrument.internal;

import android.webkit.WebView;

import com.newrelic.agent.android.instrumentation.Instrumented;

/// Factory for creating {@link WebViewMessenger} instances.
@Instrumented
public interface ClientFactory {
    /// Creates a {@link WebViewMessenger} bound to the provided WebView.
    ///
    /// @param webView The WebView instance the client will communicate with.
    /// @param msgFactory Handles parsing, formatting, and validating messages.
    /// @param logger Logs communication errors and state.
    /// @param taskRunner Executes JavaScript bridge operations.
    /// @param callback Receives inbound requests from JavaScript.
    /// @return A newly created {@link WebViewMessenger} instance.
    WebViewMessenger create(
            WebView webView,
            MessageFactory msgFactory,
            WebViewLogger logger,
            Dispatcher2 taskRunner,
            RequestHandler callback);
}
