package signin

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Navigates the fragment's nav controller to [destination] with [args] when run (posted with a delay). */
class DelayedNavigation(private val fragment: Fragment, private val destination: Int, private val args: Bundle) : Runnable {
    override fun run() {
        NavHostFragment.findNavController(fragment).navigate(destination, args)
    }
}
