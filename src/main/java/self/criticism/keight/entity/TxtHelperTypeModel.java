/*
 * An expandable tree node for the com.chad.library node adapter, holding a title and the list of
 * child nodes shown when it is expanded.
 */
package self.criticism.keight.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TxtHelperTypeModel extends BaseExpandNode {
    private final List<BaseNode> childNode;

    private String title;

    public TxtHelperTypeModel(List<BaseNode> childNode, String title) {
        // The list is stored by reference without a null check, unlike title. The field is final,
        // so the node's child list is set only here.
        this.childNode = childNode;
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return this.childNode;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
