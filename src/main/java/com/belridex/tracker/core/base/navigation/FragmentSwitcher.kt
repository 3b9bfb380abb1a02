package com.belridex.tracker.core.base.navigation

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belridex.tracker.presentation.common.ui.RefreshListener

/**
 * [FragmentSwitcher] manages the switching of Fragments by navigation position
 */
abstract class FragmentSwitcher(private val container: ViewGroup, private val fragmentManager: FragmentManager) {

    /**
     * Updated on every showFragment call, before any transaction work.
     */
    private var currentPosition: Int = 0


    /**
     * Abstract method for creating the Fragment for a given navigation position.
     */
    abstract fun createFragment(position: Int): Fragment

    /**
     * Abstract method for retrieving the tag of a given Fragment based on the navigation position.
     */
    abstract fun getFragmentTag(position: Int): String

    /**
     * Show the Fragment associated with the given navigation position.
     * If the [Fragment] has not been added to the [FragmentManager], it will be added and committed.
     */
    @SuppressLint("CommitTransaction")
    fun showFragment(position: Int): Fragment {

        currentPosition = position

        // Tags must be unique per position, because lookup by tag decides whether to reuse or
        // create.
        val tag = getFragmentTag(position)
        val transaction = fragmentManager.beginTransaction()
        // Reusing an already added fragment keeps its state and avoids adding a duplicate for the
        // same position.
        var fragment = fragmentManager.findFragmentByTag(tag)

        if (fragment == null) {
            fragment = createFragment(position)
            transaction.add(container.id, fragment, tag)
        } else {
            transaction.attach(fragment)
        }

        // Only runs when a primary fragment exists and is not the one for the requested position.
        fragmentManager.primaryNavigationFragment?.let { currentFragment ->

            if (currentFragment.tag != tag) {


                val fragments = currentFragment.childFragmentManager.fragments
                // Child fragments implementing RefreshListener are told to refresh before their
                // parent is switched away.
                if (fragments.isNotEmpty()) {
                    fragments.forEach { innerFragment ->
                        if (innerFragment is RefreshListener) {
                            innerFragment.onRefresh()
                        }
                    }
                }

                transaction.detach(currentFragment)
            }
        }

        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        transaction.commitNowAllowingStateLoss()

        // Returns the fragment for the position, either reused or freshly created.
        return fragment
    }

    fun getCurrentPosition(): Int{
        return currentPosition
    }

}
