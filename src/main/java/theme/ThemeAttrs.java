/*
 * Groups attribute resource ids into two fixed-order arrays: the call-pro layouts and brand, and
 * the loader's Lottie settings.
 */
package theme;

public final class ThemeAttrs {
    /**
     * Order: 0 dashboard layout, 1 layout, 2 pip layout, 3 product brand.
     */
    public static final int[] attributes = { R.attr.ctt_callpro_dashboard_layout, R.attr.ctt_callpro_layout, R.attr.ctt_callpro_pip_layout,
            R.attr.ctt_callpro_product_brand };

    /** The loader's Lottie attributes; index 3 is the animation. */
    public static final int[] loaderAttrs = { R.attr.lottie_autoPlay, R.attr.lottie_fileName, R.attr.lottie_loop,
            R.attr.lottie_rawRes };
}
