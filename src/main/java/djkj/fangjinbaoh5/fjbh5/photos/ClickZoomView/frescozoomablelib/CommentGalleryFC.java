/*
 * FrameLayout subclass with only the Context-and-attributes constructor, so it is meant to be
 * inflated from layout XML.
 */
package djkj.fangjinbaoh5.fjbh5.photos.ClickZoomView.frescozoomablelib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommentGalleryFC extends FrameLayout {

    public CommentGalleryFC(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
