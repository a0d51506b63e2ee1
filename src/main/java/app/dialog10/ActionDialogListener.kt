/*
 * Cancel and confirm callbacks that ActionDialog keeps in its listener field.
 */
package app.dialog10

interface ActionDialogListener {
    fun onCancel()
    fun onConfirm()
}
