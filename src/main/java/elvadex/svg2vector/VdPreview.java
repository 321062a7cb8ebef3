package elvadex.svg2vector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.caverock.androidsvg.SVG;

import elvadex.vector2svg.Vector2Svg;

/**
 * Draws vector drawable XML into a bitmap, through its SVG form and androidsvg.
 */
public class VdPreview {

    public static class TargetSize {
        private final int width;

        private TargetSize(int width) {
            this.width = width;
        }

        public static TargetSize createSizeFromWidth(int width) {
            return new TargetSize(width);
        }
    }

    /**
     * A bitmap of the target width, its height by the viewport's ratio; null when the XML can't be
     * drawn, with the reason appended to errorLog when one is given.
     */
    public static Bitmap getPreviewFromVectorXml(TargetSize targetSize, String xml, StringBuilder errorLog) {
        try {
            SVG svg = SVG.getFromString(Vector2Svg.parse(xml));
            RectF viewBox = svg.getDocumentViewBox();
            int width = targetSize.width;
            int height = Math.max(1, Math.round(width * viewBox.height() / viewBox.width()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            svg.renderToCanvas(new Canvas(bitmap), new RectF(0, 0, width, height));
            return bitmap;
        } catch (Exception e) {
            if (errorLog != null) {
                errorLog.append(e.getMessage());
            }
            return null;
        }
    }
}
