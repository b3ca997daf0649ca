/*
 * Shows a centred toast built from the transient_notification layout, with its txtToast text set
 * from either a String or an Integer string resource id; any other type leaves the text as the
 * layout defines it. The private constructor builds the toast and shows it at once, and showToast
 * then sets the short duration on it through the static field, which always refers to the toast
 * created last.
 */
package djkj.fangjinbaoh5.fjbh5.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import djkj.fangjinbaoh5.fjbh5.R;

public class ToastUtil{
     private static  Toast toast=null;
      private TextView txtContent;

    /***
     * @describe 私有化
     *
     */
    private ToastUtil(Context context, Object msg) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = inflater.inflate(R.layout.transient_notification, null);
        txtContent = mLayout.findViewById(R.id.txtToast);
        if(msg instanceof String){
            txtContent.setText((String)msg);
        }else if(msg instanceof Integer){
            // An Integer goes to setText(int), so it must be a string resource id, not a number to
            // print.
            txtContent.setText((Integer)msg);
        }
       toast = new Toast(context);
        toast.setView(mLayout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
    /**
     * 可以接受string类型的参数也可以接受int类型地资源id
     * @param context
     * @param msg
     */
    public static ToastUtil showToast(Context context, Object msg) {
        ToastUtil toastUtil=new ToastUtil(context,msg);
        // Goes through the static field, which the constructor has just set to the toast it built.
        toast.setDuration(Toast.LENGTH_SHORT);
        return toastUtil;
    }

}
