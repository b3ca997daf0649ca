/*
 * Holds a Context in a public field, which is filled by calling the AndroidtoJs method.
 */
package djkj.fangjinbaoh5.fjbh5.base;

import android.content.Context;

public class AndroidtoJs {
    public Context mcContext;

    public void AndroidtoJs(Context context) {
        this.mcContext = context;
    }
}
