/*
 * Finds the WebView support library glue inside the installed WebView package by reflection and
 * exposes it as a lazily built provider shared by the whole process. ProviderHolder wraps the
 * loaded handler in a boundary proxy, or falls back when the glue class is missing.
 * ConverterHolder then asks that provider for its converter, and each holder runs its setup once,
 * on first access.
 */
package app.webview.support;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import boundary.BoundaryProxyFactory;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class SupportLibLoader {

    private static final String
            REFLECTION_UTIL_CLASS = "org.chromium.support_lib_glue.SupportLibReflectionUtil",
            REFLECTION_UTIL_METHOD = "createWebViewProviderFactory";

    // Creates the provider factory through the glue code that ships inside the WebView package.
    public static InvocationHandler loadProviderFactory() throws
            IllegalAccessException,
            InvocationTargetException,
            ClassNotFoundException,
            NoSuchMethodException {

        ClassLoader classLoader;

        // From API 28 the WebView class loader is available publicly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            classLoader = WebView.getWebViewClassLoader();
        }
        else {
            // Older releases only expose the WebView class loader through the hidden factory.
            try {
                Method method = WebView.class.getDeclaredMethod("getFactory");
                method.setAccessible(true);
                // getFactory is static, so the receiver and arguments are null, and the class
                // loader of the returned object is used to find the glue class.
                Object factoryObject = method.invoke(null, null);
                classLoader = factoryObject.getClass().getClassLoader();
            }
            catch (NoSuchMethodException e) { throw new RuntimeException(e); }
            catch (InvocationTargetException e) { throw new RuntimeException(e); }
            catch (IllegalAccessException e) { throw new RuntimeException(e); }
        }

        // Passing false loads the glue class without running its static initializers.
        Method reflectionMethod = Class.forName(REFLECTION_UTIL_CLASS, false, classLoader)
                .getDeclaredMethod(REFLECTION_UTIL_METHOD);

        // A result that is not an InvocationHandler throws ClassCastException.
        return (InvocationHandler) reflectionMethod.invoke(null, null);
    }

    public static final class ProviderHolder {

        public static final WebViewProviderCompat provider;

        static {
            WebViewProviderCompat resolvedProvider;
            // The labeled block lets the missing-glue case jump to the final assignment with the
            // fallback already set, skipping proxy creation.
            resolve: {
                InvocationHandler providerFactoryHandler;
                try {
                    // Other reflective failures are rethrown unchecked; escaping a static
                    // initializer, they surface as ExceptionInInitializerError, and later uses of
                    // the holder throw NoClassDefFoundError.
                    providerFactoryHandler = loadProviderFactory();
                }
                catch (ClassNotFoundException notFound) {
                    // The installed WebView has no support library glue.
                    resolvedProvider = new ModifierActionComposable();
                    break resolve;
                }
                catch (NoSuchMethodException e) { throw new RuntimeException(e); }
                catch (InvocationTargetException e) { throw new RuntimeException(e); }
                catch (IllegalAccessException e) { throw new RuntimeException(e); }

                WebViewProviderFactoryBoundaryInterface providerFactory =
                        BoundaryProxyFactory.createProxy(
                                WebViewProviderFactoryBoundaryInterface.class,
                                providerFactoryHandler
                        );

                WebViewProviderAdapter providerAdapter = new WebViewProviderAdapter();
                providerAdapter.factory = providerFactory;

                resolvedProvider = providerAdapter;
            }
            provider = resolvedProvider;
        }
    }

    public static final class ConverterHolder {

        /**
         * Reading this field first initializes ProviderHolder, so the converter comes from
         * whichever provider was resolved, fallback included.
         */
        public static final ConverterWrapper converter = new ConverterWrapper(
                ProviderHolder.provider.getWebkitToCompatConverter()
        );
    }
}
