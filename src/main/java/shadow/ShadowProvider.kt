/*
 * Gives implementers two ready-made builders. One wraps a Shape and parameters in a ShadowDrawer
 * with the default shadow painter factory; the other wraps them in a FrameShadowDrawer with the
 * default frame factory.
 */
package shadow

import androidx.compose.ui.graphics.Shape

interface ShadowProvider {
    fun createShadowPainter(styleFactory: Shape, params: ShadowParams): ShadowDrawer =
        ShadowDrawer(
            styleFactory,
            params,
            ShadowPainterFactory.Companion.DefaultShadowPainterFactory
        )

    fun createFrameShadow(styleFactory: Shape, params: ShadowParams): FrameShadowDrawer =
        FrameShadowDrawer(
            styleFactory,
            params,
            FrameShadowPainterFactory.Companion.DefaultFrameShadowPainterFactory
        )
}
