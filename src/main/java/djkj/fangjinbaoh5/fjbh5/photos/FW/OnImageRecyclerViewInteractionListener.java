/*
 * Callback through which an image list hands one chosen ImageItem onward.
 */
package djkj.fangjinbaoh5.fjbh5.photos.FW;

import djkj.fangjinbaoh5.fjbh5.photos.FW.models.ImageItem;

public interface OnImageRecyclerViewInteractionListener {
    void onImageItemInteraction(ImageItem item);
}
