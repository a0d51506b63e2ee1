/*
 * Shows a prebuilt StaticLayout as a plain View: onMeasure sizes the view to the layout, and
 * onDraw paints the layout onto the canvas.
 */
package com.tortano.android.bellatec.ui.xml

import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.view.View
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TextStaticLayoutView(
    context: Context,
    private val staticLayout: StaticLayout
) : View(context) {
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The save and restore around the draw keep canvas changes made here from carrying into
        // later drawing.
        canvas.save()
        canvas.translate(0f, 0f)
        staticLayout.draw(canvas)
        canvas.restore()
    }
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored, so parent constraints never shrink or grow the view.
        setMeasuredDimension(staticLayout.width, staticLayout.height)
    }
}
