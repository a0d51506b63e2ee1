package bellarix.interac;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Renders InteracScreen.PastDueText from the title and subtitle. The flag passed is always
 * W0_2.a(1).
 */
public final class SectionContent implements TwoArgFunction {
    public final String title;
    public final String subtitle;

    public SectionContent(String title, String subtitle, int flags) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composer = (m_2) p1;
        ((Integer) p2).intValue();
        InteracScreen.PastDueText(this.title, this.subtitle, composer, W0_2.a(1));
        return Unit.INSTANCE;
    }
}
