/*
 * Shows one benefit as a card. onCreateView inflates the layout and stores the binding, which must
 * happen before onViewCreated reads it. onViewCreated then takes the BenefitsPojo from the
 * arguments, fills the title, subtitle and icon, and attaches a BenefitsItemClickListener that
 * navigates onward.
 */
package app.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.layout.main.CardLayoutBinding
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.benefits.BenefitsPojo

class BenefitsDetailFragment : BaseNavFragment<BenefitsViewModel>(BenefitsViewModel::class.java) {

    lateinit var binding: CardLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_external_personalized_offer, container, false)
        binding = CardLayoutBinding.bind(root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        // If there are no arguments or no "benefits_model" parcelable, the card is left unfilled
        // and gets no click listener.
        if (bundle != null && bundle.getParcelable<BenefitsPojo>("benefits_model") != null) {
            val pojo = bundle.getParcelable<BenefitsPojo>("benefits_model") as BenefitsPojo
            bundle.getInt("benefits_model_position")
            binding.title.text = pojo.title
            binding.subtitle.text = pojo.description
            binding.image.setImageResource(pojo.icon)
            binding.card.setOnClickListener(BenefitsItemClickListener(pojo, this))
        }
    }
}
