/*
 * Fragment extensions that hide the keyboard, run a delayed callback and install a toolbar as the
 * host activity's action bar.
 */
package com.belridex.tracker.data.ui

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Hide keyboard
 *
 * */
fun Fragment.hideKeyboard() {
    // Does nothing unless the fragment has both a view and an attached activity.
    view?.let {
        activity?.let { it1 ->
            KeyboardUtils.hide(it1, it)
        }
    }
}

/**
 * Run callback after given delay in milliseconds
 *
 * */
fun Fragment.postDelayed(callback: () -> Unit, delay: Long) {
    // A Handler built with no argument uses the calling thread's Looper, so the callback runs on
    // that thread.
    val handler = Handler()
    handler.postDelayed({
        callback()
    }, delay)
}

/**
 * Helper function for setting up toolbar in a fragment
 * */
fun Fragment.setupToolbar(

    toolbar: Toolbar,
    upAsHome: Boolean = true,
    showTitle: Boolean = true,
    hasOptionsMenu: Boolean = true

) {
    (activity as AppCompatActivity).setSupportActionBar(toolbar)

    val actionBar = (activity as AppCompatActivity).supportActionBar
    actionBar?.run {
        setDisplayHomeAsUpEnabled(upAsHome)
        setDisplayShowHomeEnabled(showTitle)
        setDisplayShowTitleEnabled(showTitle)
    }

    setHasOptionsMenu(hasOptionsMenu)
}
