// Stand-in for the Android Image Cropper library's CropImageView (not served): only the nested
// types ThemeActivity uses.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    public enum RequestSizeOptions {
        NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }

    /** The result of a crop; b is the saved image's Uri. */
    public static class CropResult {
        public final Uri a;
        public final Uri b;

        public CropResult(Uri originalUri, Uri uri) {
            this.a = originalUri;
            this.b = uri;
        }
    }
}
