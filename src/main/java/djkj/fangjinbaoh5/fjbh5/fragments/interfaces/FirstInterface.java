/*
 * View callbacks the first presenter calls to set up data and clients.
 */
package djkj.fangjinbaoh5.fjbh5.fragments.interfaces;

public interface FirstInterface {
    void initDataView();
    void initClient();
}
