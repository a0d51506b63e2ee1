/*
 * Holds one webkit-to-compat converter reference, set once at construction and exposed as a final
 * field.
 */
package app.webview.support;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class ConverterWrapper {

    public final WebkitToCompatConverterBoundaryInterface converter;

    public ConverterWrapper(WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }
}
