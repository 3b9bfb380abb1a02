/*
 * Shows the stats screen for one track, whose id travels in the fragment arguments under
 * "track_id" as set by newInstance. onCreateView inflates the binding, and onViewCreated connects
 * it to this fragment and the view model. It then asks the view model to load the track and pushes
 * each track point list it receives into the trackBitmap view. The binding exists only between
 * onCreateView and onDestroyView, and onDestroyView empties its variables before dropping it.
 */
package com.belridex.tracker.presentation.main.trackstab.details.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.belridex.tracker.AppPreferences
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.repository.TrackRepository
import com.belridex.tracker.databinding.TrackStatsBinding
import javax.inject.Inject

class TrackStatsFragment : TrackStatsFragmentBase() {

    @Inject
    lateinit var appSettings: AppPreferences

    @Inject
    lateinit var formatter: UnitFormatter

    @Inject
    lateinit var trackRepository: TrackRepository

    private var _binding: TrackStatsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the same instance survives view re-creation and configuration
     * changes.
     */
    private val viewModel: TrackStatsViewModel by viewModels()

    companion object {
        fun newInstance(trackId: Long): TrackStatsFragment {
            val fragment = TrackStatsFragment();

            val args = Bundle()
            // The key must match the one read in onViewCreated; getLong there yields 0 when the
            // key is absent.
            args.putLong("track_id", trackId)

            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TrackStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the variables first means the binding keeps no reference to the fragment or
        // view model once the view is gone.
        binding.fragment = null
        binding.trackStatsViewModel = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragment = this
        binding.trackStatsViewModel = viewModel
        // The stats arrive later (loadTrack); the binding follows its LiveData only with an owner.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.expandButton.setOnClickListener {
            viewModel.previousSegment()
        }

        binding.shareButton.setOnClickListener {
            viewModel.nextSegment()
        }

        viewModel.loadTrack(requireArguments().getLong("track_id"))

        // Observing with the view's lifecycle stops updates after onDestroyView, when binding
        // would throw.
        viewModel
            .getTrackEntries(requireArguments().getLong("track_id"))
            .observe(viewLifecycleOwner) { trackPoints ->
                binding.trackBitmap.setTrackPoints(trackPoints)
            }
    }
}
