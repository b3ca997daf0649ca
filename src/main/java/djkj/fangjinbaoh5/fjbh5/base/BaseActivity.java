/*
 * Base screen that fixes the start-up order for subclasses: super.onCreate, then their
 * setContentView, then createPresenter. Because it is declared a click listener, subclasses must
 * supply onClick.
 */
package djkj.fangjinbaoh5.fjbh5.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public abstract class BaseActivity<V, P extends BasePersenter<V>> extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        createPresenter();
    }

    protected abstract void setContentView();

    protected abstract P createPresenter();
}
