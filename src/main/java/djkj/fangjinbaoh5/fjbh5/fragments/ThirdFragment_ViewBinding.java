/*
 * Fills ThirdFragment's walk_third from the inflated view tree and clears it on unbind. A second
 * unbind throws IllegalStateException because target has already been set to null.
 */
package djkj.fangjinbaoh5.fjbh5.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import djkj.fangjinbaoh5.fjbh5.R;

import org.xwalk.core.XWalkView;

public class ThirdFragment_ViewBinding<T extends ThirdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ThirdFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.walk_third = Utils.findRequiredViewAsType(source, R.id.fm_walk_third, "field 'walk_third'", XWalkView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walk_third = null;

    this.target = null;
  }
}
