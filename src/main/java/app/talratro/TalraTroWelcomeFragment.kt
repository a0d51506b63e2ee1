/*
 * Shows the welcome screen. It slides its content up into view, fills a three-column grid of
 * rating icons, and wires the title, action button and message to click listeners. openUrl is the
 * shared path the join and learn-more listeners use to leave the app for the browser.
 */
package app.talratro

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListScreenBinding
import app.icons.IconsAdapter
import app.rating.RatingIcons
import app.ui.base.BaseNavFragment

internal class TalraTroWelcomeFragment :
    BaseNavFragment<TalraTroViewModel>(TalraTroViewModel::class.java) {
    /**
     * Assigned in onCreateView. onViewCreated and the listeners rely on it having been set first.
     */
    private lateinit var binding: ListScreenBinding
    private val spanCount = 3
    /**
     * Number of off-screen item views the RecyclerView keeps ready to reuse without rebinding.
     */
    private val cacheSize = 20

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container starts 360 pixels below its place and moves to offset 0 over 1500 ms. It
        // is made visible before the animation starts.
        val animation: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.container, "translationY", 360f, 0f)
        animation.duration = 1500
        binding.container.visibility = View.VISIBLE
        animation.start()
        val adapter = IconsAdapter(RatingIcons.ICON_IDS)
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setItemViewCacheSize(cacheSize)
        binding.recyclerView.adapter = adapter
        binding.titleView.setOnClickListener(LearnMoreClickListener(this))
        binding.actionButton.setOnClickListener(JoinClickListener(this))
        binding.messageView.setOnClickListener(LegalLinkClickListener(this))
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException when no app can take it.
     */
    fun openUrl(url: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
        intent.data = android.net.Uri.parse(url)
        startActivity(intent)
    }
}
