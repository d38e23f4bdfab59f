/*
 * Holds the server's reply about ad switches: a status code and a list of named switches, each
 * with an on/off string value.
 */
package self.criticism.keight.entity;

import java.util.List;

/**
 * 广告开关(queryCloseSwitch)的返回
 */
public class CancelModel {
    private int code;
    private List<ObjDTO> obj;

    public int getCode() {
        return code;
    }

    public List<ObjDTO> getObj() {
        return obj;
    }

    public static class ObjDTO {
        /** 开关编号 1~5 */
        private String sName;
        /** "1" 为打开 */
        private String isOpen;

        public String getSName() {
            return sName;
        }

        public String getIsOpen() {
            return isOpen;
        }
    }
}
