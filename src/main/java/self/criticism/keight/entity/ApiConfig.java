/*
 * Holds the HTTP API endpoint paths and the base address they are resolved against.
 */
package self.criticism.keight.entity;

public class ApiConfig {
    //查询关闭开关
    public static final String queryCloseSwitch = "api/vip/queryCloseSwitch";

    /**
     * Read once at class load from the api.baseUrl system property, with the literal as fallback.
     * It is not final, so it can be reassigned at run time.
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10:8089/");

    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
