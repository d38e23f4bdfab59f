/* Stand-in for BaseRecyclerViewAdapterHelper 3's OnItemLongClickListener (library not served). */
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    // Called when the item at position is long-clicked; true consumes the long click.
    boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
