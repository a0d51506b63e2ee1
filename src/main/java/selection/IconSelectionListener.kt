package selection

/** Told by the goal icon grid which icon (row and column) was checked or unchecked. */
interface IconSelectionListener {
    fun onSelectionChanged(row: Int, column: Int, checked: Boolean, fromSelector: Boolean)
}
