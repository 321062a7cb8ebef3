/*
 * Builds vector drawable XML as text from a DOM of the SVG. parseSvgToXml reads the root's size
 * and viewBox and writes the vector tag; children then walks the tree depth first. Each shape
 * becomes a path through pathData, each transform opens a nested group, and a Style cloned and
 * extended at every element carries the painting properties down the tree. Colours, lengths and
 * number lists go through color, length and numbers, and every number written goes through fmt.
 * Skipped content is reported line by line in the caller's warnings builder, while malformed XML
 * or numbers throw.
 */
package elvadex.svg2vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Converts SVG text into Android vector drawable XML: the svg element's size and viewBox; path,
 * rect, circle, ellipse, line, polyline and polygon as paths; g as group with translate, scale and
 * rotate transforms; fill, stroke, stroke-width, the opacities and fill-rule, as attributes or in
 * style, inherited from groups. Anything else is skipped with a line in the warnings.
 */
public class Svg2Vector {
    /**
     * Elements that hold only text for people; they are passed over without a warning.
     */
    private static final List<String> TEXT_ONLY = Arrays.asList("title", "desc", "metadata");
    /**
     * Leading number of a length: optional sign, digits with an optional fraction or a bare
     * fraction, and an optional exponent.
     */
    private static final Pattern NUMBER = Pattern.compile("^[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    /**
     * One transform function with its argument text, e.g. "rotate(45 12 12)".
     */
    private static final Pattern TRANSFORM = Pattern.compile("([a-zA-Z]+)\\s*\\(([^)]*)\\)");
    private static final Map<String, Integer> COLOR_NAMES = new HashMap<>();

    static {
        String[] names = {"black", "000000", "white", "FFFFFF", "red", "FF0000", "green", "008000",
                "blue", "0000FF", "yellow", "FFFF00", "cyan", "00FFFF", "aqua", "00FFFF", "magenta", "FF00FF",
                "fuchsia", "FF00FF", "gray", "808080", "grey", "808080", "silver", "C0C0C0", "maroon", "800000",
                "olive", "808000", "lime", "00FF00", "teal", "008080", "navy", "000080", "purple", "800080",
                "orange", "FFA500", "pink", "FFC0CB", "brown", "A52A2A", "gold", "FFD700"};
        for (int i = 0; i < names.length; i += 2) {
            // Each hex value gets full alpha, matching what color returns.
            COLOR_NAMES.put(names[i], 0xFF000000 | Integer.parseInt(names[i + 1], 16));
        }
    }

    /**
     * Returns the vector drawable XML of the SVG. Each part that is skipped adds a line to
     * warnings; text that is not a readable SVG throws.
     */
    public static String parseSvgToXml(String svgText, StringBuilder warnings) throws Exception {
        Element svg = parseXml(svgText).getDocumentElement();
        // The factory is not set namespace-aware, so tag names keep their prefix and a prefixed
        // root such as svg:svg fails this check.
        if (!"svg".equals(svg.getTagName())) {
            throw new IllegalArgumentException("The root element is <" + svg.getTagName() + ">, not <svg>");
        }
        // A viewBox without exactly four numbers is ignored, and the viewport falls back to width
        // and height.
        float[] viewBox = numbers(svg.getAttribute("viewBox"));
        float width = length(svg.getAttribute("width"));
        float height = length(svg.getAttribute("height"));
        // Example: width "48px" with viewBox "0 0 24 24" gives a 48dp drawable over a 24 by 24
        // viewport.
        float minX = 0, minY = 0, viewportWidth = width, viewportHeight = height;
        if (viewBox.length == 4) {
            minX = viewBox[0];
            minY = viewBox[1];
            viewportWidth = viewBox[2];
            viewportHeight = viewBox[3];
        }
        if (viewportWidth <= 0 || viewportHeight <= 0) {
            throw new IllegalArgumentException("The SVG has no size: it needs width and height or a viewBox");
        }
        // Missing or percentage sizes fall back to the viewport, so viewBox "0 0 24 24" alone
        // gives 24dp by 24dp.
        if (width <= 0) width = viewportWidth;
        if (height <= 0) height = viewportHeight;

        StringBuilder out = new StringBuilder();
        out.append("<vector xmlns:android=\"http://schemas.android.com/apk/res/android\"\n")
                .append("    android:width=\"").append(fmt(width)).append("dp\"\n")
                .append("    android:height=\"").append(fmt(height)).append("dp\"\n")
                .append("    android:viewportWidth=\"").append(fmt(viewportWidth)).append("\"\n")
                .append("    android:viewportHeight=\"").append(fmt(viewportHeight)).append("\">\n");
        // The root's own painting attributes start the inherited style.
        Style style = new Style().inherit(svg, warnings);
        // A viewBox that doesn't start at 0,0 is shifted there by a group: viewBox "-2 -2 28 28"
        // gives translateX and translateY of 2.
        if (minX != 0 || minY != 0) {
            openGroup(out, "    ", "android:translateX=\"" + fmt(-minX) + "\"", "android:translateY=\"" + fmt(-minY) + "\"");
            children(svg, style, out, "        ", warnings);
            out.append("    </group>\n");
        } else {
            children(svg, style, out, "    ", warnings);
        }
        return out.append("</vector>\n").toString();
    }

    public static Document parseXml(String text) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Turns off fetching of external DTDs named in a DOCTYPE; if the parser rejects the
            // feature, the exception is dropped.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (Exception ignored) {
            // parsers without the feature don't load DTDs anyway
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        // The string is handed over as UTF-8 bytes; malformed XML throws out of parseSvgToXml.
        return builder.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static void children(Element parent, Style style, StringBuilder out, String indent, StringBuilder warnings) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            // Text and comment nodes are passed over.
            if (!(node instanceof Element)) continue;
            Element element = (Element) node;
            String name = element.getTagName();
            // Elements of other vocabularies (editor data) and text-only elements draw nothing.
            if (name.contains(":") || TEXT_ONLY.contains(name)) continue;
            // Null marks a group. Shapes get their path data, and any other element is reported
            // and skipped together with its whole subtree.
            String pathData = null;
            if (!"g".equals(name)) {
                pathData = pathData(element);
                if (pathData == null) {
                    warnings.append("Skipped <").append(name).append(">\n");
                    continue;
                }
            }
            // The element's style is computed before its transforms are opened, and its children
            // inherit it.
            Style own = style.inherit(element, warnings);
            String inner = indent;
            List<String[]> groups = transforms(element.getAttribute("transform"), warnings);
            // Each transform gets a group nested in the previous one, with four more spaces of
            // indent.
            for (String[] group : groups) {
                openGroup(out, inner, group);
                inner += "    ";
            }
            // A group recurses into its children; a shape with an empty outline writes no path,
            // though its transform groups are still written.
            if (pathData == null) {
                children(element, own, out, inner, warnings);
            } else if (!pathData.isEmpty()) {
                own.writePath(out, inner, pathData);
            }
            // Groups are closed in reverse order, taking four spaces off the indent each time.
            for (int i = 0; i < groups.size(); i++) {
                inner = inner.substring(4);
                out.append(inner).append("</group>\n");
            }
        }
    }

    /**
     * Writes "<group", then each attribute on its own line four spaces deeper; with no attributes
     * the tag is "<group>".
     */
    private static void openGroup(StringBuilder out, String indent, String... attributes) {
        out.append(indent).append("<group");
        for (String attribute : attributes) {
            out.append('\n').append(indent).append("    ").append(attribute);
        }
        out.append(">\n");
    }

    /**
     * One group a transform, outermost first, as SVG applies a transform list.
     */
    private static List<String[]> transforms(String transform, StringBuilder warnings) {
        List<String[]> groups = new java.util.ArrayList<>();
        // Text between functions is ignored, and an empty transform gives no groups; a non-numeric
        // argument makes numbers throw, which ends the whole conversion.
        Matcher matcher = TRANSFORM.matcher(transform);
        while (matcher.find()) {
            float[] args = numbers(matcher.group(2));
            String kind = matcher.group(1);
            if ("translate".equals(kind) && args.length >= 1) {
                // translate(10) gives translateX 10 and translateY 0.
                groups.add(new String[]{"android:translateX=\"" + fmt(args[0]) + "\"",
                        "android:translateY=\"" + fmt(args.length > 1 ? args[1] : 0) + "\""});
            } else if ("scale".equals(kind) && args.length >= 1) {
                // scale(2) scales both axes by 2.
                groups.add(new String[]{"android:scaleX=\"" + fmt(args[0]) + "\"",
                        "android:scaleY=\"" + fmt(args.length > 1 ? args[1] : args[0]) + "\""});
            } else if ("rotate".equals(kind) && args.length >= 1) {
                // rotate(45) turns about 0,0; only with all three arguments, as in rotate(45 12
                // 12), is the pivot 12,12.
                groups.add(new String[]{"android:rotation=\"" + fmt(args[0]) + "\"",
                        "android:pivotX=\"" + fmt(args.length > 2 ? args[1] : 0) + "\"",
                        "android:pivotY=\"" + fmt(args.length > 2 ? args[2] : 0) + "\""});
            } else {
                // matrix, skewX, skewY and functions without arguments end up here.
                warnings.append("Skipped the transform ").append(matcher.group()).append('\n');
            }
        }
        return groups;
    }

    /**
     * The element's outline as path data, "" for a shape with nothing to draw, or null for an
     * element that isn't a shape.
     */
    private static String pathData(Element e) {
        switch (e.getTagName()) {
            case "path":
                // Runs of whitespace collapse to single spaces; a path without d gives "" and
                // draws nothing.
                return e.getAttribute("d").trim().replaceAll("\\s+", " ");
            case "rect": {
                float x = length(e.getAttribute("x")), y = length(e.getAttribute("y"));
                float w = length(e.getAttribute("width")), h = length(e.getAttribute("height"));
                // A rect without a positive width and height draws nothing.
                if (w <= 0 || h <= 0) return "";
                float rx = length(e.getAttribute("rx")), ry = length(e.getAttribute("ry"));
                // A missing corner radius copies the other one; with neither, both are 0 and the
                // plain rectangle is written.
                if (!e.hasAttribute("rx")) rx = ry;
                if (!e.hasAttribute("ry")) ry = rx;
                // Radii are clamped to half the side: rx 10 on a width of 8 becomes 4.
                rx = Math.min(rx, w / 2);
                ry = Math.min(ry, h / 2);
                if (rx <= 0 || ry <= 0) {
                    return "M" + fmt(x) + "," + fmt(y) + " h" + fmt(w) + " v" + fmt(h) + " h" + fmt(-w) + " Z";
                }
                // The outline runs clockwise from the top edge with a quarter arc at each corner.
                // Example: x 0, y 0, width 10, height 6 and rx 2 give M2,0 h6, an arc, v2, an arc,
                // h-6, an arc, v-2, an arc and Z.
                String arc = " a" + fmt(rx) + "," + fmt(ry) + " 0 0 1 ";
                return "M" + fmt(x + rx) + "," + fmt(y) + " h" + fmt(w - 2 * rx) + arc + fmt(rx) + "," + fmt(ry)
                        + " v" + fmt(h - 2 * ry) + arc + fmt(-rx) + "," + fmt(ry)
                        + " h" + fmt(2 * rx - w) + arc + fmt(-rx) + "," + fmt(-ry)
                        + " v" + fmt(2 * ry - h) + arc + fmt(rx) + "," + fmt(-ry) + " Z";
            }
            case "circle": {
                float r = length(e.getAttribute("r"));
                return ellipse(length(e.getAttribute("cx")), length(e.getAttribute("cy")), r, r);
            }
            case "ellipse":
                return ellipse(length(e.getAttribute("cx")), length(e.getAttribute("cy")),
                        length(e.getAttribute("rx")), length(e.getAttribute("ry")));
            case "line":
                // Absent coordinates count as 0.
                return "M" + fmt(length(e.getAttribute("x1"))) + "," + fmt(length(e.getAttribute("y1")))
                        + " L" + fmt(length(e.getAttribute("x2"))) + "," + fmt(length(e.getAttribute("y2")));
            case "polyline":
            case "polygon": {
                float[] points = numbers(e.getAttribute("points"));
                // Fewer than two points draw nothing, and an odd count drops the last number.
                if (points.length < 4) return "";
                StringBuilder d = new StringBuilder();
                for (int i = 0; i + 1 < points.length; i += 2) {
                    d.append(i == 0 ? "M" : " L").append(fmt(points[i])).append(',').append(fmt(points[i + 1]));
                }
                // Only a polygon is closed with Z.
                return "polygon".equals(e.getTagName()) ? d.append(" Z").toString() : d.toString();
            }
            default:
                return null;
        }
    }

    /**
     * Two half arcs from the leftmost point: cx 12, cy 12 and r 10 give M2,12 a10,10 0 1,0 20,0
     * a10,10 0 1,0 -20,0 Z.
     */
    private static String ellipse(float cx, float cy, float rx, float ry) {
        if (rx <= 0 || ry <= 0) return "";
        String arc = " a" + fmt(rx) + "," + fmt(ry) + " 0 1,0 ";
        return "M" + fmt(cx - rx) + "," + fmt(cy) + arc + fmt(2 * rx) + ",0" + arc + fmt(-2 * rx) + ",0 Z";
    }

    /**
     * Splits on runs of spaces and commas: "10, 20 30" gives 10, 20 and 30; a part that isn't a
     * number throws NumberFormatException.
     */
    static float[] numbers(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) return new float[0];
        String[] parts = trimmed.split("[\\s,]+");
        float[] result = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Float.parseFloat(parts[i]);
        }
        return result;
    }

    /**
     * The number a length starts with (a unit after it is dropped); 0 when missing or a
     * percentage.
     */
    static float length(String text) {
        // Examples: "12px" gives 12, "50%" and "" give 0, and ".5em" gives 0.5.
        Matcher matcher = NUMBER.matcher(text.trim());
        if (!matcher.find() || text.trim().endsWith("%")) return 0;
        return Float.parseFloat(matcher.group());
    }

    /**
     * A number with at most three decimals and no trailing zeros.
     */
    public static String fmt(double value) {
        // %.3f always prints three decimals, so stripping trailing zeros and then a trailing point
        // gives 1.5 for 1.5, 2 for 2.0 and 0.333 for 1/3. A tiny negative such as -0.0001 prints
        // as "-0" and is returned as 0.
        String text = String.format(Locale.US, "%.3f", value).replaceAll("0+$", "").replaceAll("\\.$", "");
        return "-0".equals(text) ? "0" : text;
    }

    /**
     * Returns the colour as 0xFFRRGGBB, or null for none; an unknown colour throws.
     */
    static Integer color(String text) {
        // The text is lowercased first, so matching ignores case; "none" and "transparent" paint
        // nothing.
        String value = text.trim().toLowerCase(Locale.US);
        if ("none".equals(value) || "transparent".equals(value)) return null;
        if (value.matches("#[0-9a-f]{3}")) {
            // The short form doubles each digit: "#abc" becomes 0xFFAABBCC.
            return 0xFF000000 | Integer.parseInt("" + value.charAt(1) + value.charAt(1) + value.charAt(2)
                    + value.charAt(2) + value.charAt(3) + value.charAt(3), 16);
        }
        if (value.matches("#[0-9a-f]{6}")) return 0xFF000000 | Integer.parseInt(value.substring(1), 16);
        Matcher rgb = Pattern.compile("rgb\\(([^)]*)\\)").matcher(value);
        if (rgb.matches()) {
            // Exactly three channels are read, and other counts fall through to the name lookup
            // and throw. "rgb(255,0,0)" shifts each channel in to give 0xFF0000, and then full
            // alpha is added.
            String[] parts = rgb.group(1).split(",");
            if (parts.length == 3) {
                int color = 0;
                for (String part : parts) {
                    float channel = length(part);
                    // Percentage channels scale by 2.55: 50% gives 127.5, rounded to 128; every
                    // channel is clamped to 0..255.
                    if (part.trim().endsWith("%")) channel = Float.parseFloat(part.trim().replace("%", "")) * 2.55f;
                    color = (color << 8) | Math.max(0, Math.min(255, Math.round(channel)));
                }
                return color | 0xFF000000;
            }
        }
        Integer named = COLOR_NAMES.get(value);
        // Style.inherit catches this exception, keeps the inherited colour and adds a warning.
        if (named == null) throw new IllegalArgumentException("Unsupported colour '" + text + "'");
        return named;
    }

    /**
     * The painting properties in force at an element.
     */
    private static class Style implements Cloneable {
        /**
         * Defaults follow SVG: black fill, no stroke, stroke width 1, full opacity and the nonzero
         * fill rule.
         */
        Integer fill = 0xFF000000;
        Integer stroke = null;
        float strokeWidth = 1;
        float fillOpacity = 1;
        float strokeOpacity = 1;
        float opacity = 1;
        boolean evenOdd = false;

        /**
         * This style with the element's own attributes and style declarations (which win) on top.
         */
        Style inherit(Element element, StringBuilder warnings) {
            Style style;
            try {
                // The copy gets the changes, so the parent's style stays as it was; the fields are
                // immutable values.
                style = (Style) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
            Map<String, String> properties = new HashMap<>();
            for (String name : new String[]{"fill", "stroke", "stroke-width", "fill-opacity", "stroke-opacity", "opacity", "fill-rule"}) {
                if (element.hasAttribute(name)) properties.put(name, element.getAttribute(name));
            }
            // Declarations in style are put after the attributes, so they override an attribute of
            // the same name; declarations with nothing before the colon are dropped.
            for (String declaration : element.getAttribute("style").split(";")) {
                int colon = declaration.indexOf(':');
                if (colon > 0) properties.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
            }
            for (Map.Entry<String, String> property : properties.entrySet()) {
                String value = property.getValue();
                // NumberFormatException is an IllegalArgumentException too, so a bad number, like
                // an unknown colour, keeps the inherited value and adds a warning.
                try {
                    switch (property.getKey()) {
                        case "fill": style.fill = color(value); break;
                        case "stroke": style.stroke = color(value); break;
                        case "stroke-width": style.strokeWidth = length(value); break;
                        case "fill-opacity": style.fillOpacity = Float.parseFloat(value); break;
                        case "stroke-opacity": style.strokeOpacity = Float.parseFloat(value); break;
                        // Opacity multiplies down the tree, so a group at 0.5 holding a path at
                        // 0.5 gives 0.25; the other properties replace the inherited value.
                        case "opacity": style.opacity = opacity * Float.parseFloat(value); break;
                        // Any value other than "evenodd", "inherit" included, sets the nonzero
                        // rule.
                        case "fill-rule": style.evenOdd = "evenodd".equals(value); break;
                    }
                } catch (IllegalArgumentException e) {
                    warnings.append("Skipped ").append(property.getKey()).append(": ").append(e.getMessage()).append('\n');
                }
            }
            return style;
        }

        void writePath(StringBuilder out, String indent, String pathData) {
            String attributes = indent + "    ";
            out.append(indent).append("<path\n");
            if (fill != null) {
                out.append(attributes).append("android:fillColor=\"").append(hex(fill)).append("\"\n");
                // Element and group opacity fold into the alpha: fill-opacity 0.5 under opacity
                // 0.5 writes fillAlpha 0.25, and full alpha is left out.
                if (fillOpacity * opacity < 1) {
                    out.append(attributes).append("android:fillAlpha=\"").append(fmt(fillOpacity * opacity)).append("\"\n");
                }
                // The fill rule is written only together with a fill.
                if (evenOdd) out.append(attributes).append("android:fillType=\"evenOdd\"\n");
            }
            // A stroke of width 0 or less is not written.
            if (stroke != null && strokeWidth > 0) {
                out.append(attributes).append("android:strokeColor=\"").append(hex(stroke)).append("\"\n")
                        .append(attributes).append("android:strokeWidth=\"").append(fmt(strokeWidth)).append("\"\n");
                if (strokeOpacity * opacity < 1) {
                    out.append(attributes).append("android:strokeAlpha=\"").append(fmt(strokeOpacity * opacity)).append("\"\n");
                }
            }
            out.append(attributes).append("android:pathData=\"").append(pathData).append("\"/>\n");
        }

        private static String hex(int color) {
            // The alpha byte is dropped, so 0xFF112233 is written as #112233; transparency comes
            // only from the alpha attributes.
            return String.format("#%06X", color & 0xFFFFFF);
        }
    }
}
