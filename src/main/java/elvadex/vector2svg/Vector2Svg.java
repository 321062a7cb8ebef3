/*
 * Converts Android vector drawable XML into SVG text, and the preview code above draws that text
 * into a bitmap. parse checks the root and its viewport, writes the svg header and an opacity
 * group, then hands the root to children. children walks the tree depth first, nesting an SVG
 * group for each group element and writing each path through paint, number and escape. Numbers
 * come from attributes via number, so a missing attribute takes the caller's default and an
 * unparsable one throws out of parse.
 */
package elvadex.vector2svg;

import static elvadex.svg2vector.Svg2Vector.fmt;

import elvadex.svg2vector.Svg2Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Turns an Android vector drawable into SVG text: the viewport, groups with their
 * translation, scale, rotation and pivot, and paths with their fill and stroke.
 */
public class Vector2Svg {

    /**
     * Throws when the XML is not a vector drawable.
     */
    public static String parse(String xml) throws Exception {
        Element vector = Svg2Vector.parseXml(xml).getDocumentElement();
        // Only a root named exactly vector is accepted; any other root, such as svg, throws before
        // output is started.
        if (!"vector".equals(vector.getTagName())) {
            throw new IllegalArgumentException("Not a vector drawable: <" + vector.getTagName() + ">");
        }
        float viewportWidth = number(vector, "android:viewportWidth", 0);
        float viewportHeight = number(vector, "android:viewportHeight", 0);
        // A missing viewport reads as 0 here and is refused, along with negative sizes, so the
        // viewBox always has a positive width and height to divide by.
        if (viewportWidth <= 0 || viewportHeight <= 0) {
            throw new IllegalArgumentException("The vector drawable has no viewport");
        }
        // The drawing fills whatever size it is drawn at, keeping the viewport's ratio.
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"100%\" height=\"100%\"")
                .append(" viewBox=\"0 0 ").append(fmt(viewportWidth)).append(' ').append(fmt(viewportHeight)).append("\">\n");
        // The drawable's alpha (default 1) becomes one opacity on a group wrapping all content, so
        // it applies to everything drawn inside.
        svg.append("<g opacity=\"").append(fmt(number(vector, "android:alpha", 1))).append("\">\n");
        children(vector, svg);
        return svg.append("</g>\n</svg>\n").toString();
    }

    /**
     * Text, comment and other non-element nodes are skipped, and so is any element that is neither
     * group nor path; a group's own children are written through a recursive call inside its SVG
     * group.
     */
    private static void children(Element parent, StringBuilder svg) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) continue;
            Element element = (Element) node;
            if ("group".equals(element.getTagName())) {
                // A group scales and rotates about its pivot, then moves by its translation.
                float pivotX = number(element, "android:pivotX", 0), pivotY = number(element, "android:pivotY", 0);
                // SVG applies the rightmost transform first. With pivot (12,12) and rotation 90,
                // the point (12,0) becomes (0,-12), then rotates to (12,0), then moves to (24,12).
                // The top middle thus lands on the right middle, and translateX and translateY are
                // then added on top.
                svg.append("<g transform=\"translate(")
                        .append(fmt(number(element, "android:translateX", 0) + pivotX)).append(' ')
                        .append(fmt(number(element, "android:translateY", 0) + pivotY)).append(") rotate(")
                        .append(fmt(number(element, "android:rotation", 0))).append(") scale(")
                        .append(fmt(number(element, "android:scaleX", 1))).append(' ')
                        .append(fmt(number(element, "android:scaleY", 1))).append(") translate(")
                        .append(fmt(-pivotX)).append(' ').append(fmt(-pivotY)).append(")\">\n");
                children(element, svg);
                svg.append("</g>\n");
            } else if ("path".equals(element.getTagName())) {
                // A missing pathData gives an empty d attribute, because getAttribute returns an
                // empty string for an absent attribute.
                svg.append("<path d=\"").append(escape(element.getAttribute("android:pathData"))).append('"');
                paint(svg, "fill", element.getAttribute("android:fillColor"), number(element, "android:fillAlpha", 1));
                paint(svg, "stroke", element.getAttribute("android:strokeColor"), number(element, "android:strokeAlpha", 1));
                // Without strokeWidth the width is 0, so a stroke colour alone draws no visible
                // outline.
                svg.append(" stroke-width=\"").append(fmt(number(element, "android:strokeWidth", 0))).append('"');
                // Only the exact value evenOdd switches the rule; anything else keeps SVG's
                // default nonzero rule.
                if ("evenOdd".equals(element.getAttribute("android:fillType"))) {
                    svg.append(" fill-rule=\"evenodd\"");
                }
                svg.append("/>\n");
            }
        }
    }

    /**
     * Writes a colour (#RGB, #ARGB, #RRGGBB or #AARRGGBB) as an SVG colour and opacity; no
     * colour paints nothing.
     */
    private static void paint(StringBuilder svg, String name, String color, float alpha) {
        // An absent colour attribute reads as an empty string and becomes none, and its alpha is
        // ignored.
        if (color.isEmpty()) {
            svg.append(' ').append(name).append("=\"none\"");
            return;
        }
        String hex = "000000";
        int colorAlpha = 255;
        // Black at full colour alpha is kept for any form matched by neither branch below. The
        // only other named colour handled is white.
        if (color.equals("@android:color/white")) {
            hex = "FFFFFF";
        } else if (color.matches("#[0-9a-fA-F]{3,4}")) {
            StringBuilder doubled = new StringBuilder();
            for (char c : color.substring(1).toCharArray()) doubled.append(c).append(c);
            color = "#" + doubled;
        }
        if (color.matches("#[0-9a-fA-F]{6}")) {
            hex = color.substring(1);
        } else if (color.matches("#[0-9a-fA-F]{8}")) {
            // The first two digits are the colour's own alpha. For #88FF0000 that is 136, giving
            // hex FF0000 and opacity fillAlpha × 136 / 255, about 0.53 when fillAlpha is 1.
            colorAlpha = Integer.parseInt(color.substring(1, 3), 16);
            hex = color.substring(3);
        }
        svg.append(' ').append(name).append("=\"#").append(hex).append('"')
                .append(' ').append(name).append("-opacity=\"").append(fmt(alpha * colorAlpha / 255f)).append('"');
    }

    /**
     * The attribute's number (a "dp" after it is dropped), or the default when it is missing.
     */
    private static float number(Element element, String name, float defaultValue) {
        // Removing dp lets "24dp" read as 24. A value that is still not a number, such as "auto",
        // throws NumberFormatException out of parse.
        String value = element.getAttribute(name).replace("dp", "").trim();
        return value.isEmpty() ? defaultValue : Float.parseFloat(value);
    }


    private static String escape(String text) {
        // The ampersand is replaced first so that the entities added by the later replacements are
        // not escaped a second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
