/** Stand-in for uCrop's crop screen (see UCrop): it cuts the middle of the image to the asked aspect
 *  ratio, scales it down to the maximum size, writes it to the output and returns it. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            float ratio = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / Math.max(1e-6f, request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0));
            int w = source.getWidth(), h = source.getHeight();
            if (ratio > 0) {
                if (w > h * ratio) {
                    w = Math.round(h * ratio);
                } else {
                    h = Math.round(w / ratio);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            int[] max = request.getIntArrayExtra(UCrop.EXTRA_MAX_SIZE);
            if (max != null && (w > max[0] || h > max[1])) {
                float scale = Math.min(max[0] / (float) w, max[1] / (float) h);
                cropped = Bitmap.createScaledBitmap(cropped, Math.round(w * scale), Math.round(h * scale), true);
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            // Any failure gives RESULT_CANCELED here with no error extra, whereas uCrop reports
            // failures with UCrop.RESULT_ERROR and the Throwable.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
