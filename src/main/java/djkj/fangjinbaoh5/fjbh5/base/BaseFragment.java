/*
 * Base fragment that inflates the layout named by getContentId, binds the subclass's ButterKnife
 * fields to that view, and then calls createPresenter. The binding is released in onDestroyView,
 * so bound fields must not be used once the view is gone.
 */
package djkj.fangjinbaoh5.fjbh5.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<V, P extends BasePersenter<V>> extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        createPresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getContentId();

    protected abstract P createPresenter();
}
