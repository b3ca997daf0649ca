/*
 * Connects FirstFragment's walk_first field to the fm_walk_first view of a given layout, and
 * clears it again. The constructor does the lookup, which fails if the view is missing or is not
 * an XWalkView. unbind may be called only once.
 */
package djkj.fangjinbaoh5.fjbh5.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import djkj.fangjinbaoh5.fjbh5.R;

import org.xwalk.core.XWalkView;

public class FirstFragment_ViewBinding<T extends FirstFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FirstFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.walk_first = Utils.findRequiredViewAsType(source, R.id.fm_walk_first, "field 'walk_first'", XWalkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walk_first = null;

    // Dropping the reference means this binding no longer holds the fragment.
    this.target = null;
  }
}
