/*
 * Receives callbacks from the WeChat open SDK and turns a successful authorisation into the app's
 * login flow. onCreate hands the launching intent to the shared IWXAPI held by App, which
 * dispatches it to onReq or onResp on this activity. onResp takes the authorisation code from a
 * successful SendAuth response and starts MainActivity with it. Other outcomes are only logged,
 * and the activity finishes after every response.
 */
package djkj.fangjinbaoh5.fjbh5.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import djkj.fangjinbaoh5.fjbh5.MainActivity;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.utils.L;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{
    private IWXAPI api;
    /**
     * Starts true and is cleared on the first successful auth response, so MainActivity is started
     * at most once per instance even if onResp runs again.
     */
    private boolean isSend =true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the IWXAPI instance kept by App rather than creating one, so that field must be
        // non-null before this activity opens.
        api = App.getInstance().wxapi;

        api.handleIntent(getIntent(),this);

        // Calling handleIntent here dispatches the same intent a second time and logs its boolean
        // result. The isSend flag keeps a repeated success from launching MainActivity twice.
        Log.i("TAG", "savedInstanceState sacvsa"+api.handleIntent(getIntent(),this));

    }

    @Override
    public void onReq(BaseReq baseReq) {
        L.i("TAG","savedInstanceState--baseReq--"+baseReq);
    }

    @Override
    public void onResp(BaseResp resp) {
        L.i("WXLogin", " resp : "+resp);
        // Only ERR_OK with a SendAuth.Resp leads anywhere. ERR_COMM does nothing, cancel, denial
        // and unknown codes are only logged, and every case then falls through to finish().
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:

                if (resp instanceof SendAuth.Resp){
                    SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                    final String code = resp1.code;


                    if(isSend){
                        Log.i("WXLogin", " code  : "+code);

                        isSend = false;
                        Intent intent = new Intent(this,MainActivity.class);

                        // The auth code travels under the key "code", so the receiving activity
                        // must read it with that exact name.
                        intent.putExtra("code",code);

                        startActivity(intent);
                    }

                }

                break;
            case BaseResp.ErrCode.ERR_COMM:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.i("WXLogin", "savedInstanceState 发送取消ERR_USER_CANCEL");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.i("WXLogin", "savedInstanceState 发送取消ERR_AUTH_DENIEDERR_AUTH_DENIEDERR_AUTH_DENIED");
                break;
            default:
                Log.i("WXLogin", "发送返回 resp.errStr = "+resp.errStr+", resp.errCode = "+resp.errCode);
                break;
        }

        // 关闭Activity

        finish();


    }

}
