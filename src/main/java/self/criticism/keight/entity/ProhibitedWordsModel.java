/*
 * Holds a type label and its content text, both starting as empty strings and kept non-null
 * because each setter rejects null.
 */
package self.criticism.keight.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ProhibitedWordsModel {
    private String content;
    private String type;

    public ProhibitedWordsModel() {
        this.type = "";
        this.content = "";
    }

    public final String getContent() {
        return this.content;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * The check throws before assignment, so a rejected call leaves the old value in place.
     */
    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
