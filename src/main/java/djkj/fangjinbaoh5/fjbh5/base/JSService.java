/*
 * Exposes native actions to pages in an XWalkView as JavaScript-callable methods: a four-way share
 * dialog and opening the gesture check screen. Share runs on the UI thread of the stored Context
 * and shows the dialog. Each of its buttons calls getAgentShareUrl with a type from 1 to 4. That
 * method fetches a share link over HTTP. Only when the reply reports success does it send the link
 * to QQ, Qzone, a WeChat chat or the WeChat timeline through the App singleton's clients, and then
 * close the dialog. The stored Context is cast to Activity, so it must be one.
 */
package djkj.fangjinbaoh5.fjbh5.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.gestureCipher.GestureVerifyActivity;
import djkj.fangjinbaoh5.fjbh5.utils.FastJsonUtil;
import djkj.fangjinbaoh5.fjbh5.utils.SPConstant;
import djkj.fangjinbaoh5.fjbh5.utils.SPUtils;
import djkj.fangjinbaoh5.fjbh5.utils.ToastUtil;
import djkj.fangjinbaoh5.fjbh5.utils.Tools;
import djkj.fangjinbaoh5.fjbh5.utils.XutilsUtil;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xwalk.core.JavascriptInterface;

public class JSService {
    /**
     * Used for the UI thread, layouts, resources, toasts and starting activities; every method
     * here depends on it.
     */
    private Context mContext;

    public JSService(Context context) {
        mContext = context;
    }

    /**
     * 在创建本对象的页面的 UI 线程上弹出分享对话框：QQ、QQ空间、微信好友、微信朋友圈
     */
    @JavascriptInterface
    public void Share() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null);
                // The dialog is shown at once, and the same reference goes to every button
                // handler, so whichever share goes through can dismiss it.
                final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).show();
                // The array order sets the type codes passed on: QQ 1, Qzone 2, WeChat friend 3,
                // WeChat moments 4, matching the cases in getAgentShareUrl.
                int[] ids = {R.id.share_qq, R.id.share_qzone, R.id.share_wx_friend, R.id.share_wx_moments};
                for (int i = 0; i < ids.length; i++) {
                    // Copied into a final local on each pass, because the anonymous listener
                    // cannot capture the changing loop variable i.
                    final int type = i + 1;
                    view.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap starts a new request; the dialog stays open until that
                            // request's reply is handled.
                            getAgentShareUrl(dialog, type);
                        }
                    });
                }
            }
        });
    }

    /**
     * Requests a WeChat id from the server. On a reply it saves the part FastJsonUtil.getOtherData
     * extracts through SPUtils under the key SPConstant.WX_SIGN. Any exception while building or
     * sending the request is only printed.
     */
    private void GetWeixinAPPID() {
        try {
            RequestParams param = Tools.getPath("http://www.app-host.example:8002/api/base/GetWeixinAPPID_ForUserAndroid", mContext);
            XutilsUtil.GetParams(param, new XutilsUtil.MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    SPUtils.getInstance(mContext).saveOnlyParameters(SPConstant.WX_SIGN, FastJsonUtil.getOtherData(result));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void GestureVerify() {
        // The intent is started from the stored Context, so the gesture screen opens on top of the
        // page that called this from script.
        Intent intent = new Intent(mContext, GestureVerifyActivity.class);
        mContext.startActivity(intent);
    }

    // 分享到 QQ 监听器
    private class ShareListener implements IUiListener {
        /**
         * A new instance is handed to each QQ or Qzone share. Every outcome only shows a toast,
         * and the result data is ignored.
         */
        @Override
        public void onCancel() {
            ToastUtil.showToast(mContext, "分享取消");
        }

        @Override
        public void onComplete(Object arg0) {
            ToastUtil.showToast(mContext, "分享成功");
        }

        @Override
        public void onError(UiError arg0) {
            ToastUtil.showToast(mContext, "分享出错");
        }
    }

    /**
     * 获取代理返回分享url
     */
    private void getAgentShareUrl(final AlertDialog dialog, final int type) {
        // If building or sending the request throws, the stack trace is printed and nothing else
        // happens, so the dialog stays open.
        try {
            RequestParams param = Tools.getPath("", mContext);
            XutilsUtil.GetParams(param, new XutilsUtil.MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // When the reply reports failure, the server's message is toasted and the
                    // dialog is left open for another try.
                    if (FastJsonUtil.getSuccess(result)) {
                        // The link that every share target receives as its target page.
                        String webpageUrl = FastJsonUtil.getStringData(result);
                        Bundle params = null;
                        ArrayList<String> imageUrls;
                        // type is the 1-based button index from Share; a value outside 1 to 4
                        // matches no case and leaves the dialog open.
                        switch (type) {
                            case 1:
                                // QQ
                                // 检测 QQ 是否安装
                                if (App.getInstance().mTencent.isSessionValid() && App.getInstance().mTencent.getOpenId() == null) {
                                    ToastUtil.showToast(mContext, "您还未安装QQ");
                                }

                                // Title and summary come from string resources, so every share
                                // shows the same text; only targetUrl changes with each reply.
                                params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", mContext.getResources().getString(R.string.share_title));
                                params.putString("summary", mContext.getResources().getString(R.string.share_data));
                                params.putString("targetUrl", webpageUrl);
                                // The QQ share takes its image link as a single string, unlike the
                                // Qzone branch below.
                                params.putString("imageUrl", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");

                                // shareToQQ takes an Activity, which is why mContext is cast here.
                                App.getInstance().mTencent.shareToQQ((Activity) mContext, params, new ShareListener());
                                // The dialog closes right after the share is handed off; the
                                // outcome arrives later in ShareListener.
                                dialog.dismiss();
                                break;
                            case 2:
                                // QQ空间
                                if (App.getInstance().mTencent.isSessionValid() && App.getInstance().mTencent.getOpenId() == null) {
                                    ToastUtil.showToast(mContext, "您还未安装QQ");
                                }

                                params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", mContext.getResources().getString(R.string.share_title));
                                params.putString("summary", mContext.getResources().getString(R.string.share_data));
                                params.putString("targetUrl", webpageUrl);
                                imageUrls = new ArrayList<String>();
                                imageUrls.add("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
                                // The Qzone share reads imageUrl as a string list, so the single
                                // link is wrapped in one.
                                params.putStringArrayList("imageUrl", imageUrls);

                                App.getInstance().mTencent.shareToQzone((Activity) mContext, params, new ShareListener());
                                dialog.dismiss();
                                break;
                            case 3:
                                // 微信好友
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = webpageUrl;
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = mContext.getResources().getString(R.string.share_title);
                                msg.description = mContext.getResources().getString(R.string.share_data);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // The current time in milliseconds serves as the transaction tag,
                                // so two requests made in the same millisecond would carry the
                                // same tag.
                                req.transaction = String.valueOf(System.currentTimeMillis());
                                req.message = msg;
                                // WXSceneSession sends the link to a chat; the case below differs
                                // only in using WXSceneTimeline.
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                // No listener is attached and the return value is ignored, so no
                                // toast follows a WeChat share.
                                App.getInstance().wxapi.sendReq(req);
                                dialog.dismiss();
                                break;
                            case 4:
                                // 微信朋友圈
                                WXWebpageObject webpageObject = new WXWebpageObject();
                                webpageObject.webpageUrl = webpageUrl;
                                WXMediaMessage msgs = new WXMediaMessage(webpageObject);
                                msgs.title = mContext.getResources().getString(R.string.share_title);
                                msgs.description = mContext.getResources().getString(R.string.share_data);
                                SendMessageToWX.Req reqs = new SendMessageToWX.Req();
                                reqs.transaction = String.valueOf(System.currentTimeMillis());
                                reqs.message = msgs;
                                reqs.scene = SendMessageToWX.Req.WXSceneTimeline;
                                App.getInstance().wxapi.sendReq(reqs);
                                dialog.dismiss();
                                break;
                        }
                    } else {
                        ToastUtil.showToast(mContext, FastJsonUtil.getMsg(result));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
