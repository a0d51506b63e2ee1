/*
 * Bottom sheet dialog whose theme resource is chosen by the caller.
 */
package app.card.observers

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class AppBottomSheetDialog(
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme)
