/*
 * One diary entry saved through LitePal. It holds the text, an image path and a list of paths, and
 * the date parts shown in the list. It also keeps two save-time strings that other code uses as
 * keys to find, change or delete the entry.
 */
package self.criticism.keight.entity;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * 一篇检讨日记
 */
public class Tab3Model extends LitePalSupport {
    /**
     * The single path the list row displays; empty or null means the row shows no picture.
     */
    private String img;
    private List<String> imgs;
    /** 月.年 */
    private String date;
    /** 日 */
    private String time;
    private String content;
    /** 保存当天 yyyyMMdd，用来查找和修改 */
    private String perfectTime;
    /** 保存时的毫秒数，用来删除 */
    private String longTime;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPerfectTime() {
        return perfectTime;
    }

    public void setPerfectTime(String perfectTime) {
        this.perfectTime = perfectTime;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }
}
