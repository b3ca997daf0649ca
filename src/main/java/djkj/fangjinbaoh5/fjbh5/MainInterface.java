/*
 * Setup steps that MainPersenter asks the screen to run.
 */
package djkj.fangjinbaoh5.fjbh5;

public interface MainInterface {

    void initDataView();

    void initFragments();

    void initListener();
}
