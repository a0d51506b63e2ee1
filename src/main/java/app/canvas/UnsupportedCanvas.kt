/*
 * Each of the nineteen overrides in UnsupportedCanvas throws UnsupportedOperationException at once
 * and keeps no state. That covers the translate-, rotate- and matrix-style calls as well as every
 * draw call for rects, paths, circles, lines, images and triangles. Because it is a Kotlin object,
 * every holder shares the one instance. It can be handed to code that requires a c0_2, but any
 * call that code then makes on it fails.
 */
package app.canvas

import androidx.compose.ui.graphics.E0_2
import androidx.compose.ui.graphics.M_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.w0_2
import geometry.Bounds

/**
 * Stateless singleton. No override returns normally, so a caller cannot tell the calls apart by
 * their effects, only by the stack trace.
 */
internal object UnsupportedCanvas : c0_2 {
    override fun e(dx: Float, dy: Float) {
        // No message is given, so the exception text is empty and only the stack trace shows which
        // method was called.
        throw UnsupportedOperationException()
    }

    override fun g() {
        throw UnsupportedOperationException()
    }

    override fun l() {
        throw UnsupportedOperationException()
    }

    override fun a(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun h(radians: Float) {
        throw UnsupportedOperationException()
    }

    override fun o(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    override fun d(left: Float, top: Float, right: Float, bottom: Float, color: Int) {
        throw UnsupportedOperationException()
    }

    override fun q(rect: Bounds, paint: M_2) {
        throw UnsupportedOperationException()
    }

    override fun r(left: Float, top: Float, right: Float, bottom: Float, paint: M_2) {
        throw UnsupportedOperationException()
    }

    override fun i(path: E0_2, paint: M_2) {
        throw UnsupportedOperationException()
    }

    override fun s(radius: Float, center: Long, paint: M_2) {
        throw UnsupportedOperationException()
    }

    override fun p(p1: Long, p2: Long, paint: M_2) {
        throw UnsupportedOperationException()
    }

    override fun c(image: w0_2, offset: Long, paint: M_2) {
        throw UnsupportedOperationException()
    }

    override fun b(image: w0_2, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: M_2) {
        throw UnsupportedOperationException()
    }

    override fun t(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, paint: M_2) {
        throw UnsupportedOperationException()
    }

    override fun m(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, paint: M_2) {
        throw UnsupportedOperationException()
    }

    override fun n(path: E0_2) {
        throw UnsupportedOperationException()
    }

    override fun f() {
        throw UnsupportedOperationException()
    }

    override fun j() {
        throw UnsupportedOperationException()
    }
}
