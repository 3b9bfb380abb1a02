package com.belridex.tracker.core.base

import androidx.fragment.app.Fragment
import com.belridex.tracker.telemetry.AnalyticsLogger

/**
 * Base fragment class.
 *
 * This abstract class extends [Fragment] and holds the shared [analyticsManager].
 *
 */
abstract class BaseFragment : Fragment() {

    /**
     * Must be assigned before it is first read, or lateinit access throws.
     */
    lateinit var analyticsManager: AnalyticsLogger

}
