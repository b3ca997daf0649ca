/*
 * Key names for entries in SharedPreferences, used with SPUtils; for example Tools reads ID, TOKEN
 * and isLogin through it. The fields are public static but not final, so any code can reassign a
 * key at runtime, and every later read or write then uses the new name.
 */
package djkj.fangjinbaoh5.fjbh5.utils;

public class SPConstant {
    /**
     * Unlike most keys here, this one's stored name matches its field name exactly.
     */
    public static String SET_COOKIE      =  "SET_COOKIE";
    /*用户登陆状态数据保存*/
    public static String ID            =  "ID";
    /**
     * Read by Tools.getPath to fill the token request header.
     */
    public static String TOKEN         =  "Token";

    /*手势密码*/
    public static String GESTURE       =  "gesture";
    public static String ISGESTURE     =  "isgesture";
    public static String isExitApp     =  "ExitApp";

    /*
    当前人的信息*/
    //userinfo
    public static String PHONE         =  "Phone";
    public static String SafePicUrl    =  "SafePicUrl";
    /**
     * Read as a boolean by Tools.isLoginBoolean, so it must be saved through the Boolean overload
     * of SPUtils.saveOnlyParameters.
     */
    public static String isLogin       =  "isLogin";
    public static String RealName      =  "RealName";
    public static String Sex           =  "Sex";
    public static String IDNumber      =  "IDNumber";

    //img
    public static String IDPicAUrl     =  "IDPicAUrl";
    public static String IDPicBUrl     =  "IDPicBUrl";
    public static String PassPicAUrl   =  "PassPicAUrl";
    public static String PassPicBUrl   =  "PassPicBUrl";

    //title
    public static String Info_AuditStateName =  "Info_AuditStateName";
    /**
     * Has the same value as RealName, so both fields read and write one stored entry.
     */
    public static String RealNameOk    =  "RealName";
    /**
     * Has the same value as IDNumber, so both fields address one stored entry.
     */
    public static String IDNumberOk    =  "IDNumber";
    public static String Integral      =  "Integral";

    //安全中心设置
    public static String SecondQuestion = "SecondQuestion";
    public static String ThirdQuestion  = "ThirdQuestion";
    public static String SecondAnswer   = "SecondAnswer";
    public static String ThirdAnswer    = "ThirdAnswer";
    public static String SaveAddress    = "SaveAddress";
    public static String UserName       = "UserName";
    public static String NickName      =  "NickName";
    public static String  UserType      =  "UserType";

    public static String     WX_SIGN    =  "wx_sign";
    public static String Longitude      =  "Longitude";
    public static String Latitude       =  "Latitude";


}
