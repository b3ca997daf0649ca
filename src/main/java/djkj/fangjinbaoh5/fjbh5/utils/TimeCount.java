package djkj.fangjinbaoh5.fjbh5.utils;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import djkj.fangjinbaoh5.fjbh5.MainActivity;
import djkj.fangjinbaoh5.fjbh5.R;

/**
 * @packname djkj.fangjinbaoh5.fjbh5.utils
 * @classname TimeCount
 */

public class TimeCount extends CountDownTimer {
    private Button code;
    private Context context;
    public TimeCount(Context context,Button btn_code, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.code=btn_code;
        this.context=context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The click listener is set again on every tick; clicking stops the countdown and opens
        // MainActivity before it ends.
        code.setClickable(false);
        // Integer division shows whole seconds, e.g. 3500 ms left shows 3.
        code.setText("跳过"+millisUntilFinished/1000);
        code.setTextColor(context.getResources().getColor(R.color.white));
        code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                sendActivity();
            }
        });

    }

    @Override
    public void onFinish() {
        code.setText("跳过");
        code.setClickable(true);
        code.setTextColor(context.getResources().getColor(R.color.white));
        // Reaching zero opens MainActivity without a click.
        sendActivity();
    }

    private void sendActivity(){
        Intent main=new Intent(context, MainActivity.class);
        context.startActivity(main);
    }

}
