/*
 * Forwards a debounced click on any bound view to TcardViewholder.onClick(), which takes no view,
 * so every bound view triggers the same action.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TcardClickListener extends DebouncingOnClickListener {
  final TcardViewholder$$ViewBinder viewBinder;
  final TcardViewholder viewHolder;

  TcardClickListener(TcardViewholder$$ViewBinder viewBinder, TcardViewholder viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override public void doClick(View view) {
    viewHolder.onClick();
  }
}
