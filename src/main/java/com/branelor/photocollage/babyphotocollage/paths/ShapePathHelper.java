package com.branelor.photocollage.babyphotocollage.paths;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * PathHelper whose shape is read from a raw SVG resource: its path and polygon elements, fitted
 * from the SVG's view box (or width and height, or else the path's own bounds) onto the view.
 * borderType 1 keeps the border inside the shape.
 */
public class ShapePathHelper extends PathHelper {
    private int rawSvgId;
    private final int borderType;
    private final Path shape = new Path();
    private final RectF viewBox = new RectF();
    private final Matrix fitMatrix = new Matrix();

    public ShapePathHelper(int rawSvgId, int borderType) {
        this.rawSvgId = rawSvgId;
        this.borderType = borderType;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        super.init(context, attrs, defStyle);
        setShape(context, rawSvgId);
    }

    public void setShape(Context context, int rawSvgId) {
        this.rawSvgId = rawSvgId;
        shape.reset();
        viewBox.setEmpty();
        try (InputStream in = context.getResources().openRawResource(rawSvgId)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.equals("svg")) {
                    readViewBox(parser);
                } else if (name.equals("path")) {
                    parsePathData(parser.getAttributeValue(null, "d"), shape);
                } else if (name.equals("polygon") || name.equals("polyline")) {
                    parsePoints(parser.getAttributeValue(null, "points"), shape, name.equals("polygon"));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read SVG shape " + rawSvgId, e);
        }
        if (viewBox.isEmpty()) {
            shape.computeBounds(viewBox, true);
        }
        refresh();
    }

    private void readViewBox(XmlPullParser parser) {
        String box = parser.getAttributeValue(null, "viewBox");
        if (box != null) {
            float[] values = parseNumbers(box);
            viewBox.set(values[0], values[1], values[0] + values[2], values[1] + values[3]);
            return;
        }
        String width = parser.getAttributeValue(null, "width");
        String height = parser.getAttributeValue(null, "height");
        if (width != null && height != null) {
            viewBox.set(0, 0, parseNumbers(width)[0], parseNumbers(height)[0]);
        }
    }

    @Override
    protected void calculatePath(RectF rect, Path dst) {
        fitMatrix.setRectToRect(viewBox, rect, Matrix.ScaleToFit.FILL);
        shape.transform(fitMatrix, dst);
    }

    @Override
    protected boolean isBorderInside() {
        return borderType == 1;
    }

    private static void parsePoints(String points, Path path, boolean close) {
        float[] values = parseNumbers(points);
        for (int i = 0; i + 1 < values.length; i += 2) {
            if (i == 0) {
                path.moveTo(values[i], values[i + 1]);
            } else {
                path.lineTo(values[i], values[i + 1]);
            }
        }
        if (close) {
            path.close();
        }
    }

    /**
     * Reads SVG path data with the commands M L H V C Q Z, absolute (upper case) or relative
     * (lower case); numbers after a command repeat it (after M they are lines).
     */
    static void parsePathData(String data, Path path) {
        float x = 0;
        float y = 0;
        float startX = 0;
        float startY = 0;
        char command = 0;
        int i = 0;
        int length = data.length();
        ArrayList<Float> args = new ArrayList<>();
        while (i < length) {
            char c = data.charAt(i);
            if (Character.isLetter(c)) {
                command = c;
                i++;
                if (command == 'Z' || command == 'z') {
                    path.close();
                    x = startX;
                    y = startY;
                }
                continue;
            }
            if (!isNumberStart(c)) {
                i++;
                continue;
            }
            int end = numberEnd(data, i);
            args.add(Float.parseFloat(data.substring(i, end)));
            i = end;
            boolean relative = Character.isLowerCase(command);
            float ox = relative ? x : 0;
            float oy = relative ? y : 0;
            switch (Character.toUpperCase(command)) {
                case 'M':
                    if (args.size() == 2) {
                        x = ox + args.get(0);
                        y = oy + args.get(1);
                        path.moveTo(x, y);
                        startX = x;
                        startY = y;
                        args.clear();
                        command = relative ? 'l' : 'L';
                    }
                    break;
                case 'L':
                    if (args.size() == 2) {
                        x = ox + args.get(0);
                        y = oy + args.get(1);
                        path.lineTo(x, y);
                        args.clear();
                    }
                    break;
                case 'H':
                    x = ox + args.get(0);
                    path.lineTo(x, y);
                    args.clear();
                    break;
                case 'V':
                    y = oy + args.get(0);
                    path.lineTo(x, y);
                    args.clear();
                    break;
                case 'C':
                    if (args.size() == 6) {
                        path.cubicTo(ox + args.get(0), oy + args.get(1), ox + args.get(2), oy + args.get(3),
                                ox + args.get(4), oy + args.get(5));
                        x = ox + args.get(4);
                        y = oy + args.get(5);
                        args.clear();
                    }
                    break;
                case 'Q':
                    if (args.size() == 4) {
                        path.quadTo(ox + args.get(0), oy + args.get(1), ox + args.get(2), oy + args.get(3));
                        x = ox + args.get(2);
                        y = oy + args.get(3);
                        args.clear();
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported SVG path command " + command);
            }
        }
    }

    private static boolean isNumberStart(char c) {
        return (c >= '0' && c <= '9') || c == '-' || c == '+' || c == '.';
    }

    /**
     * End of the number starting at start: a sign only at the start or after an exponent, one
     * decimal point ("1.5.5" is 1.5 and .5).
     */
    private static int numberEnd(String s, int start) {
        int i = start + 1;
        boolean dot = s.charAt(start) == '.';
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                i++;
            } else if (c == '.' && !dot) {
                dot = true;
                i++;
            } else if ((c == 'e' || c == 'E') && i + 1 < s.length()) {
                i++;
                if (s.charAt(i) == '-' || s.charAt(i) == '+') {
                    i++;
                }
                dot = true;
            } else {
                break;
            }
        }
        return i;
    }

    private static float[] parseNumbers(String s) {
        ArrayList<Float> numbers = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            if (isNumberStart(s.charAt(i))) {
                int end = numberEnd(s, i);
                numbers.add(Float.parseFloat(s.substring(i, end)));
                i = end;
            } else {
                i++;
            }
        }
        float[] values = new float[numbers.size()];
        for (int j = 0; j < values.length; j++) {
            values[j] = numbers.get(j);
        }
        return values;
    }
}
