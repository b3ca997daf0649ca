/*
 * View callbacks the second presenter calls to set up data and clients.
 */
package djkj.fangjinbaoh5.fjbh5.fragments.interfaces;

public interface SecondInterface {
    void initDataView();
    void initClient();
}
