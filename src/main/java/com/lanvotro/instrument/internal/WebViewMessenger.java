package com.lanvotro.instrument.internal;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles bidirectional messaging between native Android code and JavaScript running in a WebView.
 * Supports sending requests and responses, as well as handling messages initiated from the JS side.
 *
 */
@Instrumented public final class WebViewMessenger {
    /**
     * Runs the script evaluations queued by dispatch.
     */
    private final Dispatcher2 taskRunner;
    private final MessageFactory messageFactory;
    private final WebViewLogger logger;
    /**
     * Stores pending response callbacks keyed by message ID.
     */
    private final Map<String, ResponseCallback> pendingCallbacks = Collections.synchronizedMap(new HashMap<>());
    private final RequestHandler requestHandler;
    /**
     * Held weakly so this messenger does not keep the WebView alive. Every send must check for
     * null, because the view may already be collected.
     */
    private final WeakReference<WebView> webViewRef;

    /**
     * Callback interface for handling response messages from the WebView.
     */
    @Instrumented
    public interface ResponseCallback {
        void onResponse(String responseBody);
    }

    /**
     * Constructs a WebViewMessenger and adds a JavaScript interface named "QMSDKv5" to the given WebView.
     *
     * @param webView        the WebView instance to communicate with
     * @param factory        the MessageFactory responsible for creating and validating messages
     * @param logger         logger for communication errors
     * @param taskRunner          executor for running JavaScript bridge tasks
     * @param requestHandler handler for receiving inbound requests from the WebView
     */
    public WebViewMessenger(@NonNull WebView webView, @NonNull MessageFactory factory,
                            @NonNull WebViewLogger logger, @NonNull Dispatcher2 taskRunner,
                            @NonNull RequestHandler requestHandler) {
        this.webViewRef = new WeakReference<>(webView);
        this.messageFactory = factory;
        this.logger = logger;
        this.taskRunner = taskRunner;
        this.requestHandler = requestHandler;
        // The name must match the object the dispatch script calls as window.QMSDKv5. The platform
        // exposes the interface to pages only from the next page load on.
        webView.addJavascriptInterface(this, "QMSDKv5");
    }

    /**
     * Receives incoming JSON-formatted messages from JavaScript.
     * This method is called from the JS side.
     *
     * @param message JSON string representing the incoming message
     * @return true if the message was successfully processed
     */
    @JavascriptInterface
    public final boolean postMessage(String message) {
        // Called by the platform on its JavaScript bridge thread. Every exception is caught here,
        // so the page only ever gets true or false back.
        try {
            return handleIncoming(message);
        } catch (Exception e) {
            logger.logCommsError("pm exception " + e.getMessage());
            return false;
        }
    }

    /**
     * Safely evaluates the given script in the WebView.
     *
     * @param webView The WebView to be executed on.
     * @param js      The JavaScript to be executed.
     */
    private void evaluateScript(WebView webView, String js) {
        // The result callback receives the script's return value encoded as JSON.
        webView.evaluateJavascript(js, this::onJsError);
    }

    /**
     * Called after evaluateJavascript() executes inside the WebView.
     * <p>
     * Result contains the JSON-encoded return value of the evaluated script.
     * <p>
     * This method only handles reporting JavaScript exceptions.
     *
     * @param result A JSON-encoded string from the WebView evaluation.
     *               - `"null"` means no exception or error.
     *               - Any other string is assumed to be an error message.
     */
    private void onJsError(String result) {
        String errorMsg;
        // The wrapper script returns nothing on success, and that arrives as the string "null". A
        // caught exception returns e.message, which arrives as a quoted JSON string.
        if (result != null && !result.equals("null")) {
            errorMsg = "js exception " + result;
            logger.logCommsError("sd " + errorMsg);
        }
    }

    /**
     * Sends a message to the JavaScript running in the WebView.
     *
     * @param msg the message to send
     */
    private void dispatch(Message2 msg) {
        // If the view has been collected, the message is dropped and no response will arrive for
        // it.
        WebView webView = webViewRef.get();
        if (webView == null) {
            logger.logCommsError("sd wv null");
            return;
        }
        String jsonMessage = msg.toJson();
        if (jsonMessage == null) {
            logger.logCommsError("sd msg null");
            return;
        }
        // The JSON is placed inside a single-quoted JavaScript literal. An unescaped quote or
        // backslash in it would end the literal early.
        String encodedJson = escapeForJsString(jsonMessage);
        String js = "(function () {" +
                "    try {" +
                "        window.QMSDKv5.handleAndroidMessage('" + encodedJson + "');" +
                "    } catch (e) {" +
                "        return e.message;" +
                "    }" +
                "})()";
        // The script is built on the caller's thread. The task holds the WebView strongly until it
        // runs.
        taskRunner.execute(() -> evaluateScript(webView, js));
    }

    /**
     * Escapes a value so it can be embedded in a quoted JavaScript string literal.
     *
     * @param value the raw text
     * @return the escaped text
     */
    private static String escapeForJsString(String value) {
        // The 16 extra chars leave room for a few escapes without regrowing.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                        // Locale.ROOT keeps the hex digits ASCII whatever the default locale is.
                        sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Sends a reply to a received request.
     *
     * @param originalMessage the original message received
     * @param url             the URL to include in the reply
     * @param body            the response body
     */
    private void sendReply(Message2 originalMessage, String url, String body) {
        dispatch(messageFactory.createReply(originalMessage, url, body));
    }

    /**
     * Sends a request message to the WebView.
     *
     * @param method   the method to invoke
     * @param url      the URL for the request
     * @param body     the body of the request
     * @param callback a callback for handling the response
     */
    public final void sendRequest(String method, String url, String body, JsBridge.BridgeCallback callback) {
        Message2 msg = messageFactory.createRequest(method, url, body);
        // The callback is stored before sending, so a fast reply can find it. A second request
        // with the same ID replaces the earlier callback.
        pendingCallbacks.put(msg.getMessageId(), callback);
        dispatch(msg);
    }

    /**
     * Parses and handles an incoming JSON message from JavaScript.
     *
     * @param jsonMessage the raw JSON string
     * @return true if handled successfully, false otherwise
     */
    private boolean handleIncoming(String jsonMessage) {
        Message2 msg;
        String method;
        String url;
        String body;
        String messageId;
        String namespace;
        String scope;
        String error;
        Boolean response;

        // The page can pass null, for example when it calls postMessage with undefined.
        if (jsonMessage == null) {
            logger.logCommsError("pm msg null");
            return false;
        }

        try {
            JSONObject json = new JSONObject(jsonMessage);
            // A null fallback means absent keys become null, not empty strings.
            messageId = json.optString("messageId", null);
            method = json.optString("method", null);
            url = json.optString("url", null);
            body = json.optString("body", null);
            namespace = json.optString("namespace", null);
            scope = json.optString("scope", null);
            // This is three-state: an absent key gives null, kept apart from an explicit false. A
            // non-boolean value reads as false.
            response = json.has("response") ? Boolean.valueOf(json.optBoolean("response")) : null;
            error = json.optString("error", null);
            msg = new Message2(messageId, method, url, body, namespace, scope, response, error);
        } catch (JSONException e) {
            logger.logCommsError("pm msg parse");
            return false;
        }

        if (!messageFactory.isValid(msg)) {
            logger.logCommsError("pm msg invalid");
            return false;
        }

        // Responses are matched to requests by messageId. An unknown ID, or one already answered,
        // is ignored.
        if (msg.isResponse()) {
            msg.hasReplyBody();
            ResponseCallback cb = pendingCallbacks.remove(msg.getMessageId());
            if (cb != null) {
                if (msg.getError() != null) {
                    cb.onResponse(msg.getError());
                } else {
                    cb.onResponse(msg.getBody());
                }
                // The callback is removed after the first response, so a repeated response is
                // ignored.
                pendingCallbacks.remove(msg.getMessageId());
            }
        } else {
            // The reply lambda captures msg, so the reply is built from the request it answers.
            requestHandler.onRequest(msg.getMethod(), msg.getUrl(), msg.getBody(), (url1, body1) -> sendReply(msg, url1, body1));
        }

        return true;
    }
}
