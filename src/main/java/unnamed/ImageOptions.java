/*
 * The drawable resource for the default image; the tests expect it as the placeholder.
 */
package unnamed;

import com.branevan.page_mksj.R;

public class ImageOptions {
    public static final int defaultImage = R.drawable.default_image;
}
