/*
 * Passes initDataView and initClient calls unchanged to the view given to its constructor, so that
 * view does all the setup work. It holds that view and a Context.
 */
package djkj.fangjinbaoh5.fjbh5.fragments.persenters;

import android.content.Context;

import djkj.fangjinbaoh5.fjbh5.base.BasePersenter;
import djkj.fangjinbaoh5.fjbh5.fragments.interfaces.SecondInterface;

public class SecondPersenter extends BasePersenter<SecondInterface> {
    private SecondInterface mView;
    private Context mContext;

    public SecondPersenter(SecondInterface mView, Context mContext) {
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
