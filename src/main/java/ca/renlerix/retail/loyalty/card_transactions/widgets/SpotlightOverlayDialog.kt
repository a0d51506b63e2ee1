/*
 * Shows a full-screen dialog whose view paints a translucent black layer and then cuts a rounded
 * hole where the spotlight rectangle is. onStart stretches the window to fill its parent and makes
 * its background transparent, so only the view's drawing shows. Any tap on the view dismisses the
 * dialog, and onDismiss then invokes dismissCallback.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets

import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ca.renlerix.retail.loyalty.card_transactions.DismissOverlayCallback

/**
 * The rewards coach mark: the screen dimmed all over but the spotlight rectangle (window
 * coordinates), dismissed by a tap. dismissCallback runs once it is gone.
 */
class SpotlightOverlayDialog(private val spotlight: RectF = RectF()) : DialogFragment() {

    @JvmField
    var dismissCallback: DismissOverlayCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SpotlightView(requireContext(), spotlight).apply { setOnClickListener { dismiss() } }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke(Unit)
    }

    private class SpotlightView(context: Context, private val spotlight: RectF) : View(context) {
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            // The software layer lets the CLEAR xfermode erase the dimmed pixels to transparent
            // instead of blending over the window behind.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            // An alpha of 0xB3 is 179 of 255, about 70% opaque black.
            canvas.drawColor(Color.argb(0xB3, 0, 0, 0))
            canvas.drawRoundRect(spotlight, 24f, 24f, clear)
        }
    }
}
