/*
 * Passes initDataView and initClient calls unchanged to the view given to its constructor, so that
 * view does all the setup work. It holds that view and a Context.
 */
package djkj.fangjinbaoh5.fjbh5.fragments.persenters;

import android.content.Context;

import djkj.fangjinbaoh5.fjbh5.base.BasePersenter;
import djkj.fangjinbaoh5.fjbh5.fragments.interfaces.ThirdInterface;

public class ThirdPersenter extends BasePersenter<ThirdInterface> {
    private ThirdInterface mView;
    private Context mContext;

    public ThirdPersenter(ThirdInterface mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    public void initDataView(){
        mView.initDataView();
    }

    public void initClient(){
        mView.initClient();
    }

}
