/*
 * Long-click listener that stores a position given at construction and forwards it, with the
 * pressed view, to a LongClickHandler.
 */
package com.belridex.tracker.ui.listeners;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    final LongClickHandler handler;
    final int position;

    public interface LongClickHandler {
        boolean onItemLongClick(int position, View view);
    }

    public ItemLongClickListener(LongClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The handler's result is returned unchanged, and Android treats true as the long click
        // being consumed.
        return this.handler.onItemLongClick(this.position, v);
    }
}
