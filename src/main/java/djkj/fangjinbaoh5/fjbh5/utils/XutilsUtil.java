/*
 * Helpers around xUtils http. GetParams sends a GET with the given params. MyCallBack is a base
 * callback that logs success and error and leaves cancel and finish empty, so subclasses override
 * only what they need.
 */
package djkj.fangjinbaoh5.fjbh5.utils;

import android.util.Log;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XutilsUtil {

    /**
     * GET 请求
     */
    public static <T> void GetParams(RequestParams params, MyCallBack<T> callBack) {
        x.http().get(params, callBack);
    }

    public static class MyCallBack<T> implements Callback.CommonCallback<T> {

        @Override
        public void onSuccess(T result) {
            Log.i("XutilsUtil", "onSuccess: " + result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            Log.e("XutilsUtil", "onError: " + ex);
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
