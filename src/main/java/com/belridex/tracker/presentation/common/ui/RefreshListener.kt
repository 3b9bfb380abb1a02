/*
 * Declares one callback, onRefresh, with no arguments and no result.
 */
package com.belridex.tracker.presentation.common.ui

interface RefreshListener {
    fun onRefresh()
}
