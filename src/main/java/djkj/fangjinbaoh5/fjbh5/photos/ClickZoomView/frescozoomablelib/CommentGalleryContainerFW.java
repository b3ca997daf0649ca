/*
 * Wraps a list of image URL strings in a Serializable holder; the constructor and setter keep the
 * given list itself, not a copy.
 */
package djkj.fangjinbaoh5.fjbh5.photos.ClickZoomView.frescozoomablelib;

import java.io.Serializable;
import java.util.List;

public class CommentGalleryContainerFW implements Serializable {
    private List<String> mImgUrl;

    public CommentGalleryContainerFW(List<String> url) {
        mImgUrl = url;
    }

    public void setImageUrl(List<String> url) {
        mImgUrl = url;
    }

    public List<String> getImageUrl() {
        return mImgUrl;
    }
}
