/*
 * A LitePal-persisted record whose fields, score and renqi included, are all public strings, so
 * callers must parse any numeric values.
 */
package self.criticism.keight.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String huamian;
    public String biaoqian;
    public String renqi;
    public String score;
    public String title;
    public String image;
    public String type;
    public String yunyingshang;
    public String sysId;
}
