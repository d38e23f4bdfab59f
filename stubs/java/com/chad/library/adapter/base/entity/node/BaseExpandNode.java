/* Stand-in for BaseRecyclerViewAdapterHelper 3's BaseExpandNode (library not served): node that can be expanded or collapsed. */
package com.chad.library.adapter.base.entity.node;

public abstract class BaseExpandNode extends BaseNode {
    private boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
