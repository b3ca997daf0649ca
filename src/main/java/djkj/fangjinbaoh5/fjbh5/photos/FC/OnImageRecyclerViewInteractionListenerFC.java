/*
 * Callback contract: implementers receive the ImageItemFC tied to an image list interaction.
 */
package djkj.fangjinbaoh5.fjbh5.photos.FC;

import djkj.fangjinbaoh5.fjbh5.photos.FC.models.ImageItemFC;

public interface OnImageRecyclerViewInteractionListenerFC {
    void onImageItemInteraction(ImageItemFC imageItem);
}
