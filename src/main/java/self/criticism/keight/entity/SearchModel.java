/*
 * Stores one search string as a LitePal row. content starts empty and setContent rejects null, so
 * reads never return null.
 */
package self.criticism.keight.entity;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class SearchModel extends LitePalSupport {
    private String content = "";

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }
}
