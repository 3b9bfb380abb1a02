/*
 * Base activity that carries a late-set analytics logger and counts live instances in a
 * process-wide counter, raised in onCreate and lowered in onDestroy.
 */
package com.belridex.tracker.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belridex.tracker.telemetry.AnalyticsLogger

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Must be assigned before first read; reading it earlier throws.
     */
    lateinit var analyticsManager: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activeCount++
    }

    override fun onDestroy() {
        super.onDestroy()

        activeCount--
    }

    companion object {
        // number of activity instances created and not yet destroyed
        private var activeCount = 0
    }
}
