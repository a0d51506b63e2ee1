/*
 * Mutable holder for the sheet's texts, image resource id and gif flag; imageRes 0 means no image.
 */
package app.sheet

class SheetData {
    var heading: String? = null
    var description: String? = null
    var buttonText: String? = null
    var imageRes: Int = 0
    var gifImage: Boolean = false
}
