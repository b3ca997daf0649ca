/*
 * View callbacks the fourth presenter calls to set up data and clients.
 */
package djkj.fangjinbaoh5.fjbh5.fragments.interfaces;

public interface FourthInterface {
    void initDataView();
    void initClient();
}
