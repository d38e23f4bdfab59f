/*
 * Response shape: a numeric code, a message, and an obj carrying privContent.
 */
package self.criticism.keight.entity;

public class PolicyModel {
    public Obj obj;
    public int code;
    public String msg;
    /**
     * The three constants name values that code may hold.
     */
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;

    public static class Obj {
        public String privContent;
    }
}
