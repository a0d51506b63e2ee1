package postaladdress

/**
 * A dialog button that only closes its dialog: the dialog helpers dismiss the dialog after the
 * action runs, so there is nothing more to do. kind tells the postal address screen's dialogs apart.
 */
class DismissDialogAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
