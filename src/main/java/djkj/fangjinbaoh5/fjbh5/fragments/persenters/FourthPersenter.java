/*
 * Passes initDataView and initClient calls unchanged to the view given to its constructor, so that
 * view does all the setup work. It holds that view and a Context.
 */
package djkj.fangjinbaoh5.fjbh5.fragments.persenters;

import android.content.Context;

import djkj.fangjinbaoh5.fjbh5.base.BasePersenter;
import djkj.fangjinbaoh5.fjbh5.fragments.interfaces.FourthInterface;

public class FourthPersenter extends BasePersenter<FourthInterface> {
    private FourthInterface mView;
    private Context mContext;

    public FourthPersenter(FourthInterface mView, Context mContext) {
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
