package defpackage;

import java.util.List;

/**
 * The images shared by the screens: MainActivity fills the list of file names under
 * assets/image, and GalleryActivity picks the index that ImageViewActivity shows.
 */
public class ImageStore {
    public static List<String> images;
    public static int selectedIndex;
}
