/*
 * Confirming the age dialog dismisses fragment.yearPicker, which FormStateObserver sets when it
 * shows that dialog; cancelling does nothing.
 */
package ca.renlerix.retail.loyaltycards.linkcard

import app.dialog9.DialogActionListener

class DialogDismissListener(val fragment: LinkCardFormFragment) : DialogActionListener() {
        override fun onConfirm() {
            fragment.yearPicker!!.dismiss()

        }

        override fun onCancel() {

        }

    }
