package app.payment.scan

import A.p_2
import C.b_2
import android.os.Handler
import android.os.Looper
import android.os.Trace
import androidx.camera.core.impl.A0_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.x0_2
import androidx.camera.lifecycle.j_2
import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import x.E_2
import x.I_2
import x.S_2
import x.i0_2
import x.s_2

/**
 * Builds the preview and image analysis, binds them to the fragment, then starts the 25-second
 * scan timeout.
 */
class CameraBindTask(
    val cameraProviderFuture: b_2,
    val fragment: CreditCardScanFragment
) : Runnable {
    override fun run() {
        val cameraProvider = cameraProviderFuture.get() as j_2

        // Build the preview use case
        val previewBuilder = i0_2.a_2()
        val previewConfig = A0_2(x0_2.O(previewBuilder.a))
        androidx.camera.core.impl.i0_2.r(previewConfig)
        val preview = i0_2(previewConfig)
        preview.q = i0_2.x_3
        fragment.preview = preview

        // Use the rotation of the current display when there is one
        val display = fragment.getView() ?.getDisplay()
        // Stays null when the fragment has no view or display, and is then bound as null.
        var cameraSelector: S_2? = null
        if (display != null) {
            val builder = S_2.b_2()
            val rotation: Int = display.getRotation()
            val config = builder.a
            config.S(androidx.camera.core.impl.i0_2.m, rotation)
            cameraSelector = builder.c()
        }
        fragment.cameraSelector = cameraSelector
        val builder = I_2.c_2()
        val config = builder.a
        config.S(f0_2.H, 0)
        val analysisConfig = f0_2(x0_2.O(config))
        androidx.camera.core.impl.i0_2.r(analysisConfig)

        val imageAnalysis = I_2(analysisConfig)
        // A single thread means frames reach the analyzer one at a time and in order.
        val analyzer_executor: ExecutorService = Executors.newSingleThreadExecutor()
        val temp_analyser = ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardAnalyzer()

        // Takes imageAnalysis.q before analyzerHolder.r. Keep this order wherever both locks are
        // taken.
        synchronized(imageAnalysis.q) {
            val analyzerHolder = imageAnalysis.p
            val wrappedAnalyzer = E_2(temp_analyser)
            synchronized(analyzerHolder.r) {
                analyzerHolder.a = wrappedAnalyzer
                analyzerHolder.g = analyzer_executor
            }
            // n() runs only the first time an analyzer is set.
            if (imageAnalysis.r == null) {
                imageAnalysis.n()
            }
            imageAnalysis.r = temp_analyser
        }

        fragment.imageAnalysis = imageAnalysis
        val cameraSelector2 = s_2(linkedSetOf(l0_2(1)))
        try {
            Trace.beginSection(u3.a_2.d("CX:unbindAll"))
            try {
                p_2.a()
                j_2.b(cameraProvider, 0)
                cameraProvider.c.i()
            } finally {
                // Ends the trace section even if unbinding throws.
                Trace.endSection()
            }
            cameraProvider.c(fragment, cameraSelector2, fragment.preview, fragment.cameraSelector, fragment.imageAnalysis)
            val preview2 = fragment.preview;
            if (preview2 != null) {
                // The surface provider is attached only after binding.
                preview2.D(fragment.binding.d.getSurfaceProvider())
            }
        } catch (e: Exception) {
            // Catch binding failure
            e.toString()
        }
        // Runs even if binding failed, because the exception is caught above.
        fragment.scanning = true
        fragment.handler = Handler(Looper.getMainLooper())
        // 25000 ms is 25 seconds. A match or a failure removes this callback first.
        fragment.handler !!.postDelayed(ScanTimeoutTask(fragment, 0), 25000L)
    }

}
