/*
 * AlertDialog that sets its own content view in onCreate and attaches click listeners to three
 * views. Each of those listeners gets this dialog, whose public listener field holds the
 * ActionDialogListener passed to the constructor.
 */
package app.dialog10

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.signin.ui.ActionClickListener
import ca.renlerix.retail.account.R

class ActionDialog(c: Context, listener: ActionDialogListener) : AlertDialog(c) {
    val listener: ActionDialogListener = listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain all three ids used below; otherwise findViewById returns null
        // and the non-null casts throw.
        setContentView(2131558527)
        val btnCancel = findViewById<View>(R.id.orc_btnBackToCart) as Button
        val txtBackToCart = findViewById<View>(R.id.orc_txtCart) as TextView
        val imgCancel = findViewById<View>(R.id.cancel_icon) as ImageView
        btnCancel.setOnClickListener(ConfirmClickListener(this))
        txtBackToCart.setOnClickListener(ActionClickListener(this,1))
        imgCancel.setOnClickListener(CancelClickListener(this))
    }

}
