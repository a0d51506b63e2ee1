/*
 * Sets up the camera for card scanning and runs once the camera provider future is ready. It takes
 * the ProcessCameraProvider and builds a Preview, an ImageCapture (only when the fragment's view
 * has a display) and an ImageAnalysis. The analysis feeds frames to the fragment's
 * CreditCardAnalyzer on the fragment's analysis executor. Each use case is stored on the fragment,
 * and all are bound to the fragment's lifecycle on the back camera. Scanning is then switched on,
 * and a ScanTimeoutTask is scheduled 25 seconds later on the main looper.
 */
package app.payment.scan

import android.os.Handler
import android.os.Looper
import android.os.Trace
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService

class CameraBindTask(
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    val fragment: CreditCardScanFragment
) : Runnable {
    override fun run() {
        // ListenableFuture.get blocks until the future resolves and throws when it failed; this
        // sits outside the try, so that failure propagates out of run.
        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        // Build the preview use case
        val previewBuilder = Preview.Builder()
        val preview = previewBuilder.build()
        fragment.preview = preview

        // Use the rotation of the current display when there is one
        val display = fragment.getView() ?.getDisplay()
        // Despite its name this holds an ImageCapture; it stays null when the fragment has no view
        // or the view has no display.
        var cameraSelector: ImageCapture? = null
        if (display != null) {
            val builder = ImageCapture.Builder()
            val rotation: Int = display.getRotation()
            builder.setTargetRotation(rotation)
            cameraSelector = builder.build()
        }
        fragment.cameraSelector = cameraSelector
        val builder = ImageAnalysis.Builder()
        // Drops older frames while the analyzer is still busy, so recognition always works on the
        // newest frame.
        builder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        val imageAnalysis = builder.build()
        val analyzer_executor: ExecutorService = fragment.analysisExecutor
        val temp_analyser = fragment.CreditCardAnalyzer()
        imageAnalysis.setAnalyzer(analyzer_executor, temp_analyser)

        fragment.imageAnalysis = imageAnalysis
        val cameraSelector2 = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        try {
            // The finally block closes the trace section even when unbindAll throws, which keeps
            // beginSection and endSection paired.
            Trace.beginSection("CX:unbindAll")
            try {
                // Unbinding first removes use cases bound by an earlier run, so a repeated run
                // binds a fresh set.
                cameraProvider.unbindAll()
            } finally {
                Trace.endSection()
            }
            cameraProvider.bindToLifecycle(fragment, cameraSelector2, fragment.preview, fragment.cameraSelector, fragment.imageAnalysis)
            val preview2 = fragment.preview;
            if (preview2 != null) {
                // The surface provider is attached only after a successful bind; if binding threw,
                // this is skipped.
                preview2.setSurfaceProvider(fragment.binding.viewFinder.getSurfaceProvider())
            }
        } catch (e: Exception) {
            // Catch binding failure
            e.toString()
        }
        // Scanning is set true and the timeout armed even when binding failed above.
        fragment.scanning = true
        fragment.handler = Handler(Looper.getMainLooper())
        // Fires after 25000 ms, that is 25 seconds; CardNumberScanCallback and ScanFailureListener
        // cancel it through removeCallbacksAndMessages(null).
        fragment.handler !!.postDelayed(ScanTimeoutTask(fragment, 0), 25000L)
    }

}
