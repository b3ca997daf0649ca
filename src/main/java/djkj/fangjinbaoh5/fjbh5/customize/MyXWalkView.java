/*
 * An XWalkView that ignores the back key while one of four fixed pages is recorded as current. The
 * current address must be supplied through setUrls. Until that happens url is null, and every key
 * goes to the normal XWalkView handling.
 */
package djkj.fangjinbaoh5.fjbh5.customize;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import org.xwalk.core.XWalkView;

public class MyXWalkView extends XWalkView {

    public MyXWalkView(Context context) {
        super(context);
    }

    /**
     * Set only through setUrls; navigation inside the view does not update it.
     */
    private String url;

    public MyXWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyXWalkView(Context context, Activity activity) {
        super(context, activity);
    }

    public void setUrls(String url) {
        this.url = url;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (url != null) {
            // This is plain string equality, so any extra query or trailing slash gives no match.
            // For example, the home index address with "?a=1" appended still lets the back key
            // through.
            if (url.equals("http://www.app-host.example:8002/App/Home/index")
                    || url.equals("http://www.app-host.example:8002/App/HouseInfo/GetLeaseList")
                    || url.equals("http://www.app-host.example:8002/App/Form/Entrustment")
                    || url.equals("http://www.app-host.example:8002/App/MyList/MyList")) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    // Skipping super means the view's own back handling never runs, and false
                    // reports the key as unhandled to whatever dispatched it. Other keys on these
                    // pages still reach super.
                    return false;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

}
