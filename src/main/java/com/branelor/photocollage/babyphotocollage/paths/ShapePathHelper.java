/*
 * Loads a shape from a raw SVG resource into one Path in the SVG's own units, and on every
 * PathHelper refresh maps it onto the inset rectangle for drawing. setShape parses the XML and
 * appends every path and polygon element to that Path. It takes the view box from the svg
 * element's viewBox, else from its width and height, else from the parsed path's bounds.
 * calculatePath stretches that box onto the rectangle without keeping the aspect ratio. Any read
 * or parse failure becomes an IllegalArgumentException naming the resource.
 */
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        // Both are cleared so that a later call replaces the shape instead of adding to it, and so
        // that the empty check below tells whether the svg element gave a box.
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
                } else if (name.equals("polygon")) {
                    // Points "0,0 10,0 5,8" become moveTo(0,0), lineTo(10,0), lineTo(5,8) and a
                    // close.
                    parsePathData("M" + parser.getAttributeValue(null, "points") + "Z", shape);
                }
            }
        } catch (Exception e) {
            // This covers a missing resource, bad XML, a path without d, and numbers that Float
            // cannot read.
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
            // viewBox holds min-x, min-y, width and height, so "0 0 100 50" gives the box from 0,0
            // to 100,50.
            viewBox.set(values[0], values[1], values[0] + values[2], values[1] + values[3]);
            return;
        }
        String width = parser.getAttributeValue(null, "width");
        String height = parser.getAttributeValue(null, "height");
        if (width != null && height != null) {
            // parseNumbers drops units, so "100px" reads as 100.
            viewBox.set(0, 0, parseNumbers(width)[0], parseNumbers(height)[0]);
        }
    }

    @Override
    protected void calculatePath(RectF rect, Path dst) {
        // FILL scales x and y separately: a 100 by 50 box on a 200 by 200 rect scales x by 2 and y
        // by 4.
        fitMatrix.setRectToRect(viewBox, rect, Matrix.ScaleToFit.FILL);
        shape.transform(fitMatrix, dst);
    }

    @Override
    protected boolean isBorderInside() {
        // Any other value centres the border on the outline, and refresh then shrinks the shape by
        // half the border width.
        return borderType == 1;
    }

    /**
     * Reads SVG path data with the absolute commands M, L and C and the closing Z, as the shapes in
     * res/raw and the library's have; points after M are lines to.
     */
    static void parsePathData(String data, Path path) {
        // Numbers split at a minus sign, so "M10-5" gives moveTo(10,-5).
        Matcher token = Pattern.compile("[MLCZz]|-?[0-9.]+").matcher(data);
        char command = 'M';
        ArrayList<Float> args = new ArrayList<>();
        while (token.find()) {
            String t = token.group();
            if (Character.isLetter(t.charAt(0))) {
                command = t.charAt(0);
                if (command == 'Z' || command == 'z') {
                    path.close();
                }
                continue;
            }
            args.add(Float.parseFloat(t));
            if (command == 'M' && args.size() == 2) {
                path.moveTo(args.get(0), args.get(1));
                // Further pairs after a move are lines, as SVG requires.
                command = 'L';
                args.clear();
            } else if (command == 'L' && args.size() == 2) {
                path.lineTo(args.get(0), args.get(1));
                args.clear();
            } else if (command == 'C' && args.size() == 6) {
                path.cubicTo(args.get(0), args.get(1), args.get(2), args.get(3), args.get(4), args.get(5));
                args.clear();
            }
        }
    }

    private static float[] parseNumbers(String s) {
        // Commas, whitespace and letters all separate numbers; empty parts from leading separators
        // are skipped below.
        String[] parts = s.trim().split("[\\s,A-Za-z]+");
        ArrayList<Float> numbers = new ArrayList<>();
        for (String part : parts) {
            if (!part.isEmpty()) {
                numbers.add(Float.parseFloat(part));
            }
        }
        float[] values = new float[numbers.size()];
        for (int j = 0; j < values.length; j++) {
            values[j] = numbers.get(j);
        }
        return values;
    }
}
