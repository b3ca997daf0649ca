/*
 * Forwards each setup call to the view given at construction. It adds no logic, so the call order
 * is decided by MainActivity.onCreate.
 */
package djkj.fangjinbaoh5.fjbh5;

import android.content.Context;

import djkj.fangjinbaoh5.fjbh5.base.BasePersenter;

public class MainPersenter extends BasePersenter<MainInterface> {

    private MainInterface mView;
    private Context mContext;

    public MainPersenter(MainInterface mView, Context mContext) {

        this.mView = mView;
        this.mContext = mContext;
    }

    public void initFragments() {
        mView.initFragments();
    }

    public void initDataView() {
        mView.initDataView();
    }

    public void initListener() {
        mView.initListener();
    }

}
