/*
 * A list entry for a multi-type adapter that is either a section title or a content row, told
 * apart by itemType: TYPE_TITLE (100) or TYPE_CONTENT (101). The one-string constructor builds a
 * title row. The three-string constructor builds a content row that also names a child type and an
 * asset text name. Both delegate to the int constructor, which sets itemType and fills every
 * string with empty so none is null.
 */
package self.criticism.keight.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TxtHelperTypeModel1 implements MultiItemEntity, Serializable {
    private final int itemType;

    private String assetTxtName;
    private String childType;
    private String title;

    public TxtHelperTypeModel1(String childType, String assetTxtName, String title) {
        // Delegation runs first, so the empty defaults are replaced only after all three null
        // checks pass; a null argument throws and no object is produced.
        this(TYPE_CONTENT);
        Intrinsics.checkNotNullParameter(childType, "childType");
        Intrinsics.checkNotNullParameter(assetTxtName, "assetTxtName");
        Intrinsics.checkNotNullParameter(title, "title");
        this.childType = childType;
        this.assetTxtName = assetTxtName;
        this.title = title;
    }

    public TxtHelperTypeModel1(String title) {
        this(TYPE_TITLE);
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    /**
     * Accepts any int as the item type. All strings start empty and can be filled later through
     * the setters.
     */
    public TxtHelperTypeModel1(int itemType) {
        this.itemType = itemType;
        this.title = "";
        this.childType = "";
        this.assetTxtName = "";
    }

    public final String getAssetTxtName() {
        return this.assetTxtName;
    }

    public final String getChildType() {
        return this.childType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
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

    /**
     * Companion has no members of its own; the constants live on the outer class and are read as
     * TxtHelperTypeModel1.TYPE_TITLE and TYPE_CONTENT.
     */
    public static final Companion Companion = new Companion(null);
    public static final int TYPE_CONTENT = 101;
    public static final int TYPE_TITLE = 100;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
