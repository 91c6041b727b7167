// Stand-in for the Android Image Cropper library's CropImageActivity (not served). It shows no
// crop UI: it copies the source image to the output Uri from the options and returns that as the
// result, as a crop of the whole image would.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle != null ? (Uri) bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE") : null;
        CropImageOptions options = bundle != null ? (CropImageOptions) bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS") : null;
        Uri output = options != null && options.W != null ? options.W : source;
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            if (!output.equals(source)) {
                try (InputStream in = getContentResolver().openInputStream(source);
                     OutputStream out = getContentResolver().openOutputStream(output)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            Intent data = new Intent();
            data.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(source, output));
            setResult(RESULT_OK, data);
        } catch (Exception e) {
            // 204 is the library's error result code.
            setResult(204);
        }
        finish();
    }
}
