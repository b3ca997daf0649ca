/*
 * Holds the absolute endpoint addresses the app calls, as string constants. They cover login and
 * app-id lookup, payment, web form pages, document upload and download, APK fetch and check, and
 * gesture-password settings. Most are built by appending a relative path to the private host
 * prefix. The constants declared above that prefix spell out their whole base instead, so changing
 * the prefix does not reach them.
 */
package djkj.fangjinbaoh5.fjbh5.utils;

public class UrlConstant {

    public static final String WxLogin = "http://www.app-server.example:8002/api/base/WxLogin_ForAndroidUser";

    public static final String WxLogin_hd = "http://www.app-server.example:8002/App/Login/OtherLogin_ByToken";

    //微信appid
    public static final String GetWeixinAPPID = "http://www.app-server.example:8002/api/base/GetWeixinAPPID_ForUserAndroid";

    /**
     * Its base differs from that of every other constant here, so editing host leaves this address
     * unchanged.
     */
    public static final String WxPay = "http://192.168.3.19:20487/WxPay/AppPay2";

    public static final String CertificationInfoForm = "http://www.app-server.example:8002/WebAppModule/AppCertificationInfo/CertificationInfoForm";

    /**
     * Ends with a slash, so each suffix below is written without a leading one. Being private, it
     * exposes only the finished addresses to callers.
     */
    private static final String host = "http://www.app-server.example:8002/";
    /**
     * This value and the next end with a slash, so a further path segment can be appended to them
     * directly.
     */
    public static final String T = host+"WebAppModule/AppCrowdFundingInfo/CrowdFundingInfoForm/";
    public static final String H = host+"WebAppModule/AppTransferMarketInfo/TransferMarketInfoForm/";
    public static final String MyList = host+"App/MyList/MyList";
    public static final String GetLeaseList = host+"App/HouseInfo/GetLeaseList";
    public static final String CrowdFundingInfoList = host+"App/Home/index";
    public static final String Entrustment = host+"App/Form/Entrustment";
    public static final String web_MyForm = host+"WebAppModule/AppUserInfo/MyForm";
    public static final String web_Login =host+"App/Login/index";
    public static final String MyTouchPassword = host+"WebAppModule/AppUserInfo/MyTouchPassword";
    public static final String web_MyAccountForm = host+"WebAppModule/AppUserInfo/MyAccountForm";
    public static final String web_AccountMoneyDetailForm = host+"WebAppModule/AppAccountMoney/AccountMoneyDetailForm";

    /**
     * Document endpoints come in two parallel sets, this one under DocumentApi and another under
     * DocumentBaseApi further down, each with a Down and an UP_Post path.
     */
    public static final String down = host+"api/DocumentApi/Down";
    public static final String getApk = host+"api/DocumentApi/GetApk";
    public static final String checkApk = host+"api/DocumentApi/CheckApk";
    public static final String up_post = host+"api/DocumentApi/UP_Post";



    /**
     * The three gesture-password endpoints share the api/UserInfo path and differ only in their
     * final action segment.
     */
    public static final String resetGesturePwdByUserID = host+"api/UserInfo/ResetGesturePwdByUserID";
    public static final String setIsUseGesturePwd = host+"api/UserInfo/SetIsUseGesturePwd";
    public static final String getGesturePwdByUserID = host+"api/UserInfo/GetGesturePwdByUserID";

    public static final String base_down = host+"api/DocumentBaseApi/Down";
    public static final String base_up_post = host+"api/DocumentBaseApi/UP_Post";


}
