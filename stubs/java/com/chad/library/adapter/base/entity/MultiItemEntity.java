/* Stand-in for BaseRecyclerViewAdapterHelper 3's MultiItemEntity (library not served): item with a view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
