/*
 * Empty presenter base type on which the base screen and fragment are parameterised.
 */
package djkj.fangjinbaoh5.fjbh5.base;

public class BasePersenter<V> {
}
