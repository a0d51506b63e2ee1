/*
 * Formats WebView lifecycle, bridge and error events as short text lines and hands each to
 * Logger.d. Every line starts with "wv", the instance's tag and a space, so lines from different
 * WebViews can be told apart by tag. Each public method supplies a fixed event name and, for some,
 * its arguments joined by single spaces.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Centralized logging utility for WebView-related events.
 */
@Instrumented public final class WebViewLogger {
    /**
     * Printed in every line; a null tag shows as the text "null".
     */
    private final String tag;

    public WebViewLogger(String tag) {
        this.tag = tag;
    }

    private void log(String message) {
        // Example: with tag "42", logStop() emits "wv 42 sent stop".
        Logger.d("wv " + tag + " " + message);
    }

    public final void logDestroyed() {
        log("destroyed");
    }

    public final void logWvmException() {
        log("wvm exception");
    }

    public final void logJsiException() {
        log("jsi exception");
    }

    public final void logChildReady() {
        log("received child-ready");
    }

    public final void logNewPage() {
        log("sent new-page");
    }

    public final void logStop() {
        log("sent stop");
    }

    public final void logTagInject() {
        log("tag_inject");
    }

    public final void logConnect(String originLabel) {
        String msg = "received connect " + originLabel;
        log(msg);
    }

    public final void logChildFrame(String originLabel) {
        String msg = "received child-frame " + originLabel;
        log(msg);
    }

    public final void logStartFailed(String reason) {
        String msg = "start_failed " + reason;
        log(msg);
    }

    public final void logTagInjectFailed(String reason) {
        String msg = "tag_inject_failed " + reason;
        log(msg);
    }

    public final void logNplInjectFailed(String reason) {
        String msg = "npl_inject_failed " + reason;
        log(msg);
    }

    public final void logCommsError(String reason) {
        String msg = "comms error " + reason;
        log(msg);
    }

    public final void logCspError(String frame, String url) {
        String msg = "csp error " + frame + " " + url;
        log(msg);
    }

    public final void logSetContext(String label, String session, boolean newSession, String reason) {
        // Values are joined with single spaces, so label a, session s, newSession true and reason
        // r give "sent set-context a s true r".
        String msg = "sent set-context " + label + " " + session + " " + newSession + " " + reason;
        log(msg);
    }

    public final void logDetected(boolean hasChildWebView) {
        String msg = "detected " + hasChildWebView;
        log(msg);
    }
}
