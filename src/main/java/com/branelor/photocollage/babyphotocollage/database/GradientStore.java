/*
 * Keeps a per-property history of gradient backgrounds in gradients_table, each row holding a
 * type, an orientation code and up to eight colours in color1 to color8. saveGradient inserts a
 * new row while the property has fewer than AppConstants.defaultMaxCount rows and otherwise
 * overwrites the row with the oldest date; unlike the colour history it does not look for an
 * identical entry first. getGradients rebuilds GradientStyle objects newest first, converting the
 * orientation code back with GradientStyle.codeToOrientation and treating a zero colour as an
 * unused slot.
 */
package com.branelor.photocollage.babyphotocollage.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.branelor.photocollage.babyphotocollage.AppConstants;
import com.branelor.photocollage.babyphotocollage.backgrounds.GradientStyle;

import java.util.ArrayList;

public class GradientStore {

    private static final String LOG_TAG = "ContentValues";

    private static final String TABLE = "gradients_table";

    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_COLOR1 = "color1";
    private static final String COLUMN_COLOR2 = "color2";
    private static final String COLUMN_COLOR3 = "color3";
    private static final String COLUMN_COLOR4 = "color4";
    private static final String COLUMN_COLOR5 = "color5";
    private static final String COLUMN_COLOR6 = "color6";
    private static final String COLUMN_COLOR7 = "color7";
    private static final String COLUMN_COLOR8 = "color8";
    private static final String COLUMN_DATE = "date";
    private static final String COLUMN_PROPERTY = "property";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_ORIENTATION = "orientation";

    /**
     * Same seconds-since-epoch clock as the colour history; rows are ordered by this value.
     */
    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Returns an empty list for a property with no rows; each GradientStyle gets only the non-zero
     * colours, in column order.
     */
    public static ArrayList<GradientStyle> getGradients(Context context, String property) {
        ArrayList<GradientStyle> gradients = new ArrayList<>();

        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();


        Cursor c = db.query(TABLE,
                null,
                COLUMN_PROPERTY + " = ? ",
                new String[] {property},
                null,
                null,
                COLUMN_DATE + " DESC");

        if (c.moveToFirst()) {
            int colType = c.getColumnIndex(COLUMN_TYPE);
            int colOrientation = c.getColumnIndex(COLUMN_ORIENTATION);
            do {
                int type = c.getInt(colType);
                int orientation = c.getInt(colOrientation);
                ArrayList<Integer> colors = new ArrayList<>();
                // Example: a row with color1 = -1, color2 = -16776961 and color3 to color8 = 0
                // gives a style with two colours; any colour stored as 0 is skipped the same way
                // as an empty slot.
                for (int i = 1; i <= 8; i++)
                {
                    // The index is looked up by name for each slot on every row, since the column
                    // name is built from the loop counter.
                    int color = c.getInt(c.getColumnIndex("color" + i));
                    if (color != 0)
                        colors.add(color);
                }

                // Orientation is stored as an integer code and turned back here; insert and
                // replace use orientationToCode for the reverse step.
                gradients.add(new GradientStyle(type, GradientStyle.codeToOrientation(orientation), colors));
            } while (c.moveToNext());
        }

        c.close();

        return gradients;
    }

    /**
     * Debug dump of every gradient row across all properties; nothing is changed.
     */
    public static void logGradients(Context context) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();


        Cursor c = db.query(TABLE, null, null, null,null, null, null);

        if (c.moveToFirst()) {

            // определяем номера столбцов по имени в выборке
            int colId = c.getColumnIndex(COLUMN_ID);
            int colColor1 = c.getColumnIndex(COLUMN_COLOR1);
            int colColor2 = c.getColumnIndex(COLUMN_COLOR2);
            int colColor3 = c.getColumnIndex(COLUMN_COLOR3);
            int colColor4 = c.getColumnIndex(COLUMN_COLOR4);
            int colColor5 = c.getColumnIndex(COLUMN_COLOR5);
            int colColor6 = c.getColumnIndex(COLUMN_COLOR6);
            int colColor7 = c.getColumnIndex(COLUMN_COLOR7);
            int colColor8 = c.getColumnIndex(COLUMN_COLOR8);
            int colType = c.getColumnIndex (COLUMN_TYPE);
            int colOrientation = c.getColumnIndex (COLUMN_ORIENTATION);
            int colDate = c.getColumnIndex(COLUMN_DATE);
            int colProp = c.getColumnIndex(COLUMN_PROPERTY);

            do {
                Log.d(LOG_TAG,"db ID = " + c.getInt(colId) +
                        ", color1 = " + c.getInt(colColor1) +
                        ", color2 = " + c.getInt(colColor2) +
                        ", color3 = " + c.getInt(colColor3) +
                        ", color4 = " + c.getInt(colColor4) +
                        ", color5 = " + c.getInt(colColor5) +
                        ", color6 = " + c.getInt(colColor6) +
                        ", color7 = " + c.getInt(colColor7) +
                        ", color8 = " + c.getInt(colColor8) +
                        ", type = " + c.getInt(colType) +
                        ", orientation = " + c.getInt(colOrientation) +
                        ", date = " + c.getString(colDate) +
                        ", property = " + c.getString(colProp));
            } while (c.moveToNext());
        } else
            Log.d(LOG_TAG,"db 0 rows");
        c.close();
    }

    /**
     * Each call either inserts a row or overwrites the oldest, so saving the same gradient twice
     * can leave two rows holding it.
     */
    public static void saveGradient(Context context, GradientStyle gradientStyle, String property) {
        int count = countGradients(context, property);
        if (count < AppConstants.defaultMaxCount) // пока не сохранено максимум градиентов
            insertGradient(context, gradientStyle, property);
        else // уже максимум градиентов, заменяем самый старый
            replaceOldestGradient(context, gradientStyle, property);
    }

    /**
     * Counts by querying all of the property's rows and taking the cursor size.
     */
    private static int countGradients(Context context, String property) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

        String where = COLUMN_PROPERTY + " = ? ";
        Cursor c = db.query(TABLE, null, where, new String[] {property},null, null, null);
        int result = c.getCount();
        c.close();
        return result;
    }


    /**
     * The style must have at most eight colours, as only color1 to color8 exist; slots past its
     * colour count stay unset in the new row. Returns the rowid from SQLiteDatabase.insert, which
     * is -1 on failure.
     */
    private static long insertGradient(Context context, GradientStyle gradientStyle, String property) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_PROPERTY, property);
        cv.put(COLUMN_DATE, nowSeconds());
        cv.put(COLUMN_TYPE, gradientStyle.getType());
        cv.put(COLUMN_ORIENTATION, GradientStyle.orientationToCode(gradientStyle.getOrientation()));
        int[] colors = gradientStyle.getColors();
        for (int i = 0; i < colors.length; i++)
            cv.put("color" + (i+1), colors[i]);

        return db.insert(TABLE, null, cv);
    }


    /**
     * Reuses the oldest row's _id for the new gradient; returns false when the property has no
     * rows or any exception occurs.
     */
    private static boolean replaceOldestGradient(Context context, GradientStyle gradientStyle, String property) {

        boolean done;

        try {
            int indexOldest = -1;

            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            String where = COLUMN_PROPERTY + " = ? ";
            Cursor c = db.query(TABLE,
                    null,
                    where,
                    new String[] {property},
                    null,
                    null,
                    "date ASC");

            // The ascending date sort puts the oldest row first, so only that row is read.
            if (c.moveToFirst())
            {
                int colId = c.getColumnIndex(COLUMN_ID);
                indexOldest = c.getInt(colId);
            }
            c.close();


            if (indexOldest >= 0) // не отрицательное значение
            {
                ContentValues cv = new ContentValues();
                cv.put(COLUMN_TYPE, gradientStyle.getType());
                cv.put(COLUMN_ORIENTATION, GradientStyle.orientationToCode(gradientStyle.getOrientation()));
                // Zeroing the unused slots after the copy matters: otherwise colours of the
                // overwritten gradient past the new one's count would stay in the row and
                // getGradients would return them as part of the new style. E.g. replacing an
                // 8-colour row with a 3-colour style clears color4 to color8.
                int[] colors = gradientStyle.getColors();
                for (int i = 0; i < colors.length; i++)
                    cv.put("color" + (i+1), colors[i]);
                // оставшиеся столбцы цветов обнуляем
                for (int i = colors.length; i < 8; i++)
                    cv.put("color" + (i+1), 0);
                cv.put(COLUMN_DATE, nowSeconds());

                int updCount = db.update(TABLE, cv, COLUMN_ID + " = ?", new String[] {String.valueOf(indexOldest)});
                Log.d(LOG_TAG, "db updateOldestRow " + indexOldest);

                // True only when the update touched the row found above.
                done = (updCount > 0);
            }
            else
                done = false;


        } catch (Exception e) {
            done = false;
        }

        return done;
    }
}
