// Stand-in for the Android Image Cropper library's CropImageActivity (not served). It shows no
// crop UI: it crops the source image about its centre to the options' aspect ratio, fits it inside
// the requested size, writes it as JPEG to the output Uri and returns that as the result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                image = BitmapFactory.decodeStream(in);
            }
            int width = image.getWidth(), height = image.getHeight();
            if (options != null && options.C) {
                // The widest (or tallest) centred part with the ratio D:E.
                width = Math.min(width, height * options.D / options.E);
                height = Math.min(height, width * options.E / options.D);
            }
            image = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            if (options != null && options.b0 != CropImageView.RequestSizeOptions.NONE && options.Z > 0 && options.a0 > 0
                    && (width > options.Z || height > options.a0)) {
                float scale = Math.min((float) options.Z / width, (float) options.a0 / height);
                image = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, out);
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
