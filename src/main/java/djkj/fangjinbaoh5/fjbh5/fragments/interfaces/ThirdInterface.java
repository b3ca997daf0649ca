/*
 * View callbacks the third presenter calls to set up data and clients.
 */
package djkj.fangjinbaoh5.fjbh5.fragments.interfaces;

public interface ThirdInterface {
    void initDataView();
    void initClient();
}
