/* Stand-in for BaseRecyclerViewAdapterHelper 3's BaseExpandNode (library not served): a node whose children can be expanded. */
package com.chad.library.adapter.base.entity.node;

public abstract class BaseExpandNode extends BaseNode {
}
