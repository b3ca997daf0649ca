/*
 * Draws a 3x3 grid in the largest square that fits the view and turns a finger stroke into a
 * string of the cell indices it passes, in order. A touch-down resets every point and clears the
 * string. Down and move events select any normal point within a third of a cell of the finger, and
 * on lift a non-empty pattern goes to the listener. states holds each point's state, which drives
 * the colours in onDraw, and showWrong recolours the last stroke.
 */
package djkj.fangjinbaoh5.fjbh5.gestureCipher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.gestureCipher.common.Constants;

import java.util.Arrays;

/**
 * 3x3 手势图案：按触摸顺序记下经过的点（序号 0-8）组成图案，手指抬起时交给 OnPatternListener
 */
public class GesturePatternView extends View {

    public interface OnPatternListener {
        void onPatternComplete(String pattern);
    }

    /**
     * Indexed row by row, so index 5 is row 1, column 2.
     */
    private final int[] states = new int[9];
    /**
     * Each index is a single digit from 0 to 8, so onDraw recovers it with char minus '0'.
     */
    private final StringBuilder pattern = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;

    public GesturePatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /**
     * 把刚画的点标为错误，直到下一次绘制开始
     */
    public void showWrong() {
        for (int i = 0; i < states.length; i++) {
            if (states[i] == Constants.POINT_STATE_SELECTED) {
                states[i] = Constants.POINT_STATE_WRONG;
            }
        }
        invalidate();
    }

    /**
     * On a 300x450 view, the smaller side is 300, which gives a 100 px cell.
     */
    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        return cell() * (index % 3 + 0.5f);
    }

    /**
     * With 100 px cells, index 5 sits at x = 100 * 2.5 = 250 and y = 100 * 1.5 = 150.
     */
    private float centerY(int index) {
        return cell() * (index / 3 + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Arrays.fill(states, Constants.POINT_STATE_NORMAL);
                pattern.setLength(0);
                // 按下处的点也算，接着按移动处理
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < states.length; i++) {
                    // Only normal points can be picked, so an index appears at most once per
                    // pattern. The hit radius of cell/3 (about 33 px on a 100 px cell) is wider
                    // than the drawn dot of cell/6.
                    if (states[i] == Constants.POINT_STATE_NORMAL
                            && Math.hypot(event.getX() - centerX(i), event.getY() - centerY(i)) < cell() / 3) {
                        states[i] = Constants.POINT_STATE_SELECTED;
                        pattern.append(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap that hits no point gives an empty pattern and is not reported.
                if (pattern.length() > 0 && listener != null) {
                    listener.onPatternComplete(pattern.toString());
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines are drawn before the dots, so the dots cover the line ends. Each segment takes the
        // colour of its end point, so it turns red after showWrong.
        for (int i = 1; i < pattern.length(); i++) {
            int from = pattern.charAt(i - 1) - '0';
            int to = pattern.charAt(i) - '0';
            paint.setColor(colorOf(states[to]));
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
        for (int i = 0; i < states.length; i++) {
            paint.setColor(colorOf(states[i]));
            canvas.drawCircle(centerX(i), centerY(i), cell() / 6, paint);
        }
    }

    private int colorOf(int state) {
        switch (state) {
            case Constants.POINT_STATE_SELECTED:
                return getResources().getColor(R.color.orange);
            case Constants.POINT_STATE_WRONG:
                return Color.RED;
            default:
                return getResources().getColor(R.color.gray_light);
        }
    }
}
