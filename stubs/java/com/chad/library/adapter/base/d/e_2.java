/* Stand-in for BaseRecyclerViewAdapterHelper 3's OnItemLongClickListener (library not served). */
package com.chad.library.adapter.base.d;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface e_2 {
    // Called when the item at position is long-clicked; true consumes the long click.
    boolean a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
