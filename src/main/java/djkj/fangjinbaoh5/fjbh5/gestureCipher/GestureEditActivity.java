/*
 * Screen for setting a gesture password with GesturePatternView. The first completed pattern is
 * held. A second, matching pattern is saved under SPConstant.GESTURE and returned to the caller. A
 * mismatch drops the first pattern so the pair is drawn again.
 */
package djkj.fangjinbaoh5.fjbh5.gestureCipher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.utils.SPConstant;
import djkj.fangjinbaoh5.fjbh5.utils.SPUtils;
import djkj.fangjinbaoh5.fjbh5.utils.ToastUtil;

/**
 * 设置手势密码：绘制两次，一致则保存并以结果码 4 返回 mFirstPassword
 */
public class GestureEditActivity extends AppCompatActivity implements GesturePatternView.OnPatternListener {
    private TextView textTip;
    /**
     * Null means the next pattern is the first of a pair.
     */
    private String mFirstPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_gesture_edit);
        textTip = findViewById(R.id.text_tip);
        ((GesturePatternView) findViewById(R.id.gesture_pattern)).setOnPatternListener(this);
    }

    @Override
    public void onPatternComplete(String pattern) {
        if (mFirstPassword == null) {
            mFirstPassword = pattern;
            textTip.setText("请再次绘制解锁图案");
        } else if (mFirstPassword.equals(pattern)) {
            // Saving comes before setResult, so the pattern is stored even if the caller ignores
            // the result.
            SPUtils.getInstance(this).saveOnlyParameters(SPConstant.GESTURE, pattern);
            Intent data = new Intent();
            data.putExtra("mFirstPassword", pattern);
            setResult(4, data);
            finish();
        } else {
            // Resetting to null makes the next stroke a new first entry. For example, 012 then 048
            // clears the pair, and a following 036 is then asked for again.
            mFirstPassword = null;
            textTip.setText("绘制解锁图案");
            ToastUtil.showToast(this, "与上一次绘制不一致，请重新设置");
        }
    }
}
