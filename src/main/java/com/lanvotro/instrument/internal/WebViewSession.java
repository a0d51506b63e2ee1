package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.compose.animation.c0_2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.lanvotro.instrument.LanvoTro;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Manages the lifecycle and communication session between a native Android {@link WebView} and
 * the injected JavaScript bridge. Handles:
 * <ul>
 *   <li>Initializing bridge communication</li>
 *   <li>Reacting to SDK and app lifecycle events</li>
 *   <li>Attaching and refreshing the JavaScript hook session</li>
 *   <li>Sending the session context to the web content</li>
 * </ul>
 * Each {@code WebViewSession} corresponds 1:1 with a WebView instance.
 */

@Instrumented public final class WebViewSession {
    /**
     * Global registry of all WebViewSession instances, keyed by WebView hash code.
     * Used to prevent duplicate handling and to track per-WebView session state.
     */
    private static final ConcurrentHashMap<Integer, WebViewSession> sessions = new ConcurrentHashMap<>();

    /**
     * Indicates whether the WebViewFactory class was successfully hooked.
     * Prevents re-attaching the proxy.
     */
    private static boolean factoryHooked = false;

    /**
     * Indicates whether WebView support has been enabled by the remote configuration.
     */
    private static boolean sdkEnabled = false;

    /**
     * Logger for this WebView.
     */
    private final WebViewLogger logger;
    /**
     * Weak reference to the WebView associated with this session.
     * Allows garbage collection when WebView is destroyed.
     */
    private final WeakReference<WebView> webViewRef;
    /**
     * Hash code of the associated WebView.
     * Stored to avoid repeated hash calculations.
     */
    private final int viewId;
    /**
     * Shared app state information.
     */
    private final SessionState state;
    /**
     * Interface exposed to JavaScript via {@code addJavascriptInterface}.
     * Allows JS to communicate lifecycle events back to the native layer.
     */
    private final JsCallbacks jsInterface;
    /**
     * Resets the unload guard of the JavaScript interface once the hook session reports ready.
     */
    private final HookSession.ReadyListener hookListener = new HookSession.ReadyListener() {
        @Override
        public final void onReadyChanged(boolean ready) {
            // A hook session that reports ready re-arms onBeforeUnload. Without this, every later
            // unload would be ignored.
            if (ready) {
                jsInterface.unloaded = false;
            }
        }
    };
    /**
     * Optional JavaScript hook context attached during activation.
     * Cleared on release.
     */
    private HookSession hookSession;
    /**
     * Tracks whether the bridge handshake has occurred.
     * Enables gating JS environment injection until handshake succeeds.
     */
    private boolean ready = false;
    /**
     * Notified on every onLoaded from the bridge. Null means no one is listening.
     */
    private LoadListener loadListener;
    /**
     * Instance of the JavaScript bridge handler class which gets dispatched to.
     */
    private final JsBridge bridge;


    /**
     * Internal constructor for registering a new WebView.
     *
     * @param sharedState Shared-state store
     * @param view        The WebView to associate with this session
     */
    private WebViewSession(Agent sharedState, WebView view, WebViewLogger logger, boolean isRegistration) {
        this.webViewRef = new WeakReference<>(view);
        // The hash code is used as identity and as the registry key. Two views with equal hash
        // codes share one session.
        this.viewId = view.hashCode();
        this.logger = logger;
        this.state = sharedState.getSessionState();

        // Create the bridge instance and register bridge callbacks
        final MessageFactory msgFactory = sharedState.getMessageFactory();
        if (msgFactory == null) {
            // Thrown before the bridge exists. getOrCreate logs this and registers nothing, so a
            // later call tries again.
            throw new IllegalStateException("MessageFactory has not been initialized");
        }

        this.bridge = new JsBridge(view, msgFactory, sharedState.getClientFactory(), logger, sharedState.getDispatcher(), new BridgeListener() {
            @Override
            public final void onDisconnected() {
                // On disconnect the context can no longer be sent, and the next unload must be
                // handled again.
                setReady(WebViewSession.this, false);
                jsInterface.unloaded = false;
            }

            @Override
            public final void onConnected() {
                // If the view is gone, nothing happens, and the session has been dropped by
                // getLiveWebView.
                if (getWebView(WebViewSession.this) != null) {
                    setReady(WebViewSession.this, true);
                    // The context is only sent once the shared state is no longer pending.
                    // Otherwise only "wait" is logged.
                    if (isStateReady(WebViewSession.this)) {
                        SessionState state = getState(WebViewSession.this);
                        sendContext(state.getReason(), state.getCookieValue());
                        return;
                    }
                    logger.logStartFailed("wait");
                }
            }

            @Override
            public final void onLoaded(String label) {
                WebView wv = getWebView(WebViewSession.this);
                if (wv != null) {
                    ViewTags.put(ViewTags.of(wv), "qframe", label);
                }
                if (loadListener != null) {
                    loadListener.onLoad();
                }
            }
        });

        this.jsInterface = new JsCallbacks();
        // Page scripts call onBeforeUnload and onSecurityPolicyViolation through the name "QM".
        view.addJavascriptInterface(jsInterface, "QM");
        logger.logDetected(isRegistration);
        // This attaches a hook session only if the conditions in attachHookSession already hold.
        refreshHook();
    }

    public static JsCallbacks getJsInterface(WebViewSession session) {
        return session.jsInterface;
    }

    public static WebView getWebView(WebViewSession session) {
        return session.getLiveWebView();
    }

    private void release() {
        bridge.destroy();
        hookSession = null;
    }

    private WebView getLiveWebView() {
        WebView view = webViewRef.get();
        // A destroyed view also removes this session from the registry and releases it.
        if (isDestroyed2(view)) {
            logger.logDestroyed();
            if (sessions.remove(viewId) != null) {
                release();
            }
            view = null;
        }
        return view;
    }

    public static LoadListener getLoadListener(WebViewSession session) {
        return session.loadListener;
    }

    public static JsBridge getBridge(WebViewSession session) {
        return session.bridge;
    }

    public static WebViewLogger getLogger(WebViewSession session) {
        return session.logger;
    }

    public static void purgeDeadViews() {
        removeDestroyedSessions();
    }

    public static void registerView(WebView webView) {
        registerUnlessWrapped(webView);
    }

    public static void onLifecycleEvent(StateDispatcher.LifecycleEvent type) {
        handleLifecycleEvent(type);
    }

    public static void updateSessions() {
        applySessionUpdate();
    }

    public static void updateAllSessions() {
        applyUpdateToAll();
    }

    public static void releaseSession(WebViewSession session) {
        session.release();
    }

    public static void refreshSession(WebViewSession session) {
        session.refreshHook();
    }

    /**
     * Returns null for a null view, or when construction throws. A failed construction is not
     * remembered.
     */
    private static WebViewSession getOrCreate(WebView webView, boolean isRegistration) {
        if (webView != null) {
            ConcurrentHashMap<Integer, WebViewSession> sessions1 = sessions;
            WebViewSession result = sessions1.get(webView.hashCode());
            if (result == null) {
                WebViewLogger logger = new WebViewLogger(String.valueOf(webView.hashCode()));
                try {
                    // Attempt to create a new session
                    result = new WebViewSession(Agent.getInstance(), webView, logger, isRegistration);
                    sessions1.put(result.viewId, result);
                } catch (Throwable ignore2) {
                    logger.logWvmException();
                }
            }
            return result;
        }
        return null;
    }

    public static WebViewSession forWebView(WebView webView) {
        return getOrCreate(webView, false);
    }

    private static void registerUnlessWrapped(WebView webView) {
        // Wrapped views are skipped here. They are still reachable through forWebView.
        if (webView instanceof WrappedWebView.WrappedWebViewMarker) {
            return;
        }
        getOrCreate(webView, true);
    }

    public static SessionState getState(WebViewSession session) {
        return session.state;
    }

    private static void removeDestroyedSessions() {
        // ConcurrentHashMap iterators support remove and never throw on concurrent change.
        Iterator<Map.Entry<Integer, WebViewSession>> iterator = sessions.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, WebViewSession> entry = iterator.next();
            WebViewSession session = entry.getValue();
            if (session == null) continue;
            WebView wv = session.webViewRef.get();
            if (isDestroyed2(wv)) {
                session.logger.logDestroyed();
                iterator.remove();
                session.release();
            }
        }
    }

    private static void applyUpdateToAll() {
        visitAll(new SessionUpdateVisitor());
    }

    private static void applySessionUpdate() {
        visitAll(new SessionUpdateVisitor());
    }

    public static void attachHook(WebViewSession session) {
        session.attachHookSession();
    }

    public static HookSession getHookSession(WebViewSession session) {
        return session.hookSession;
    }

    private void attachHookSession() {
        // At most one hook session exists per session. On failure the field stays null, so a later
        // call retries.
        if (sdkEnabled && HookSession.isSupported() && TaskScheduler.isAvailable()) {
            WebView view = getLiveWebView();
            if (view != null && hookSession == null) {
                try {
                    HookSession js = new HookSession(view, logger, hookListener);
                    hookSession = js;
                } catch (Throwable t) {
                    logger.logJsiException();
                }
            }
        }
    }

    private void refreshHook() {
        if (hookSession == null) {
            attachHookSession();
        }
        HookSession js = hookSession;
        if (js != null) {
            js.refresh();
        }
    }

    public static boolean isStateReady(WebViewSession session) {
        return !session.state.isPending();
    }

    public static void sendContextIfReady(int viewId) {
        WebViewSession session = sessions.get(viewId);
        // All three must hold: the session is registered, the state is not pending, and the
        // handshake has finished.
        if (session != null && !session.state.isPending() && session.ready) {
            session.sendContext(session.state.getReason(), session.state.getCookieValue());
        }
    }

    private static void visitAll(SessionVisitor visitor) {
        // iterate over a copy of the session keys
        Iterator<Integer> keys = (new HashSet<>(sessions.keySet())).iterator();
        while (keys.hasNext()) {
            Integer key = keys.next();
            WebViewSession session = sessions.get(key);
            if (session != null) {
                visitor.accept(session);
            }
        }
    }

    public static void forEach(SessionVisitor visitor) {
        visitAll(visitor);
    }

    public static void sendContextIfShown(WebViewSession session, String reason, String cookieV) {
        View view = session.getLiveWebView();
        // Nothing is sent before the handshake. A hidden view is logged as "not_shown" and
        // skipped.
        if (view != null && session.ready) {
            if (view.isShown()) {
                session.sendContext(reason, cookieV);
                return;
            }
            session.logger.logStartFailed("not_shown");
        }
    }

    public final void setOnLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public static void sendContext(WebViewSession session, String reason, String cookieV) {
        session.sendContext(reason, cookieV);
    }

    /**
     * Installs a hook on {@code WebViewFactory} to intercept WebView creation and apply session logic.
     * <p>
     * This uses reflection to access {@code WebViewFactory.sProviderInstance}, replacing it with a proxy
     * that wraps the actual provider instance. This allows LanvoTro to monitor or augment WebView behavior.
     */
    public static void installHook(Agent sharedState, String versionName, boolean hookFactory) {
        // The body runs at most once. The flag is set only if nothing escaped the outer try.
        if (!initialized) {
            try {
                sharedState.setVersionName(versionName);
                if (hookFactory && !factoryHooked) {
                    c0_2 l = new c0_2();
                    try {
                        Class<?> webViewFactory = Class.forName("android.webkit.WebViewFactory");
                        Class<?> webViewFactoryProvider = Class.forName("android.webkit.WebViewFactoryProvider");
                        // A null receiver reads the static field.
                        Object provider = ReflectionHelper.getField(null, webViewFactory, "sProviderInstance");
                        // a null provider is resolved lazily by the handler
                        WebViewProviderHook.ProviderInvocationHandler proxy = new WebViewProviderHook.ProviderInvocationHandler(provider, webViewFactory, webViewFactoryProvider, l);
                        ReflectionHelper.setField(webViewFactory, "sProviderInstance", proxy.getProxy());
                    } catch (Throwable ignore) {
                    }
                    // This is set even when the reflection above failed, so hooking is never
                    // retried.
                    factoryHooked = true;
                }
                initialized = true;
            } catch (Throwable ignore) {
            }
        }
    }

    private static boolean initialized = false;

    private static void handleLifecycleEvent(StateDispatcher.LifecycleEvent type) {
        // SDK_STOP and APP_SUSPEND fall through to the suspend visit after the switch. SDK_STOP
        // first disables the SDK and queues SdkStopTask.
        switch (type) {
            case SDK_START:
                // Each SDK_START registers another cookie listener.
                LanvoTro.addSessionCookieOnChangeListener(new SessionCookieOnChangeListener() {
                    @Override
                    public final void onChange(String key, String value) {
                        WebViewSession.forEach(session -> sendContextIfShown(session, key, value));
                    }
                });
                return;
            case SDK_RESUME:
                TaskScheduler.runOnMainThread(new AccountService());
                return;
            case SDK_STOP:
                sdkEnabled = false;
                TaskScheduler.runOnMainThread(new SdkStopTask());
                break;
            case SDK_PAUSE:
                visitAll(new SessionSuspendVisitor());
                return;
            case APP_SUSPEND:
                break;
            default:
                return;
        }
        visitAll(new SessionSuspendVisitor());
    }

    /**
     * Sends the session context to the web content.
     */
    private void sendContext(String reason, String cookieV) {
        // If the SDK is not running, nothing is sent and no callback fires.
        if (SdkStatus.isNotRunning()) {
            logger.logStartFailed("not_running");
            return;
        }
        bridge.sendSetContext(reason, cookieV, SdkStatus.isNewSession(), new JsBridge.BridgeCallback("set-context") {
            @Override
            public final void onResponse(String additionalBody) {
                // The base handling runs before the bridge is told the context is set.
                super.onResponse(additionalBody);
                getBridge(WebViewSession.this).onContextSet();
            }
        });
    }

    public static void init(JSONObject config, Agent agent) {
        if (agent.isEnabled()) {
            AppInfo appInfo = agent.getAppInfo();
            if (!initialized) {
                // hook_factory defaults to true when the key is missing.
                installHook(agent, appInfo.getVersionName(), config.optBoolean("hook_factory", true));
                Logger.d("wv late init");
            }
            // A new lifecycle listener is added on every call.
            agent.getStateDispatcher().addListener(new WebViewLifecycleListener());
            HookSession.configure(config, appInfo);
            sdkEnabled = true;
            if (!sessions.isEmpty()) {
                // Views registered before init missed the enable step, so they are processed on
                // the main thread.
                TaskScheduler.runOnMainThread(new LateInitTask());
            }
        }
    }

    public static boolean isDestroyed2(WebView wv) {
        // A view that has been collected counts as destroyed. A view that has not loaded anything
        // yet does not.
        if (wv == null) {
            return true;
        }
        if (wv.getContext() instanceof Activity) {
            return ((Activity) wv.getContext()).isDestroyed();
        }
        return false;
    }

    public static boolean setReady(WebViewSession session, boolean ready) {
        session.ready = ready;
        return ready;
    }

    /**
     * Used by JS to trigger events to push to native
     */
    @Instrumented
    public final class JsCallbacks {
        /**
         * A fixed link to the enclosing session, used from main-thread and background tasks.
         */
        private WebViewSession owner = WebViewSession.this;
        /***
         * Tracks that we already unloaded and ignores all later calls until the flag is reset
         */
        boolean unloaded = false;

        @JavascriptInterface
        public final void onBeforeUnload() {
            // Only the first call is handled until the flag is reset by hookListener or
            // onDisconnected. The flag is set on the bridge thread, before the work is posted.
            if (unloaded) return;
            unloaded = true;
            TaskScheduler.runOnMainThread(this::handleBeforeUnload);
        }

        @JavascriptInterface
        public final void onSecurityPolicyViolation(String documentURI, String blockedURI) {
            TaskScheduler.runInBackground(() -> handleSecurityViolation(documentURI, blockedURI));
        }

        private void handleBeforeUnload() {
            // Ensures a hook session exists before unload is handled.
            attachHook(owner);
            if (WebViewSession.getHookSession(owner) != null) {
                WebViewSession.getHookSession(owner).onUnload();
            }
        }

        private void handleSecurityViolation(String documentURI, String blockedURI) {
            WebViewSession.getLogger(owner).logCspError(documentURI, blockedURI);
        }
    }

    @Instrumented
    public interface LoadListener {
        void onLoad();
    }

    @Instrumented
    public interface SessionVisitor {
        void accept(WebViewSession session);
    }

}
