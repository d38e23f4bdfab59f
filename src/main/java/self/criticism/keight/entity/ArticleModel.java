/*
 * Serializable holder for an article's title, image link, page link and optional description, with
 * public fields any caller can read or overwrite.
 */
package self.criticism.keight.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String img1;
    public String url;
    public String des;

    /**
     * Leaves des null, so readers of des must handle a missing description.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }

}
