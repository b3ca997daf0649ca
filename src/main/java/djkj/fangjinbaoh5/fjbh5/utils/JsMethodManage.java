/*
 * Holds a "javascript:" prefix and JavaScript function names as instance fields, not static ones,
 * so callers must create an instance to read them.
 */
package djkj.fangjinbaoh5.fjbh5.utils;

/**
 * @packname djkj.fangjinbaoh5.fjbh5.utils
 * @classname JsMethodManage
 */

public class JsMethodManage {
    public String javascript                =  "javascript:";
                                            /*cache*/
    public String GetCacheValue             =  "GetCacheValue";
                                            /*安全中心*/
    public String Android_setTouchPwdCallback = "Android_setTouchPwdCallback";
    public String Android_WxLoginCallBack     =  "Android_WxLoginCallBack";
    public String SetIDPic                    =  "SetIDPic";

}
