/*
 * Shared constants for the app: integer request codes for the camera, for permission requests, for
 * passing photo and crop results between pages and for the gesture password, plus WeChat and QQ
 * app ids, a bundled test page address, string names, and the FileProvider authority. filepath is
 * computed once, when the class is first loaded, from the external storage root plus "/DCIM/", so
 * it always ends in a slash. Every request code here has a distinct value, so a result handler can
 * switch on the code alone.
 */
package djkj.fangjinbaoh5.fjbh5.utils;

import android.os.Environment;

/**
 * @packname djkj.fangjinbaoh5.fjbh5.utils
 * @classname AppConstants
 */

public class AppConstants {
    /* **
    *****调用系统相机的返回码(启动)****
     */
    public static final int CAMERA_REQUEST_CODE                  = 694;
    /*******
     * ^^^^^^^权限请求码（开始）^^^^
     */

    /*
    权限请求调用相机的返回码*/
    public static final int MY_PERMISSIONS_REQUEST_CAMERA_CODE   = 341;

    /*权限请求存取内存卡的返回码*/
    public static final int MY_PERMISSIONS_REQUEST_STORAGE_CODE  = 197;

    /*******
     * ^^^^^^^权限请求码（结束）^^^^
     */





    /*******
     * requestCode返回码(开始调用)
     */
    //页面间传递相册的数据 + 接收求码
    public static final int REQUEST_CODE                         = 755;
    //页面间传递相机的数据 + 接收求码
    public static final int CAMERA_PHONE_CROP                    = 256;

    /**
     * Crop request code, one below CAMERA_PHONE_CROP (256), so the two crop results can be told
     * apart by requestCode.
     */
    public static final int PHONE_CROP                           = 255;

    //手势密码请求码
    public static final int GESTURE_EDIT_CODE                    = 5008;
    /*******
     * requestCode返回码（调用结束）
     */
    /*******
     * 微信第三方授权登陆开始
     */
    public static final String WX_APPID                          = "YOUR_WX_APPID";

    /*******
     * 微信第三方授权登陆结束
     */
    /*******
     * qq 第三方授权登陆开始
     */
    public static final String QQ_APPID                          = "YOUR_QQ_APPID";
    /*******
     * qq 第三方授权登陆结束
     */
    public static final String Url_JsToAndroidTest_Html          = "file:///android_asset/test/JsToAndroidTest.html";

    /**
     * String names kept side by side; their meaning comes from wherever they are read.
     */
    public static final String ToAndroid                         = "JsToAndroid";
    public static final String Customer                          = "customer";
    public static final String WeixinUser                        = "WeixinUser";

    /*外部存储中的相册目录*/
    public static final String filepath                          = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/";
    /*FileProvider 的 authority*/
    public static final String FileProvider_authority            = "djkj.fangjinbaoh5.fjbh5.provider";

}
