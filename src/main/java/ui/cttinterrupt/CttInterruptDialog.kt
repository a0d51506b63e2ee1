/*
 * Renders one CttInterruptData as a full-width, non-cancelable dialog. onCreate inflates the
 * layout, finds the views, fills title and description, decides from clickType and redirectUrl
 * whether the cancel button and arrow appear, picks the confirm label, loads the image with
 * Picasso and finally wires click listeners. The view fields are set only inside onCreate, so
 * everything that touches them runs there.
 */
package ui.cttinterrupt

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.squareup.picasso.Picasso
import imaging.CornerRadiusTransformation

/**
 * Shows one interrupt. Each button reports to the listener and then closes the dialog.
 */
internal class CttInterruptDialog(
        context: Context,
        val data: CttInterruptData,
        val listener: CttInterruptListener
) : AppCompatDialog(context, 0) {

    /**
     * Null until onCreate runs, or if the layout has no view with that id; every use goes through
     * ?. and is then skipped.
     */
    private var imageView: ImageView? = null
    private var arrowView: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var confirmText: TextView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: LinearLayout? = null
    private var closeButton: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_ctt_interrupt)

        imageView = findViewById(R.id.view_ctt_image)
        arrowView = findViewById(R.id.view_ctt_arrow)
        titleView = findViewById(R.id.view_ctt_title)
        descriptionView = findViewById(R.id.view_ctt_description)
        confirmText = findViewById(R.id.view_ctt_confirm_text)
        cancelButton = findViewById(R.id.view_ctt_cancel_text)
        confirmButton = findViewById(R.id.view_ctt_buttons)
        closeButton = findViewById(R.id.view_common_close)

        // Set after setContentView so the window spans the screen width and wraps its height.
        window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val clickType = data.clickType
        val cancelButtonText = data.cancelButtonText
        val redirectButtonText = data.redirectButtonText
        val redirectUrl = data.redirectUrl

        // Actions show only with a real click type and a target, e.g. intURL with a null
        // redirectUrl gives false, as does any doNothing card.
        val showActionButtons = clickType.isNotBlank()
                && clickType != "doNothing"
                && !redirectUrl.isNullOrBlank()

        titleView?.text = data.offerTitle
        descriptionView?.text = data.description

        // Null or blank cancel text falls back to the ctt_cancel string.
        cancelButton?.text = if (!cancelButtonText.isNullOrBlank()) {
            cancelButtonText
        } else {
            context.getString(R.string.ctt_cancel)
        }

        cancelButton?.visibility = if (showActionButtons) View.VISIBLE else View.GONE
        arrowView?.visibility = if (showActionButtons) View.VISIBLE else View.GONE

        // Confirm label: redirect text or ctt_redirect when actions show, otherwise cancel text or
        // ok_button; e.g. no actions and cancel text Close makes the confirm row read Close.
        confirmText?.let {
            val confirmText = when {
                showActionButtons && !redirectButtonText.isNullOrBlank() -> redirectButtonText
                showActionButtons -> context.getString(R.string.ctt_redirect)
                !cancelButtonText.isNullOrBlank() -> cancelButtonText
                else -> context.getString(R.string.ok_button)
            }
            it.text = confirmText
        }

        // No fade-in, corners rounded by the transformation, and the shop-logo placeholder shown
        // until the image arrives.
        Picasso.get().load(data.imageUrl).apply {
            noFade()
            transform(CornerRadiusTransformation(4))
            placeholder(R.drawable.ic_vector_shop_logo)
            into(imageView)
        }

        // Back presses and outside touches do not close the dialog.
        setCancelable(false)
        // The package's listeners report as InterruptDialogListener reads them and close the dialog.
        confirmButton?.setOnClickListener(ui.cttinterrupt.ConfirmClickListener(this))
        cancelButton?.setOnClickListener(ui.cttinterrupt.NegativeClickListener(this))
        closeButton?.setOnClickListener(ui.cttinterrupt.PositiveClickListener(this))
    }

    private class ConfirmClickListener(private val dialog: CttInterruptDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.listener.onResult(true)
        }
    }

    private class NegativeClickListener(private val dialog: CttInterruptDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.listener.onResult(false)
        }
    }

    private class PositiveClickListener(private val dialog: CttInterruptDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.listener.onDismiss()
        }
    }
}
