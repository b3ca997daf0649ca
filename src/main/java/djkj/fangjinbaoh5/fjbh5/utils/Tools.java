/*
 * Helpers around the running app: ActivityManager queries for process and task state, a login flag
 * read from SharedPreferences through SPUtils, an xUtils RequestParams builder that attaches the
 * saved token and user id, a paging JSON body, and a seconds-to-text formatter. The request and
 * paging helpers read ID and TOKEN with SPUtils.getParameter, so an unsaved value is sent as "".
 */
package djkj.fangjinbaoh5.fjbh5.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class Tools {
    /**
     * Only the process whose name equals this package is checked; the result is true only for
     * importance IMPORTANCE_BACKGROUND, and false when no process matches.
     */
    public static boolean  isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
       List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        boolean flag = false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i("TAG", "isBackground   后台" + appProcess.processName);
                    flag = true;
                } else {
                    Log.i("TAG", "isBackground   前台" + appProcess.processName);
                    flag = false;
                }
                break;
            }
        }
        return flag;
    }

    public static boolean isAppRunning( Context context,String appPkgName) {
        //获取Activy管理者对象，可以获取当前运行的任务（Task）
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取最近启动任务的信息，传递想要获取的最近启动任务的个数
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        boolean isAppRunning = false;
        //遍历集合，拿出所有的任务栈的栈顶
        for (ActivityManager.RunningTaskInfo info : list) {
            // A task counts when either its top or its base activity belongs to the package, so a
            // task started by the app and now showing another app's page still matches.
            if (info.topActivity.getPackageName().equals(appPkgName) || info.baseActivity.getPackageName().equals(appPkgName)) {
                isAppRunning = true;
                // find it,break
                Log.i("TAG", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                break;
            }
        }
        return isAppRunning;

    }



    public static boolean isTopActivity(Context context, String activityName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);


                // Only the single most recent task is checked; get(0) throws if the list comes
                // back empty.
                ActivityManager.RunningTaskInfo cinfo = activityManager.getRunningTasks(1).get(0);

                ComponentName cn = cinfo.topActivity;

            L.d("TAG", "isTopActivity = " + cn.getClassName());
            boolean isTop = false;
            // Substring match on the full class name, so "Main" matches "pkg.MainActivity" and any
            // other class whose name contains it.
            if (cn.getClassName().contains( activityName)) {
                isTop = true;
            }
            L.d("TAG", "isTop = " +isTop);
        return isTop;

    }

    /**
     * 判断用户是否已经登陆
     * @return true:已经登录
     */
    public static boolean isLoginBoolean(Context context) {
        // Returns false when the isLogin flag was never saved; it throws if the flag was stored as
        // a string.
        return SPUtils.getInstance(context).getBooleanSharePreference(SPConstant.isLogin);
    }



    public static    RequestParams  getPath(String methodName,Context context ) throws Exception {

        String mString = context.toString();
        // For a toString like "pkg.LoginActivity@1a2b" this gives "LoginActivity", used only in
        // the log line; a toString with no "@" makes substring throw.
        String temp = mString.substring(mString.lastIndexOf(".")+1 ,mString.indexOf("@"));

        RequestParams p;
        // When the network check fails, no request is built: the user sees a toast and null is
        // returned, so callers must check for null.
        if (LittleUtil.isNetworkAvailable(context)) {
            p = new RequestParams(methodName);
            Log.i("RequestParams", temp + "-->" + methodName +
                    "  ,UserID = " + SPUtils.getInstance(context).getParameter(SPConstant.ID)) ;
            // Every request carries the saved token header, AccessMode "APP" and a UserID
            // parameter.
            p.addHeader("token", SPUtils.getInstance(context).getParameter(SPConstant.TOKEN));
            p.addHeader("AccessMode", "APP");
            p.addParameter("UserID", SPUtils.getInstance(context).getParameter(SPConstant.ID));
            // Read timeout of 60 * 1000 ms, which is 60 seconds.
            p.setReadTimeout(60 * 1000);
        } else {
            p = null;
            ToastUtil.showToast(context, "网络不可用,请检查网络设置");
        }
        return p;
    }

    /**
     * Builds {"UserID": saved id, "Paging": {"Index": mPage, "PageSize": 10}}; the page size is
     * always 10, and mPage is passed on as given.
     */
    public static JSONObject getJSONObject(Context context,int mPage) {
        JSONObject mObject = new JSONObject();
        JSONObject OB;
        try {
            Log.i("TAG", "Tools: page="+mPage);
            mObject.put("UserID", SPUtils.getInstance(context).getParameter(SPConstant.ID));
            OB = new JSONObject();
            OB.put("Index", mPage);
            OB.put("PageSize", 10);
            mObject.put("Paging", OB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mObject;
    }

    /**
     * Formats a count of seconds as hours, minutes and seconds, leaving out zero hours and zero
     * minutes. For example, 3725 gives hour 1, m 125, minute 2 and s 5, so "1时2分5秒"; 59 gives
     * "59秒"; 120 gives "2分0秒". A null argument throws on unboxing.
     */
    public static String getMinute(Integer second) {
        int minute = 0;
        int hour = 0;
        int m = second%3600;
        int s = 0;

        // Exactly 3600 gives "1时0秒".
        if (second>=3600){
            hour = second/3600;
            if (m != 0){
                if (m>=60){
                    minute = m/60;
                    if (m%60 != 0){
                        s = m%60;
                    }
                }else {
                    s = m;
                }
            }
        }else {
            minute = second/60;
            if (second%60 != 0){
                s = (second%60);
            }
        }


        String result = "";
        if (hour > 0){
            result += hour + "时";
        }
        if (minute > 0){
            result += minute + "分";
        }
        // For input of zero or more this is always true, so the seconds part is always appended,
        // and 0 gives "0秒".
        if (s >= 0){
            result += s + "秒";
        }
        return result;
    }
}
