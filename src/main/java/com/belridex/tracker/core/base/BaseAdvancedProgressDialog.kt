/*
 * Base dialog that shows the advanced progress layout and cannot be dismissed by the user.
 */
package com.belridex.tracker.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.belridex.tracker.R

abstract class BaseAdvancedProgressDialog : AppCompatDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press and outside touches no longer close the dialog, so code must dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog fragment attaches the returned view itself, so attachToRoot stays false.
        return inflater.inflate(R.layout.dialog_fragment_progress_advanced, container, false)
    }
}
