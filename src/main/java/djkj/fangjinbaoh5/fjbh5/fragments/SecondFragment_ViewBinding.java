/*
 * Binds SecondFragment's walk_second field to the fm_walk_second view of the inflated layout and
 * clears it on unbind.
 */
package djkj.fangjinbaoh5.fjbh5.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import djkj.fangjinbaoh5.fjbh5.R;

import org.xwalk.core.XWalkView;

public class SecondFragment_ViewBinding<T extends SecondFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SecondFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.walk_second = Utils.findRequiredViewAsType(source, R.id.fm_walk_second, "field 'walk_second'", XWalkView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.walk_second = null;

        this.target = null;
    }
}
