/*
 * Checks a drawn gesture against the one stored under SPConstant.GESTURE. A match closes the
 * screen. Any other pattern marks the stroke in red and shows a toast, and the next touch-down
 * clears the marks for another try.
 */
package djkj.fangjinbaoh5.fjbh5.gestureCipher;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.utils.SPConstant;
import djkj.fangjinbaoh5.fjbh5.utils.SPUtils;
import djkj.fangjinbaoh5.fjbh5.utils.ToastUtil;

/**
 * 验证手势密码：与保存的图案一致则关闭，否则标出错误的点，可重新绘制
 */
public class GestureVerifyActivity extends AppCompatActivity implements GesturePatternView.OnPatternListener {
    private GesturePatternView patternView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_gesture_verify);
        patternView = findViewById(R.id.gesture_pattern);
        patternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternComplete(String pattern) {
        // equals is called on the drawn pattern, which the view builds from a StringBuilder, so a
        // null stored value just fails the match.
        if (pattern.equals(SPUtils.getInstance(this).getParameter(SPConstant.GESTURE))) {
            finish();
        } else {
            patternView.showWrong();
            ToastUtil.showToast(this, "手势密码错误，请重新绘制");
        }
    }
}
