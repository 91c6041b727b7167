/*
 * Blurs a bitmap in place with the RenderScript blur intrinsic and returns the same bitmap object.
 * An input allocation wraps the bitmap, the intrinsic writes into a second allocation of the same
 * type, and the result is copied back over the source pixels. The finally block releases the
 * context and every allocation or script that was created, even when a step throws.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur {

    /**
     * The radius must lie in the range the blur intrinsic accepts, above 0 and up to 25, or
     * setRadius throws a RenderScript exception. The script is built for 4-byte RGBA pixels
     * (U8_4), so the bitmap's layout must match that element.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;

        try {
            rs = RenderScript.create(context);

            rs.setMessageHandler(new RenderScript.RSMessageHandler());

            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // Taking the input's type gives the output the same size and element, so copyTo at the
            // end fits the bitmap exactly.
            output = Allocation.createTyped(rs, input.getType());

            // Load up an instance of the specific script that we want to use.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);

            // Set the blur radius
            blur.setRadius(radius);

            // Start the ScriptIntrinisicBlur
            blur.forEach(output);

            // The caller's bitmap is overwritten, so the returned value is the argument itself,
            // not a new bitmap.
            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                // From API 23 on, releaseAllContexts tears down every RenderScript context in the
                // process, not only rs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RenderScript.releaseAllContexts();
                } else {
                    rs.destroy();
                }
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }

        return bitmap;
    }

}
