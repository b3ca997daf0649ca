/*
 * Int codes 0 to 2 for the states a gesture-pattern point can take.
 */
package djkj.fangjinbaoh5.fjbh5.gestureCipher.common;

public class Constants {
	/**
	 * 点-状态值-普通
	 */
	public static final int POINT_STATE_NORMAL = 0;
	/**
	 * 点-状态值-选中
	 */
	public static final int POINT_STATE_SELECTED = 1;
	/**
	 * 点-状态值-错误
	 */
	public static final int POINT_STATE_WRONG = 2;
}
