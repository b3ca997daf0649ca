/*
 * Callback through which a folder list hands one chosen FolderItem onward.
 */
package djkj.fangjinbaoh5.fjbh5.photos.FW;

import djkj.fangjinbaoh5.fjbh5.photos.FW.models.FolderItem;

public interface OnFolderRecyclerViewInteractionListener {
    void onFolderItemInteraction(FolderItem item);
}
