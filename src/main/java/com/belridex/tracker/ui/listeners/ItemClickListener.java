/*
 * Click listener that binds a position fixed at construction to a handler, passing that position
 * and the clicked view on each click.
 */
package com.belridex.tracker.ui.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickHandler handler;
    final int position;

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }

    public ItemClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null handler fails here on click, not at construction.
        handler.onItemClick(position, v);
    }
}
