package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Y1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.h_2
import androidx.compose.ui.platform.I1_2
import app.ui.typography.Spacing
import design.StyledText
import app.ui.color.ColorToken

@Suppress("UNCHECKED_CAST")
class NoTransactionsContent(@JvmField val actions: Map<String, Any>) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // changed and 3 keeps the low two bits, and a result of 2 makes the second argument false.
        // For example, changed 6 gives 2.
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            val modifier = Modifier
            val policy: ColumnMeasurePolicy = androidx.compose.foundation.layout.C_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.e_2.a_2.n, composer, 48
            )
            val compositeKeyHash = composer.l().hashCode()
            val localMap = composer.n()
            val materialized = h_2.c(composer, modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // composer.j() must be non-null here. When it is null, g_2.a() is called and a
            // NullPointerException is thrown, so nothing below runs.
            if (composer.j() == null) {
                androidx.compose.runtime.g_2.a()
                throw NullPointerException()
            }
            composer.C()
            // composer.f() chooses between E(constructor) and o(). A true f() also forces the
            // compositeKeyHash step below, which otherwise runs only when composer.x() differs
            // from the hash.
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.o()
            }
            Y1_2.a(composer, policy, androidx.compose.ui.node.g_2.a_2.g_4)
            Y1_2.a(composer, localMap, androidx.compose.ui.node.g_2.a_2.f_4)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.j
            if (composer.f() || composer.x() != compositeKeyHash) {
                androidx.compose.animation.w_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Y1_2.a(composer, materialized, androidx.compose.ui.node.g_2.a_2.d_4)
            // medium24 is read once and reused for the first and last spacer.
            val medium24 = Spacing.MEDIUM_24
            androidx.compose.foundation.layout.N0_2.a(
                composer,
                androidx.compose.foundation.layout.K0_2.d(modifier, medium24.space)
            )
            // Each element carries a fixed tag such as noTransactionImage or
            // noTransactionMessageOne. Renaming a tag changes what lookups by that tag find.
            ImageKt.a(
                F0.c_2.a(R.drawable.ic_transactions_empty, composer, 0), "",
                I1_2.a(modifier, "noTransactionImage"), null, null, 0.0f, null, composer, 432, 120
            )
            androidx.compose.foundation.layout.N0_2.a(
                composer,
                androidx.compose.foundation.layout.K0_2.d(modifier, Spacing.MEDIUM_40.space)
            )
            val messageOne = F0.f_2.b(composer, R.string.no_transaction_line_1)
            val fontWeight = androidx.compose.ui.text.font.G_2.j
            val contentColor = ColorToken.SITBO_CONTENT_COLOR
            StyledText(
                3, 0, 1575984, 148, contentColor.color, composer,
                androidx.compose.foundation.layout.K0_2.c(I1_2.a(modifier, "noTransactionMessageOne"), 1.0f),
                fontWeight, messageOne, null
            )
            androidx.compose.foundation.layout.N0_2.a(
                composer,
                androidx.compose.foundation.layout.K0_2.d(modifier, Spacing.TINY_8.space)
            )
            val messageTwo = F0.f_2.b(composer, R.string.no_transaction_line_2)
            // Both lines use SITBO_CONTENT_COLOR. Only the first line gets fontWeight; the second
            // passes null and is wrapped in r0_2.h with SMALL_16 instead.
            val messageTwoColor = contentColor.color
            val small16 = Spacing.SMALL_16
            StyledText(
                3, 0, 3072, 212, messageTwoColor, composer,
                I1_2.a(
                    androidx.compose.foundation.layout.r0_2.h(modifier, small16.space, 0.0f, 2),
                    "noTransactionMessageTwo"
                ),
                null, messageTwo, null
            )
            androidx.compose.foundation.layout.N0_2.a(
                composer,
                androidx.compose.foundation.layout.K0_2.d(modifier, medium24.space)
            )
            val defaultPadding = androidx.compose.material3.X_2.a
            val colors = androidx.compose.material3.X_2.a(ColorToken.RED.color, 0L, composer, 14)
            // The wrappers nest as r0_2.g, then K0_2.c with 1.0f, then K0_2.d with MEDIUM_50, then
            // the tag. Changing the nesting changes the order they apply in.
            val buttonModifier = I1_2.a(
                androidx.compose.foundation.layout.K0_2.d(
                    androidx.compose.foundation.layout.K0_2.c(
                        androidx.compose.foundation.layout.r0_2.g(modifier, small16.space, small16.space),
                        1.0f
                    ),
                    Spacing.MEDIUM_50.space
                ),
                "noTransactionButton"
            )
            val border = androidx.compose.foundation.E_2.a(0, Color.Red)
            val shape = androidx.compose.foundation.shape.d_2.b(Spacing.TINY_10.space)
            val actions = this.actions
            val actionsChanged = composer.z(actions)
            var onClick = composer.x()
            // onClick is rebuilt when actions changes or nothing is stored yet. Otherwise the
            // stored NoTransactionButtonClick is reused.
            if (actionsChanged || onClick == Composer.Empty) {
                onClick = NoTransactionButtonClick(actions)
                composer.q(onClick)
            }
            androidx.compose.material3.g0_2.b(
                onClick as () -> Unit, buttonModifier, true, shape, colors, border, null,
                RewardsComposableSingletons.outlinedButtonLabel, composer, 806879616, 416
            )
            composer.r()
        } else {
            composer.G()
        }
    }
}
