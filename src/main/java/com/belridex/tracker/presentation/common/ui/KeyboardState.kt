/*
 * Detects whether the soft keyboard is showing by watching a view's global layout passes and
 * comparing its visible window frame with the root view height. Only one listener is attached at a
 * time: attaching again first detaches the previous one. An ON_DESTROY event detaches it through
 * the same method, so the object must also be added as a lifecycle observer.
 */
package com.belridex.tracker.presentation.common.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardState : LifecycleObserver {
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var viewTreeObserver: ViewTreeObserver? = null
    private var parentView: View? = null

    fun addKeyboardStateListener(
        parentView: View,
        listener: KeyboardVisibilityListener
    ) {
        removeKeyboardStateListener()
        this.parentView = parentView
        viewTreeObserver = parentView.viewTreeObserver
        layoutListener = KeyboardLayoutListener(
            parentView,
            listener
        )
        viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeKeyboardStateListener() {
        (viewTreeObserver?.takeIf { it.isAlive } ?: parentView?.viewTreeObserver)?.let { vto ->
            if (vto.isAlive) {
                layoutListener?.let { ll ->
                    vto.removeOnGlobalLayoutListener(ll)
                }
            }
        }
        layoutListener = null
        viewTreeObserver = null
        parentView = null
    }

    class KeyboardLayoutListener(
        private val parentView: View,
        private val listener: KeyboardVisibilityListener
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Starts at -1 so the first layout pass normally reports a state.
         */
        private var previousHeight = -1

        override fun onGlobalLayout() {
            val rect = Rect()
            parentView.getWindowVisibleDisplayFrame(rect)
            val rootViewHeight = parentView.rootView.height
            val frameBottom = rect.bottom
            val heightDiff = rootViewHeight - frameBottom
            // Example: a root of 2000 px with a frame bottom of 1500 gives a difference of 500,
            // which is above 300, so the keyboard counts as visible.
            val isVisible = heightDiff > (rootViewHeight * 0.15) // 15% rule
            // notify only when the covered height changes
            if (heightDiff != previousHeight) {
                listener.onVisibilityChanged(isVisible)
            }
            previousHeight = heightDiff
        }
    }

    interface KeyboardVisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }
}
