/*
 * Base dialog that inflates the progress layout, keeps its bar and text views for subclasses to
 * update, and blocks user dismissal.
 */
package com.belridex.tracker.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.belridex.tracker.R

abstract class BaseProgressDialog : AppCompatDialogFragment() {

    /**
     * Both views are assigned only in onCreateView; touching them before the view exists throws.
     */
    lateinit var progressBar: ProgressBar
    lateinit var progressText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press and outside touches are ignored, so the dialog closes only from code.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.dialog_fragment_progress,
            container,
            false
        )
        // The ids must exist in the inflated layout, or these lookups fail.
        progressBar = view.findViewById(R.id.progressBar)
        progressText = view.findViewById(R.id.progressText)
        return view
    }

}
