/* Stand-in for BaseRecyclerViewAdapterHelper 3's BaseNode (library not served): tree node with children. */
package com.chad.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {
    // Children of this node, or null for a leaf.
    public abstract List<BaseNode> getChildNode();
}
