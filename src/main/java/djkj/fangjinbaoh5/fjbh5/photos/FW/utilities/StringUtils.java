/*
 * Returns the last "/"-separated segment of a path, e.g. "x/y/z.png" gives "z.png"; null or empty
 * input gives "".
 */
package djkj.fangjinbaoh5.fjbh5.photos.FW.utilities;

public class StringUtils {

    public static String getLastPathSegment(String content) {
        String temp = "";
        if (content != null && content.length() != 0) {

            String[] separated = content.split("/");
            // Trailing empty parts are dropped by split, so "x/y/" gives "y" and "/" yields an
            // empty array.
            if (separated.length > 0) {
                temp = separated[separated.length - 1];
             }


        }
        return temp;
    }
}
