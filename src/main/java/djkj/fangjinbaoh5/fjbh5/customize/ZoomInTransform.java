/*
 * A ViewPager page transformer that leaves pages unchanged and only logs the positions of pages to
 * the right of the current one.
 */
package djkj.fangjinbaoh5.fjbh5.customize;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

public class ZoomInTransform implements ViewPager.PageTransformer {// 实现PageTransformer接口

    @Override
    public void transformPage(View page, float position) {
        // ViewPager gives a position in (0,1] for a page right of the current one. For example,
        // 0.5 means the page is shifted half its width to the right.
        if (position > 0 && position <= 1) {// (0,1]
            Log.e("mViewPager", "right----position====" + position);
        }

    }
}
