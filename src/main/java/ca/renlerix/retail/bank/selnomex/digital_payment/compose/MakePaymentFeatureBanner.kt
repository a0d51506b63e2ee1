package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.F0_2
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.L0_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.Y1_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.H0_2
import androidx.compose.ui.platform.I1_2
import ca.renlerix.retail.bank.selnomex.R
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.typography.Spacing
import designsystem.TextComponents
import uikit.Dimension

@Instrumented
object MakePaymentFeatureBanner {

    // Banner row: bank icon followed by the feature text.
    @JvmStatic
    fun featureBanner(composer: m_2, changed: Int) {
        val impl: ComposerImpl = composer.h(-1099478557)
        // Only the lowest bit of changed is passed on. The second argument is true unless changed
        // is 0, so changed = 1 gives p(1, true).
        if (impl.p(changed and 1, changed != 0)) {
            val companion: Modifier.Companion = Modifier.i0
            val background: Modifier = androidx.compose.foundation.p_2.b(
                K0_2.c(companion, 1.0f),
                F0.a_2.a(impl, R.color.brandPrimary1),
                H0_2.a
            )
            // One TINY_8 value pads all four sides. The padding is chained after the background,
            // so the fill also covers the padded area.
            val bannerSpace = Dimension.TINY_8
            val bannerModifier: Modifier = I1_2.a(
                r0_2.i(background, bannerSpace.space, bannerSpace.space, bannerSpace.space, bannerSpace.space),
                "bellaRix:makePayment:featureBanner"
            )
            val policy: RowMeasurePolicy = F0_2.a(
                androidx.compose.foundation.layout.k_2.e,
                androidx.compose.ui.e_2.a_2.k,
                impl,
                54
            )
            // These values are read before C(). The hash is written to the node below only when it
            // is new or has changed.
            val compositeKeyHash = impl.R.hashCode()
            val localMap: L0_2 = impl.V()
            val materializedModifier: Modifier = androidx.compose.ui.h_2.c(impl, bannerModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            if (impl.j() == null) {
                androidx.compose.runtime.g_2.a()
            }
            // Emits the row's layout node and sets its policy, locals and modifier.
            impl.C()
            // When Q is set, a node is built from nodeFactory; otherwise o() runs instead.
            if (impl.Q) {
                impl.E(nodeFactory)
            } else {
                impl.o()
            }
            // Properties are applied only after the node is created or reused. The order is
            // policy, locals, hash, then modifier.
            Y1_2.a(impl, policy, androidx.compose.ui.node.g_2.a_2.g_4)
            Y1_2.a(impl, localMap, androidx.compose.ui.node.g_2.a_2.f_4)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.j
            // An unchanged hash is not written again unless Q is set.
            if (impl.Q || impl.x() != compositeKeyHash) {
                androidx.compose.animation.c_2.a(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
            }
            Y1_2.a(impl, materializedModifier, androidx.compose.ui.node.g_2.a_2.d_4)
            ImageKt.a(
                F0.c_2.a(R.drawable.ic_funds, impl, 0),
                null,
                I1_2.a(companion, "bellaRix:makePayment:bankIcon"),
                null,
                null,
                0.0f,
                null,
                impl,
                432,
                120
            )
            val text = F0.f_2.b(impl, R.string.digital_payment_make_payment_feature_text)
            // The text gets textSpace on both sides, topSpace above and nothing below.
            val topSpace = Spacing.TINY_2.space
            val textSpace = Dimension.TINY_4
            val textModifier: Modifier = I1_2.a(
                r0_2.j(companion, textSpace.space, topSpace, textSpace.space, 0.0f, 8),
                "bellaRix:makePayment:featureText"
            )
            // The text colour backgroundPrimary1 sits on the brandPrimary1 row fill.
            TextComponents.caption(
                3,
                0,
                0,
                212,
                F0.a_2.a(impl, R.color.backgroundPrimary1),
                impl,
                textModifier,
                null,
                text,
                null
            )
            impl.b0(true)
        } else {
            impl.G()
        }
        // d0() may return null, and the update scope is attached only when one is returned. Each
        // call creates a new FeatureBannerUpdateScope.
        val scope: V0_2? = impl.d0()
        if (scope != null) {
            scope.d = FeatureBannerUpdateScope()
        }
    }
}
