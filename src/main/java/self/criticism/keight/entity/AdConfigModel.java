/*
 * Holds a server reply as plain mutable fields: an integer code, a message, a string-to-string map
 * and two integer flags, closeAd and vacation. Every field is read and written through a getter
 * and setter that does no checks.
 */
package self.criticism.keight.entity;

import java.util.Map;

public class AdConfigModel {

    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    private String msg;
    /**
     * setObj keeps the caller's map by reference, so later changes the caller makes to it show
     * through getObj.
     */
    private Map<String, String> obj;
    private int code;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    /**
     * Like vacation and code, this is zero until it is set.
     */
    private int closeAd;

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    private int vacation;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

}
