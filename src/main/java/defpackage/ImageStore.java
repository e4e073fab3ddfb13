package defpackage;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * The images shared by the screens: MainActivity fills the list of file names under
 * assets/image, and GalleryActivity picks the index that ImageViewActivity shows.
 */
public class ImageStore {
    public static List<String> images;
    public static int selectedIndex;

    /**
     * Fills the list if MainActivity has not: after the process was killed, the system recreates
     * the gallery or the viewer on its own.
     */
    public static void fill(Context context) {
        if (images != null) {
            return;
        }
        try {
            images = Arrays.asList(context.getAssets().list("image"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
