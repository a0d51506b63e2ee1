/*
 * View holder for Card subtypes that passes its CardDetailBinding to BindingViewHolder and exposes
 * the binding publicly.
 */
package card.adapter

import app.binding6.CardDetailBinding
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import com.braze.models.cards.Card
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CardAdapter<T : Card>(val binding: CardDetailBinding) : BindingViewHolder<T>(binding)
