package com.belridex.tracker.core.base

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Common base class for popup dialogs.
 */
open class BaseDialog : AppCompatDialogFragment()
