/*
 * Shows a four-page onboarding carousel in a ViewPager, with a row of dot indicators and Skip and
 * Next buttons. onCreateView checks five views and keeps four in the binding. onViewCreated builds
 * the page list from drawables and strings, read through the view model's context. It gives that
 * list to the pager adapter, draws the dots for page 0, and on each page change redraws the dots
 * and toggles Skip. The toolbar is hidden, and Back closes the whole activity.
 */
package ca.renlerix.retail.onboarding.onboarding_slots

import A.ViewBindingHelper
import e7.CttUserSettings
import f7.ScreenConfig
import ga.OnBoardingFragmentLayoutBinding
import ha.OnBoardingPagerAdapter
import ha.OnBoardingViewModel
import o7.BaseBindingFragment
import A2.OnBoardingClickListener
import D2.BeforeWeProceedClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import ca.renlerix.retail.common.widget.CttButton
import java.util.ArrayList

class OnBoardingFragment :
    BaseBindingFragment<OnBoardingViewModel?>(OnBoardingViewModel::class.java),
    ScreenConfig {
    lateinit var onBoardingFragmentLayoutBinding: OnBoardingFragmentLayoutBinding
    lateinit var mSlotModel: ArrayList<SlotModel>
    /**
     * Holds one indicator view per slot; it is rebuilt from scratch on every updateDots call.
     */
    lateinit var txtDots: Array<View?>
    lateinit var cttUserSettings: CttUserSettings

    /**
     * Removes every dot and recreates one per entry in mSlotModel, marking only index pos as
     * active. With four slots and pos 2, the third dot is active and the other three are inactive.
     * The sizes and margins are raw pixels, not dp. mSlotModel must already be set, or this
     * throws.
     */
    fun updateDots(pos: Int) {
        txtDots = arrayOfNulls(mSlotModel.size)
        onBoardingFragmentLayoutBinding.LLDots.removeAllViews()
        for (i in txtDots.indices) {
            txtDots[i] = View(requireContext())
            val param = LinearLayout.LayoutParams(13, 13)
            param.setMargins(5, 0, 5, 0)
            txtDots[i]!!.setLayoutParams(param)
            txtDots[i]!!.setBackgroundResource(if (i == pos) R.drawable.circular_dot_active else R.drawable.circular_dot_inactive)
            onBoardingFragmentLayoutBinding.LLDots.addView(txtDots[i])
        }
    }
    override fun isToolbarVisible(): Boolean {
        return false
    }

    /**
     * Returns 0 because the toolbar is hidden and no title is shown.
     */
    override fun getTitleResId(): Int {
        return 0
    }

    /**
     * Finishes the host activity instead of going back to an earlier fragment, and returns true to
     * report that Back was handled.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.on_boarding_fragment_layout, container, false)
        // Tracks the view that is looked up, for the error message when it is missing
        var id = R.id.btnSkip
        val btnSkip = ViewBindingHelper.findChildViewById(root, id) as TextView?
        if (btnSkip != null) {
            id = R.id.btnNext
            val btnNext = ViewBindingHelper.findChildViewById(root, id) as CttButton?
            if (btnNext != null) {
                id = R.id.viewPager
                val viewPager = ViewBindingHelper.findChildViewById(root, id) as ViewPager?
                if (viewPager != null) {
                    id = R.id.LLDots
                    val LLDots = ViewBindingHelper.findChildViewById(root, id) as LinearLayout?
                    if (LLDots != null) {
                        id = R.id.viewDivider
                        // viewDivider is required in the layout but is not kept in the binding.
                        if (ViewBindingHelper.findChildViewById(root, id) as View? != null) {
                            onBoardingFragmentLayoutBinding = OnBoardingFragmentLayoutBinding(
                                root as ConstraintLayout,
                                btnSkip,
                                btnNext,
                                viewPager,
                                LLDots
                            )
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cttUserSettings = CttUserSettings(requireContext())
        onBoardingFragmentLayoutBinding.btnNext.setButtonEnabled(true)
        // model?.context!! throws NullPointerException if either the view model or its context is
        // null.
        val model = viewModel

        // The list is recreated each time the view is created, so pages are never added twice.
        mSlotModel = ArrayList()

        val titleStr1 =
            model?.context!!.getString(R.string.onboarding_title_1)
        // The four pages are added in a fixed order, with isGif false for each; this order sets
        // both the pager order and the dot order.
        mSlotModel.add(
            SlotModel(
                R.drawable.pay_group,
                titleStr1,
                false,
                model?.context!!.getString(R.string.onboarding_desc_1)
            )
        )

        val titleStr2 =
            model?.context!!.getString(R.string.onboarding_title_2)
        mSlotModel.add(
            SlotModel(
                R.drawable.location_group,
                titleStr2,
                false,
                model?.context!!.getString(R.string.onboarding_desc_2)
            )
        )

        val titleStr3 =
            model?.context!!.getString(R.string.onboarding_title_3)
        mSlotModel.add(
            SlotModel(
                R.drawable.money_group,
                titleStr3,
                false,
                model.context!!.getString(R.string.onboarding_desc_3)
            )
        )

        val titleStr4 =
            model?.context!!.getString(R.string.onboarding_title_4)
        mSlotModel.add(
            SlotModel(
                R.drawable.car_group,
                titleStr4,
                false,
                model.context!!.getString(R.string.onboarding_desc_4)
            )
        )

        // Called before the adapter is attached so the dots match the pager's initial page 0.
        updateDots(0)
        val pagerAdapter =
            OnBoardingPagerAdapter(childFragmentManager)
        pagerAdapter.slotModels = mSlotModel
        onBoardingFragmentLayoutBinding.viewPager.adapter = pagerAdapter
        onBoardingFragmentLayoutBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // With four slots, position 3 is the last page and hides Skip. INVISIBLE keeps its
            // space in the layout, so nothing shifts when it is hidden.
            override fun onPageSelected(position: Int) {
                updateDots(position)
                if (position == mSlotModel.size - 1) {
                    onBoardingFragmentLayoutBinding.btnSkip.visibility = View.INVISIBLE
                } else {
                    onBoardingFragmentLayoutBinding.btnSkip.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Next and Skip get listeners built with this fragment and fixed integers, using the same
        // listener types as the before-we-proceed screen.
        onBoardingFragmentLayoutBinding.btnNext.setOnClickListener(OnBoardingClickListener(this, 7))
        onBoardingFragmentLayoutBinding.btnSkip.setOnClickListener(BeforeWeProceedClickListener(this, 10))
    }
}
