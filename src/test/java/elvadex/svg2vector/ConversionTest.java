/*
 * Feeds small SVG documents to Svg2Vector.parseSvgToXml and checks fragments of the vector
 * drawable XML it returns and the warnings it appends. It then feeds vector XML to
 * Vector2Svg.parse and checks the SVG that comes back. Most cases wrap a body in a 24px square svg
 * root through convert, whose one-argument form also asserts that nothing was warned, so a new
 * warning for those inputs fails the test. The expected strings include exact line breaks and
 * indents, so any change to the output layout breaks them.
 */
package elvadex.svg2vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import elvadex.vector2svg.Vector2Svg;

import org.junit.Test;

/**
 * The rules of the SVG to vector drawable converter, and of the way back used for drawing.
 */
public class ConversionTest {

    private static String convert(String body, StringBuilder warnings) throws Exception {
        // This root has width and height but no viewBox; the size rules are tested with their own
        // roots below.
        return Svg2Vector.parseSvgToXml("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24px\" height=\"24px\">" + body + "</svg>", warnings);
    }

    private static String convert(String body) throws Exception {
        StringBuilder warnings = new StringBuilder();
        String xml = convert(body, warnings);
        assertEquals("", warnings.toString());
        return xml;
    }

    @Test
    public void shapesBecomePathData() throws Exception {
        assertTrue(convert("<rect x=\"1\" y=\"2\" width=\"10\" height=\"5\"/>").contains("android:pathData=\"M1,2 h10 v5 h-10 Z\""));
        assertTrue(convert("<rect width=\"10\" height=\"6\" rx=\"2\"/>").contains(
                "android:pathData=\"M2,0 h6 a2,2 0 0 1 2,2 v2 a2,2 0 0 1 -2,2 h-6 a2,2 0 0 1 -2,-2 v-2 a2,2 0 0 1 2,-2 Z\""));
        assertTrue(convert("<circle cx=\"12\" cy=\"12\" r=\"5\"/>").contains("android:pathData=\"M7,12 a5,5 0 1,0 10,0 a5,5 0 1,0 -10,0 Z\""));
        assertTrue(convert("<ellipse cx=\"12\" cy=\"12\" rx=\"6\" ry=\"3\"/>").contains("android:pathData=\"M6,12 a6,3 0 1,0 12,0 a6,3 0 1,0 -12,0 Z\""));
        assertTrue(convert("<line x1=\"1\" y1=\"2\" x2=\"3.5\" y2=\"4\"/>").contains("android:pathData=\"M1,2 L3.5,4\""));
        assertTrue(convert("<polyline points=\"1,1 5,1 5,5\"/>").contains("android:pathData=\"M1,1 L5,1 L5,5\""));
        assertTrue(convert("<polygon points=\"1 1, 5 1, 5 5\"/>").contains("android:pathData=\"M1,1 L5,1 L5,5 Z\""));
        assertTrue(convert("<path d=\"M1 1\n  L4 4z\"/>").contains("android:pathData=\"M1 1 L4 4z\""));
        assertFalse(convert("<circle cx=\"12\" cy=\"12\" r=\"0\"/>").contains("<path"));
    }

    @Test
    public void transformsBecomeNestedGroupsInTheirOrder() throws Exception {
        String xml = convert("<g transform=\"translate(10,20) scale(2) rotate(45 5 6)\"><path d=\"M0,0 L1,1\"/></g>");
        int translate = xml.indexOf("android:translateX=\"10\"\n        android:translateY=\"20\">");
        int scale = xml.indexOf("android:scaleX=\"2\"\n            android:scaleY=\"2\">");
        int rotate = xml.indexOf("android:rotation=\"45\"\n                android:pivotX=\"5\"\n                android:pivotY=\"6\">");
        assertTrue(xml, translate > 0 && scale > translate && rotate > scale);
        assertTrue(xml, xml.contains("\n                <path\n"));
        assertEquals(3, xml.split("</group>").length - 1);

        StringBuilder warnings = new StringBuilder();
        String skewed = convert("<path transform=\"matrix(1 0 0 1 5 5)\" d=\"M0,0 L1,1\"/>", warnings);
        assertEquals("Skipped the transform matrix(1 0 0 1 5 5)\n", warnings.toString());
        assertFalse(skewed.contains("<group"));
    }

    @Test
    public void paintIsInheritedAndStyleWins() throws Exception {
        String xml = convert("<g fill=\"red\" stroke=\"rgb(0,128,255)\" stroke-width=\"2\" opacity=\"0.5\">"
                + "<path d=\"M1,1\" style=\"fill: #00f; fill-opacity: 0.5\"/>"
                + "<path d=\"M2,2\" fill-rule=\"evenodd\" stroke=\"none\"/></g>"
                + "<path d=\"M3,3\" fill=\"none\" stroke=\"#abc\" stroke-opacity=\"0.4\" stroke-width=\"3px\"/>"
                + "<path d=\"M4,4\" fill=\"rgb(100%, 0%, 50%)\"/>");
        assertTrue(xml, xml.contains("android:fillColor=\"#0000FF\"\n        android:fillAlpha=\"0.25\"\n"
                + "        android:strokeColor=\"#0080FF\"\n        android:strokeWidth=\"2\"\n        android:strokeAlpha=\"0.5\"\n"
                + "        android:pathData=\"M1,1\""));
        assertTrue(xml, xml.contains("android:fillColor=\"#FF0000\"\n        android:fillAlpha=\"0.5\"\n"
                + "        android:fillType=\"evenOdd\"\n        android:pathData=\"M2,2\""));
        assertTrue(xml, xml.contains("<path\n        android:strokeColor=\"#AABBCC\"\n        android:strokeWidth=\"3\"\n"
                + "        android:strokeAlpha=\"0.4\"\n        android:pathData=\"M3,3\""));
        assertTrue(xml, xml.contains("android:fillColor=\"#FF0080\"\n        android:pathData=\"M4,4\""));
    }

    @Test
    public void sizeComesFromWidthHeightAndViewBox() throws Exception {
        String xml = Svg2Vector.parseSvgToXml("<svg width=\"48pt\" height=\"24\" viewBox=\"10 5 96 48\"><path d=\"M0,0\"/></svg>", new StringBuilder());
        assertTrue(xml, xml.startsWith("<vector xmlns:android=\"http://schemas.android.com/apk/res/android\"\n"
                + "    android:width=\"48dp\"\n    android:height=\"24dp\"\n"
                + "    android:viewportWidth=\"96\"\n    android:viewportHeight=\"48\">\n"
                + "    <group\n        android:translateX=\"-10\"\n        android:translateY=\"-5\">\n"));
        assertTrue(Svg2Vector.parseSvgToXml("<svg width=\"100%\" viewBox=\"0 0 30 20\"/>", new StringBuilder())
                .contains("android:width=\"30dp\"\n    android:height=\"20dp\""));
        assertThrows(IllegalArgumentException.class, () -> Svg2Vector.parseSvgToXml("<svg><path d=\"M0,0\"/></svg>", new StringBuilder()));
        assertThrows(IllegalArgumentException.class, () -> Svg2Vector.parseSvgToXml("<html width=\"1\" height=\"1\"/>", new StringBuilder()));
        assertThrows(Exception.class, () -> Svg2Vector.parseSvgToXml("<svg width=", new StringBuilder()));
    }

    @Test
    public void whatIsNotConvertedIsSkippedWithALine() throws Exception {
        StringBuilder warnings = new StringBuilder();
        String xml = convert("<title>t</title><text>Hi</text><sodipodi:namedview xmlns:sodipodi=\"x\"/>"
                + "<path d=\"M1,1\" fill=\"url(#gradient)\"/>", warnings);
        assertEquals("Skipped <text>\nSkipped fill: Unsupported colour 'url(#gradient)'\n", warnings.toString());
        assertTrue(xml, xml.contains("android:fillColor=\"#000000\"\n        android:pathData=\"M1,1\""));
    }

    @Test
    public void vectorDrawablesBecomeSvgForDrawing() throws Exception {
        String svg = Vector2Svg.parse("<vector xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " android:width=\"24dp\" android:height=\"12dp\" android:viewportWidth=\"48\" android:viewportHeight=\"24\" android:alpha=\"0.5\">"
                + "<group android:translateX=\"1\" android:translateY=\"2\" android:rotation=\"90\" android:scaleX=\"2\" android:pivotX=\"3\" android:pivotY=\"4\">"
                + "<path android:pathData=\"M0,0 L4,4\" android:fillColor=\"#8F00\" android:fillAlpha=\"0.5\" android:fillType=\"evenOdd\"/></group>"
                + "<path android:pathData=\"M1,1\" android:strokeColor=\"#8000FF00\" android:strokeWidth=\"2\"/></vector>");
        assertTrue(svg, svg.startsWith("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"100%\" height=\"100%\" viewBox=\"0 0 48 24\">\n<g opacity=\"0.5\">\n"));
        assertTrue(svg, svg.contains("<g transform=\"translate(4 6) rotate(90) scale(2 1) translate(-3 -4)\">\n"));
        assertTrue(svg, svg.contains("<path d=\"M0,0 L4,4\" fill=\"#FF0000\" fill-opacity=\"0.267\" stroke=\"none\" stroke-width=\"0\" fill-rule=\"evenodd\"/>"));
        assertTrue(svg, svg.contains("<path d=\"M1,1\" fill=\"none\" stroke=\"#00FF00\" stroke-opacity=\"0.502\" stroke-width=\"2\"/>"));
        assertThrows(IllegalArgumentException.class, () -> Vector2Svg.parse("<shape/>"));
        assertThrows(IllegalArgumentException.class, () -> Vector2Svg.parse("<vector/>"));
    }
}
