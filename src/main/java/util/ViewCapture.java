/*
 * Draws a view into a new ARGB_8888 bitmap of the view's current size. A view that is not yet laid
 * out has zero size, and createBitmap rejects a zero width or height.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Renders a laid-out view into a bitmap of its size.
 */
public class ViewCapture {

    public static Bitmap toBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
