/*
 * A leaf node in a node-adapter tree that carries a display title, a child type and an asset text
 * name. getChildNode returns null, which marks that the node has no children. It holds the same
 * three strings as a TxtHelperTypeModel1 content row, and since it is Serializable it can be put
 * into an Intent or Bundle as a Serializable extra.
 */
package self.criticism.keight.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class TxtTypeChildModel extends BaseNode implements Serializable {
    private String assetTxtName;
    private String childType;

    private String title;

    /**
     * Arguments come in the order title, childType, assetTxtName, which differs from
     * TxtHelperTypeModel1's childType, assetTxtName, title. All three are strings, so swapping
     * them still compiles and silently mixes up the fields.
     */
    public TxtTypeChildModel(String title, String childType, String assetTxtName) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(childType, "childType");
        Intrinsics.checkNotNullParameter(assetTxtName, "assetTxtName");
        this.title = title;
        this.childType = childType;
        this.assetTxtName = assetTxtName;
    }

    public final String getAssetTxtName() {
        return this.assetTxtName;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public final String getChildType() {
        return this.childType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAssetTxtName(String assetTxtName) {
        Intrinsics.checkNotNullParameter(assetTxtName, "<set-?>");
        this.assetTxtName = assetTxtName;
    }

    public final void setChildType(String childType) {
        Intrinsics.checkNotNullParameter(childType, "<set-?>");
        this.childType = childType;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
