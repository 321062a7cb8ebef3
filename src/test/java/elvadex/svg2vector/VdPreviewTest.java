/*
 * Renders vector XML to a bitmap through VdPreview with native graphics. A 100 px target width and
 * a 48 by 24 viewport give a 100 by 50 bitmap, so the square covering the left half of the
 * viewport paints (25,25) red and leaves (75,25) at 0, fully transparent. XML that is not a vector
 * gives null, and the reason is appended to the error log.
 */
package elvadex.svg2vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VdPreviewTest {

    @Test
    public void drawsAtTheTargetWidthWithTheViewportRatio() {
        String xml = "<vector xmlns:android=\"http://schemas.android.com/apk/res/android\" android:width=\"48dp\" android:height=\"24dp\""
                + " android:viewportWidth=\"48\" android:viewportHeight=\"24\">"
                + "<path android:fillColor=\"#FF0000\" android:pathData=\"M0,0 h24 v24 h-24 Z\"/></vector>";
        Bitmap bitmap = VdPreview.getPreviewFromVectorXml(VdPreview.TargetSize.createSizeFromWidth(100), xml, null);
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(25, 25));
        assertEquals(0, bitmap.getPixel(75, 25));
    }

    @Test
    public void whatCannotBeDrawnGivesNullAndTheReason() {
        StringBuilder errorLog = new StringBuilder();
        assertNull(VdPreview.getPreviewFromVectorXml(VdPreview.TargetSize.createSizeFromWidth(32), "<shape/>", errorLog));
        assertTrue(errorLog.toString(), errorLog.toString().contains("Not a vector drawable"));
    }
}
