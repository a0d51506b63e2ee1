package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.foundation.layout.C_2
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.N0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.J0_2
import androidx.compose.material3.h0_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.n0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.Y1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.H0_2
import androidx.compose.ui.node.g_2
import ca.renlerix.retail.common.presentation.core.ui.base.BaseViewModel
import app.ui.typography.Spacing
import kotlinx.coroutines.flow.e0_2

class OffersScaffoldContent(
    @JvmField val baseViewModel: BaseViewModel,
    @JvmField val offersUiState: e0_2<*>,
    @JvmField val tabState: e0_2<*>,
    @JvmField val errorState: e0_2<*>,
    @JvmField val loadingState: e0_2<*>,
    listState: MutableState<*>
) : Function3<u0_2, m_2, Int, Unit> {

    @JvmField
    val listState: State<*> = listState

    override fun invoke(padding: u0_2, composer: m_2, changed: Int) {
        // False only when bit 16 is set and bit 1 is clear; then nothing is drawn and composer.G()
        // runs.
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            // Two entries, in this order, are passed to ElevatedCardContent.
            val items = listOf(F0.f_2.b(composer, 2132019379), F0.f_2.b(composer, 2132019372))
            val modifierCompanion = Modifier
            // Column layout node setup
            val measurePolicy = C_2.a(k_2.c, e_2.a_2.m, composer, 0)
            // Compared with composer.x() below; the hash is applied again only for a new node or
            // when the two values differ.
            val compositeKeyHash = composer.l().hashCode()
            val localMap = composer.n()
            val materializedModifier = androidx.compose.ui.h_2.c(composer, modifierCompanion)
            val nodeFactory = g_2.a_2.b_4
            if (composer.j() == null) {
                androidx.compose.runtime.g_2.a()
            }
            composer.C()
            // nodeFactory is used only when composer.f() is true; otherwise composer.o() runs.
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.o()
            }
            // Measure policy and locals are set first, then the key hash, then the modifier; this
            // order is the same on every pass.
            Y1_2.a(composer, measurePolicy, g_2.a_2.g_4)
            Y1_2.a(composer, localMap, g_2.a_2.f_4)
            val setCompositeKeyHash = g_2.a_2.j
            if (composer.f() || composer.x() != compositeKeyHash) {
                androidx.compose.animation.w_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Y1_2.a(composer, materializedModifier, g_2.a_2.d_4)

            val cardModifier = K0_2.r(K0_2.c(modifierCompanion, 1.0f), 3)
            val elevation = i0_2.a(62, Spacing.TINY_2.space)
            val containerColor = Color.White
            val contentColor = J0_2.b(containerColor, composer)
            val disabledContainerColor = Color.j
            // Both disabled content colors use the same 0.38f factor.
            val disabledContentColor = Color.b(0.38f, contentColor)
            val colorScheme = composer.P(J0_2.a) as G0_2
            // Default card colors, cached on the color scheme
            var defaultColors = colorScheme.a0
            // Runs only while colorScheme.a0 is null; once it is set at the end of this block,
            // later calls reuse it and never recompute it from the tokens.
            if (defaultColors == null) {
                val containerToken = j0.m_2.a
                val defaultContainer = J0_2.c(colorScheme, containerToken)
                val defaultContent = J0_2.a(colorScheme, J0_2.c(colorScheme, containerToken))
                val disabledToken = j0.m_2.b
                val disabledBase = J0_2.c(colorScheme, disabledToken)
                val defaultDisabledContainer = ColorKt.compositeOver__OWjLjI(Color.b(j0.m_2.c, disabledBase), J0_2.c(colorScheme, disabledToken))
                val defaultDisabledContent = Color.b(0.38f, J0_2.a(colorScheme, J0_2.c(colorScheme, containerToken)))
                defaultColors = h0_2(defaultContainer, defaultContent, defaultDisabledContainer, defaultDisabledContent)
                colorScheme.a0 = defaultColors
            }
            // The cached defaults are combined with the four colors chosen above.
            val cardColors = defaultColors.a(containerColor, contentColor, disabledContainerColor, disabledContentColor)
            val cardContent = q0.h_2.c(-1184925923, ElevatedCardContent(items, listState, baseViewModel), composer)
            n0_2.b(cardModifier, H0_2.a, cardColors, elevation, cardContent, composer, 24630)
            N0_2.a(composer, K0_2.d(modifierCompanion, Spacing.TINY_4.space))
            // Emitted after the card and the N0_2.a call, so in call order it comes last.
            AnimatedHeader(baseViewModel, offersUiState, tabState, errorState, loadingState, composer, 0)
            // Called once after the last child, pairing with composer.C() above.
            composer.r()
        } else {
            composer.G()
        }
    }
}
