package lib.lhh.fiv.library;

/**
 * Wrapper class for references to resources owned by this module.
 */
public final class R {

    public static final class id {
        public static final int none = 0x7f0900ab;
        public static final int fitXY = 0x7f09006a;
        public static final int fitStart = 0x7f090069;
        public static final int fitCenter = 0x7f090067;
        public static final int fitEnd = 0x7f090068;
        public static final int center = 0x7f090031;
        public static final int centerInside = 0x7f090034;
        public static final int centerCrop = 0x7f090033;
        public static final int focusCrop = 0x7f090070;
    }

    public static final class attr {
        public static final int fadeDuration = 0x7f04008e;
        public static final int viewAspectRatio = 0x7f0401cb;
        public static final int progressBarImage = 0x7f040136;
        public static final int progressBarImageScaleType = 0x7f040137;
        public static final int progressBarAutoRotateInterval = 0x7f040135;
        public static final int retryImage = 0x7f040140;
        public static final int retryImageScaleType = 0x7f040141;
        public static final int actualImageScaleType = 0x7f040022;
        public static final int placeholderImage = 0x7f04012b;
        public static final int placeholderImageScaleType = 0x7f04012c;
        public static final int backgroundImage = 0x7f040033;
        public static final int overlayImage = 0x7f04011e;
        public static final int pressedStateOverlayImage = 0x7f040132;
        public static final int roundedCornerRadius = 0x7f040152;
        public static final int roundTopLeft = 0x7f04014f;
        public static final int roundTopRight = 0x7f040150;
        public static final int roundBottomRight = 0x7f04014e;
        public static final int roundBottomLeft = 0x7f04014d;
        public static final int roundAsCircle = 0x7f04014c;
        public static final int roundWithOverlayColor = 0x7f040151;
        public static final int roundingBorderWidth = 0x7f040155;
        public static final int roundingBorderColor = 0x7f040153;
        public static final int roundingBorderPadding = 0x7f040154;
        public static final int failureImage = 0x7f04008f;
        public static final int failureImageScaleType = 0x7f040090;

    }
}
