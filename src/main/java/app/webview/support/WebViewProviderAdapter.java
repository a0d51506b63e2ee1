/*
 * Adapts the boundary provider factory to WebViewProviderCompat, forwarding feature queries and
 * wrapping the returned converter in a typed proxy.
 */
package app.webview.support;

import boundary.BoundaryProxyFactory;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewProviderAdapter
        implements WebViewProviderCompat
{
    /**
     * Set after construction, and both methods dereference it, so calling either before assignment
     * throws NullPointerException.
     */
    public WebViewProviderFactoryBoundaryInterface factory;

    @Override
    public
    WebkitToCompatConverterBoundaryInterface
    getWebkitToCompatConverter()
    {
        return BoundaryProxyFactory.createProxy(
                WebkitToCompatConverterBoundaryInterface.class,
                factory.getWebkitToCompatConverter()
        );
    }

    @Override
    public
    String[]
    getSupportedFeatures()
    { return factory.getSupportedFeatures(); }
}
