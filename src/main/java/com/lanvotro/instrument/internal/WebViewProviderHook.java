package com.lanvotro.instrument.internal;

import android.webkit.WebView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/// Installs a hook around a {@code WebViewProvider} implementation. The hook
/// forwards all calls made to the provider and notifies a listener after the
/// provider's {@code init} call so the SDK can react when a WebView is created.
@Instrumented
public final class WebViewProviderHook {

    /// Wraps the given provider and returns a proxy that hooks all calls.
    ///
    /// @param webviewProviderInstance original provider instance
    /// @param view                    host WebView associated with the provider
    /// @param callback                listener for observed provider events
    /// @return proxied provider instance
    public static Object install(Object webviewProviderInstance, WebView view, ProviderListener callback) {
        // Returns a proxy, or the same object when it cannot be wrapped.
        return createProxy(webviewProviderInstance, view, callback);
    }


    /// Invokes a provider method via reflection and notifies the listener
    /// after the {@code init} call.
    private static Object invokeHooked(
            Object providerDelegate,
            WebView webView,
            ProviderListener callback,
            Object proxy,
            Method method,
            Object[] args) throws Throwable {
        // The real call runs first, so the listener only sees a WebView that is already
        // initialized. Provider exceptions surface wrapped in InvocationTargetException.
        Object result = method.invoke(providerDelegate, args);
        // Matching is by name only, so every init overload triggers the hook, and does so on each
        // call.
        if (method.getName().equals("init")) {
            try {
                // set mProvider on the WebView to the original provider
                if (!(providerDelegate instanceof Proxy)) {
                    Field sProviderInstance = WebView.class.getDeclaredField("mProvider");
                    sProviderInstance.setAccessible(true);
                    // A reflection failure is ignored, so the result of init is still returned.
                    sProviderInstance.set(webView, providerDelegate);
                    sProviderInstance.setAccessible(false);
                }
            } catch (Exception ignore) {
            }
            try {
                // Listener failures are swallowed so they cannot break WebView construction.
                callback.onWebViewCreated(webView);
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    /// Creates the proxy wrapping the original WebViewProvider implementation.
    ///
    /// @param o        original provider instance
    /// @param webView  host WebView associated with the provider
    /// @param callback listener notified when events occur
    /// @return proxied provider instance
    private static Object createProxy(Object o, WebView webView, ProviderListener callback) {
        try {
            // This is a hidden framework interface, so it is looked up by name. If it cannot be
            // found, the catch below returns the original object.
            Class<?> webViewProviderClazz = Class.forName("android.webkit.WebViewProvider");
            if (webViewProviderClazz.isAssignableFrom(o.getClass())) {
                final Object provider = o;
                InvocationHandler handler = (proxy, method, args) ->
                        invokeHooked(
                                provider,
                                webView,
                                callback,
                                proxy,
                                method,
                                args);
                // Object methods such as hashCode also route through invokeHooked to the delegate.
                return Proxy.newProxyInstance(
                        webViewProviderClazz.getClassLoader(),
                        new Class[]{webViewProviderClazz},
                        handler);
            }
        } catch (Throwable t) {
        }
        return o;
    }

    /// Listener notified when an observed provider event occurs.
    @Instrumented
    public interface ProviderListener {
        /// Called after a new WebView instance is created by the provider.
        void onWebViewCreated(WebView webView);
    }

    /// Dynamic proxy implementation for WebViewFactoryProvider
    @Instrumented
    public final static class ProviderInvocationHandler implements InvocationHandler {
        private final Class<?> providerClass;
        private final Object proxy;
        private final ProviderListener listener;
        private final Class<?> interfaceClass;
        private Object provider;

        public ProviderInvocationHandler(Object provider, Class<?> providerClass, Class<?> interfaceClass, ProviderListener listener) {
            this.provider = provider;
            this.providerClass = providerClass;
            this.interfaceClass = interfaceClass;
            this.proxy = Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[]{interfaceClass}, this);
            this.listener = listener;
        }

        public final Object getProxy() {
            return proxy;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Answered without loading a provider, so printing the proxy never forces provider
            // creation.
            if (method.getName().equals("toString")) {
                if (provider == null) {
                    return proxy.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
                return method.invoke(provider, args);
            }
            if (provider == null) {
                // The static field is cleared so that getProvider builds a real provider instead
                // of returning this proxy. The proxy is then put back.
                try {
                    ReflectionHelper.setField(providerClass, "sProviderInstance", null);
                    provider = ReflectionHelper.invokeMethod("getProvider", providerClass, null, new Object[0]);
                    ReflectionHelper.setField(providerClass, "sProviderInstance", this.proxy);
                } catch (Throwable ignore) {
                }
                // If resolution failed, every call returns null until a later call succeeds.
                if (provider == null) return null;
            }
            Object result = method.invoke(provider, args);
            // The first argument of createWebView is the host WebView. The per-view provider it
            // returns is wrapped so its init is observed.
            if (method.getName().equals("createWebView")) {
                if (result != null) {
                    Object webview = args[0];
                    if (webview instanceof WebView) {
                        result = WebViewProviderHook.install(
                                result,
                                (WebView) webview,
                                listener);
                    }
                }
            }
            return result;
        }
    }
}
