package djkj.fangjinbaoh5.fjbh5.photos.FC.models;

/**
 * Empty model class with no fields or methods.
 */
public class FolderItemFC {
}
