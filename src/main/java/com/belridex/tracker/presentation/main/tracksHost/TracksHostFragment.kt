/*
 * Hosts the tracks screens in one child container, starting with the tab list and switching to the
 * details, points or map views through the TracksNavigator calls. Each switch replaces the current
 * child and is pushed to the back stack, so going back restores the previous screen.
 */
package com.belridex.tracker.presentation.main.tracksHost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import com.belridex.tracker.R
import com.belridex.tracker.core.base.BackHandlingFragment
import com.belridex.tracker.model.types.TrackType
import com.belridex.tracker.presentation.main.trackstab.details.TrackDetailsFragment
import com.belridex.tracker.presentation.main.trackstab.lists.TrackTabsFragment
import com.belridex.tracker.presentation.main.trackstab.map.TrackMapFragment
import com.belridex.tracker.presentation.main.trackstab.trackpoints.TrackPointsFragment

class TracksHostFragment : BackHandlingFragment(), TracksNavigator {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_tracks_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The initial list is added only when the container is empty, so after re-creation the
        // restored child, such as an open details screen, is kept instead of being replaced.
        if (childFragmentManager.findFragmentById(R.id.fragmentTracksHostContainer) == null) {
            childFragmentManager.commit {
                // This first commit is not added to the back stack, so there is no entry that
                // would pop the list and leave the container empty.
                replace(R.id.fragmentTracksHostContainer, TrackTabsFragment())
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun openTrackDetails(id: Long) {
        childFragmentManager.commit {
            replace(R.id.fragmentTracksHostContainer, TrackDetailsFragment.newInstance(id))
            addToBackStack(null)
        }
    }

    override fun openTrackPoints(id: Long) {
        childFragmentManager.commit {
            replace(R.id.fragmentTracksHostContainer, TrackPointsFragment.newInstance(id))
            addToBackStack(null)
        }
    }

    override fun openTrackMap(id: Long, trackType: TrackType) {
        childFragmentManager.commit {
            replace(R.id.fragmentTracksHostContainer, TrackMapFragment.newInstance(id, trackType))
            addToBackStack(null)
        }
    }
}
