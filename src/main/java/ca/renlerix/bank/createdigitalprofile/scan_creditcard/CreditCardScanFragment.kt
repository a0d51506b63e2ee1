/*
 * Reads a payment card number by running camera frames through an on-device text recognizer.
 * onCreateView inflates the layout, checks that seven child views exist and builds the binding
 * from four of them. onViewCreated creates a single-thread executor, then either starts the camera
 * or requests the camera permission, and wires the cancel and subtitle clicks. startCamera hands
 * the provider future to CameraBindTask on the main thread. CreditCardAnalyzer sends each frame
 * that has an image to the recognizer and leaves that frame to its listeners, and onDestroyView
 * detaches the analyzer before shutting the executor down.
 */
package ca.renlerix.bank.createdigitalprofile.scan_creditcard

import app.ui.base.BaseNavFragment

import app.payment.scan.ScanViewModel
import app.payment.scan.CardNumberScanCallback
import app.payment.scan.ScanFailureListener
import app.payment.scan.ScanFailureDialogAction
import app.payment.scan.ScanFailureDismissAction
import app.payment.scan.ScanCancelClickListener
import app.payment.scan.ClickHandler

import analytics.events.NorteToEvent

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.dialog.AlertDialogHelper
import app.ui.binding5.CreditCardScanBinding

import ca.renlerix.bank.createdigitalprofile.R

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import app.payment.scan.CameraBindTask
import app.payment.scan.CameraPermissionLauncher


/**
 * viewModel, used for analytics in showScanFailure, is not declared here and comes from the base
 * class built with ScanViewModel.
 */
class CreditCardScanFragment : BaseNavFragment<ScanViewModel>(ScanViewModel::class.java) {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CreditCardScanBinding
    /**
     * Created in onViewCreated and shut down in onDestroyView, so one executor lives for each
     * view.
     */
    lateinit var analysisExecutor: ExecutorService
    var preview: Preview? = null
    var cameraSelector: ImageCapture? = null
    var imageAnalysis: ImageAnalysis? = null
    var handler: Handler? = null
    var scanning = false
    val cameraPermission = Manifest.permission.CAMERA

    /**
     * Registered as a field initializer because AndroidX requires activity-result launchers to be
     * registered before the fragment is created.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionLauncher(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObj = inflater.inflate(R.layout.fragment_credit_card_scan, container, false)
        val cancelButton = viewObj.requireChildView<ImageView>(2131362805)
        // Lookups whose result is discarded still throw if the view is missing, so a broken layout
        // fails here rather than later.
        viewObj.requireChildView<ConstraintLayout>(2131364891)
        viewObj.requireChildView<TextView>(2131364892)
        viewObj.requireChildView<TextView>(2131364893)
        val guideText = viewObj.requireChildView<TextView>(R.id.cc_scan_prompt)
        viewObj.requireChildView<TextView>(2131364895)
        val viewFinder = viewObj.requireChildView<PreviewView>(R.id.viewfinder)

        // The root of the layout must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val layout = viewObj as ConstraintLayout
        binding = CreditCardScanBinding(layout, cancelButton, guideText, viewFinder)
        return layout
    }

    // Looks up a view of the inflated layout, failing with the resource name when it is absent
    private fun <T : View> View.requireChildView(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analysisExecutor = Executors.newSingleThreadExecutor()
        val permission = ContextCompat.checkSelfPermission(requireActivity(), cameraPermission)
        // If the permission is already held, the camera starts at once; otherwise the launcher's
        // callback decides what happens once the user answers.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            permissionLauncher.launch(cameraPermission)
        }

        binding.ccScanCancel.setOnClickListener(ScanCancelClickListener(this))
        binding.ccScanSubtitle.setOnClickListener(ClickHandler(this, 0))
    }

    override fun onDestroyView() {
        // The analyzer is cleared first so that no further frames are delivered to it while the
        // executor shuts down.
        imageAnalysis?.clearAnalyzer()
        analysisExecutor.shutdown()
        super.onDestroyView()
    }

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
        // The provider is obtained asynchronously, so binding waits until the future completes and
        // then runs on the main thread.
        cameraProviderFuture.addListener(CameraBindTask(cameraProviderFuture, this), ContextCompat.getMainExecutor(requireContext()))
    }

    fun showScanFailure() {
        viewModel.analyticsEventBus.track(NorteToEvent("cdp_scan_card_fail_android"))
        AlertDialogHelper.showDialog(
                requireActivity(),
                getString(R.string.credit_card_scan_failure_title),
                getString(R.string.credit_card_scan_failure_message),
                getString(R.string.button_ok),
                "",
                R.drawable.ic_card_scan_failure,
                ScanFailureDialogAction(this),
                ScanFailureDismissAction())
    }

    inner class CreditCardAnalyzer : ImageAnalysis.Analyzer {
        val textRecognizer: FirebaseVisionTextRecognizer = FirebaseVision.getInstance()
                .onDeviceTextRecognizer

        override fun analyze(imageProxy: ImageProxy) {
            val image = imageProxy.image
            // Rotation in degrees mapped to the vision image rotation constants
            val degrees: Int = when (imageProxy.imageInfo.rotationDegrees) {
                0 -> 0
                90 -> 1
                180 -> 2
                270 -> 3
                else -> {
                    throw Exception()
                }
            }

            image?.let {
                // Recognition is asynchronous, so the proxy is not closed here but is handed to
                // both the success and failure listeners.
                val cloudFuture: Task<FirebaseVisionText> = textRecognizer.processImage(FirebaseVisionImage.fromMediaImage(image, degrees))
                cloudFuture.addOnSuccessListener(OnSuccessListener<FirebaseVisionText>(CardNumberScanCallback(this@CreditCardScanFragment, imageProxy)::invoke))
                cloudFuture.addOnFailureListener(ScanFailureListener(this@CreditCardScanFragment, imageProxy))
            } ?: run {
                // A frame without an image ends the scan: the flag is reset, every pending handler
                // callback and message is dropped, and the frame is closed so CameraX can deliver
                // the next one.
                scanning = false
                handler?.removeCallbacksAndMessages(null)
                imageProxy.close()
            }
        }
    }


}
