/*
 * Callback contract: implementers receive the FolderItemFC tied to a folder list interaction.
 */
package djkj.fangjinbaoh5.fjbh5.photos.FC;

import djkj.fangjinbaoh5.fjbh5.photos.FC.models.FolderItemFC;

public interface OnFolderRecyclerViewInteractionListenerFC {
    void onFolderItemInteraction(FolderItemFC folderItem);
}
