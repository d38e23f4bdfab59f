/*
 * Pairs a title with its text content, and both must be non-null: the constructor and both setters
 * reject null through Kotlin parameter checks.
 */
package self.criticism.keight.entity;

import kotlin.jvm.internal.Intrinsics;

public final class HotTxtModel {
    private String content;

    private String title;

    public HotTxtModel(String title, String content) {
        // Both checks run before any field is assigned, so a null argument throws and no partly
        // built object is produced.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
