package djkj.fangjinbaoh5.fjbh5.photos.ClickZoomView.frescozoomablelib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout subclass with only the inflation constructor, so it is created from layout XML.
 */
public class CommentGalleryFW extends FrameLayout {

    public CommentGalleryFW(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
