package djkj.fangjinbaoh5.fjbh5.photos.FW.models;

/**
 * Empty model class with no fields or methods.
 */
public class ImageItem {
}
