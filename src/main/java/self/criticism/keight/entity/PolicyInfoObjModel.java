/*
 * Mutable record of a policy entry: a page link, content, a uid, channel id, name and type, a
 * creation date string and a numeric id. Every String field starts as an empty string and each
 * String setter refuses null, so the getters never return null for those fields. The class only
 * stores and returns values; it runs no parsing or checks on their contents.
 */
package self.criticism.keight.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoObjModel {
    private String channelId;
    private String channelName;
    private String channelType;
    private String createDate;
    /**
     * Defaults to 0 until setId is called; setId accepts any int, including negatives.
     */
    private int id;

    private String pageUrl;
    private String privContent;
    private String privUid;

    /**
     * Sets every String to "" rather than leaving it null, which the non-null setters then keep
     * true for the object's whole life.
     */
    public PolicyInfoObjModel() {
        this.privUid = "";
        this.privContent = "";
        this.channelId = "";
        this.channelName = "";
        this.channelType = "";
        this.pageUrl = "";
        this.createDate = "";
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setChannelId(String channelId) {
        // Throws before the assignment if channelId is null, so a failed call leaves the old value
        // in place; the other String setters follow the same pattern.
        Intrinsics.checkNotNullParameter(channelId, "<set-?>");
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "<set-?>");
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        Intrinsics.checkNotNullParameter(channelType, "<set-?>");
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        Intrinsics.checkNotNullParameter(pageUrl, "<set-?>");
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        Intrinsics.checkNotNullParameter(privContent, "<set-?>");
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        Intrinsics.checkNotNullParameter(privUid, "<set-?>");
        this.privUid = privUid;
    }

    @Override
    public String toString() {
        // Prints only pageUrl, so privContent, privUid and the channel fields stay out of logs
        // that use toString.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
