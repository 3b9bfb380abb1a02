/*
 * Hosts the waypoints tab in one child container. The list is shown first, and the map or a
 * waypoint's details replace it when the navigator methods are called. Each of these is pushed
 * onto the child back stack, so going back returns to the previous screen.
 */
package com.belridex.tracker.presentation.main.waypointshost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belridex.tracker.R
import com.belridex.tracker.core.base.BackHandlingFragment
import com.belridex.tracker.presentation.main.waypointstab.details.WaypointDetailsFragment
import com.belridex.tracker.presentation.main.waypointstab.list.WaypointsListFragment
import com.belridex.tracker.presentation.main.waypointstab.map.WaypointsMapFragment

class WaypointsHostFragment : BackHandlingFragment(), WaypointsHostNavigator {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_waypoints_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child manager restores the last fragment, so the list is added only
        // when the container is empty.
        if (childFragmentManager.findFragmentById(R.id.fragmentWaypointsHostContainer) == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fragmentWaypointsHostContainer, WaypointsListFragment())
            transaction.commit()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun showWaypointsMap() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentWaypointsHostContainer, WaypointsMapFragment())
        // An unnamed back stack entry; popping it brings back whichever fragment was in the
        // container before.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun showWaypointDetails(id: Long) {
        val transaction = childFragmentManager.beginTransaction()
        // The waypoint id is handed to the details fragment through its factory.
        transaction.replace(R.id.fragmentWaypointsHostContainer, WaypointDetailsFragment.newInstance(id))
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
