package fonts

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily

/** The app's font faces, each a system sans-serif face of the matching weight. */
enum class AppFont(private val familyName: String, private val style: Int) {
    REGULAR("sans-serif", Typeface.NORMAL),
    MEDIUM("sans-serif-medium", Typeface.NORMAL),
    BOLD("sans-serif", Typeface.BOLD);

    fun ctcFont(): FontFamily = FontFamily(Typeface.create(familyName, style))
}
