/*
 * ViewPager whose swipe paging can be switched off. With scroll false, both touch hooks return
 * false without passing the event to the pager, so pages change only through code.
 */
package djkj.fangjinbaoh5.fjbh5.customize;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * setScroll(false) 后不能滑动切换页面，只能由 setCurrentItem 切换
 */
public class NoScrollViewPager extends ViewPager {
    private boolean scroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so the pager never sees the event while scroll is off.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
