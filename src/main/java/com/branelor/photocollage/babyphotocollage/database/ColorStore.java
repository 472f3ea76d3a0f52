/*
 * Keeps a per-property history of recently used colours in colors_table, capped at 30 rows per
 * property. saveColor is the only write path: it looks for a row with the same colour and property
 * and only refreshes its date, otherwise it inserts a new row while under the cap or overwrites
 * the row with the oldest date. getColors reads the history back newest first, so a refreshed or
 * replaced colour moves to the head of the list. All methods open the database through the shared
 * DatabaseHelper instance and close each cursor they open.
 */
package com.branelor.photocollage.babyphotocollage.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class ColorStore {

    /**
     * Every debug line from this class, including the full-table dump, is written under this tag.
     */
    private static final String LOG_TAG = "ContentValues";

    private static final String TABLE = "colors_table";

    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_COLOR = "color";
    private static final String COLUMN_DATE = "date";
    private static final String COLUMN_PROPERTY = "property";

    /**
     * Dates are whole seconds since the epoch, e.g. 1,700,000,123,456 ms becomes 1,700,000,123, so
     * two saves within one second get the same date and their order under date sorting is left to
     * SQLite.
     */
    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Returns the colours stored for one property, most recent date first; an unknown property
     * yields an empty list, never null.
     */
    public static ArrayList<Integer> getColors(Context context, String property) {
        ArrayList<Integer> colors = new ArrayList<>();

        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();


        Cursor c = db.query(TABLE,
                null,
                COLUMN_PROPERTY + " = ? ",
                new String[] {property},
                null,
                null,
                COLUMN_DATE + " DESC");

        // moveToFirst is false for an empty result, which skips the loop so no value is read from
        // an unpositioned cursor.
        if (c.moveToFirst()) {
            int colColor = c.getColumnIndex(COLUMN_COLOR);
            do {
                colors.add(c.getInt(colColor));
            } while (c.moveToNext());
        }

        c.close();

        return colors;
    }

    /**
     * Dumps every row of the table, for all properties, to the debug log without changing any
     * data.
     */
    public static void logColors(Context context) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();


        Cursor c = db.query(TABLE, null, null, null,null, null, null);

        if (c.moveToFirst()) {

            // определяем номера столбцов по имени в выборке
            int colId = c.getColumnIndex(COLUMN_ID);
            int colColor = c.getColumnIndex(COLUMN_COLOR);
            int colDate = c.getColumnIndex(COLUMN_DATE);
            int colProp = c.getColumnIndex(COLUMN_PROPERTY);

            do {
                Log.d(LOG_TAG,
                        "db ID = " + c.getInt(colId) +
                                ", color = " + c.getInt(colColor) +
                                ", date = " + c.getString(colDate) +
                                ", property = " + c.getString(colProp));
            } while (c.moveToNext());
        } else
            Log.d(LOG_TAG, "db 0 rows");
        c.close();
    }

    /**
     * Example: with 30 rows stored for a property and a colour not among them, the row with the
     * smallest date gets the new colour and the current date, so the count stays at 30.
     */
    public static void saveColor(Context context, int color, String property) {
        int rowId = findColorRow(context, color, property);

        // A match only gets its date refreshed, so this path never stores the same colour twice
        // for one property and instead moves it to the front of getColors.
        if (rowId >= 0) {
            Log.d(LOG_TAG, "db update time with row " + rowId);
            updateRowDate(context, rowId);
        }
        else {
            int count = countColors(context, property);
            if (count < 30) // пока не сохранено максимум цветов
                insertColor(context, color, property);
            else // уже максимум цветов, заменяем самый старый
                replaceOldestColor(context, color, property);
        }
    }

    /**
     * True when a row with this _id had its date set to now.
     */
    private static boolean updateRowDate(Context context, int rowId) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(COLUMN_DATE, nowSeconds()); // обновляем дату на сейчас

        int updCount = db.update(TABLE, cv, COLUMN_ID + " = ?", new String[] {String.valueOf(rowId)});
        return (updCount > 0);
    }

    private static int countColors(Context context, String property) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

        String where = COLUMN_PROPERTY + " = ? ";
        Cursor c = db.query(TABLE, null, where, new String[] {property},null, null, null);
        int result = c.getCount();
        c.close();
        return result;
    }


    private static long insertColor(Context context, int color, String property) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_PROPERTY, property);
        cv.put(COLUMN_DATE, nowSeconds());
        cv.put(COLUMN_COLOR, color);
        long rowID = db.insert(TABLE, null, cv);
        Log.d(LOG_TAG, "db createNewRow " + rowID);


        return rowID;
    }

    /**
     * Returns the _id of a row with this exact colour and property, or -1 when there is none; if
     * several rows match, the last one the cursor yields wins.
     */
    private static int findColorRow(Context context, int color, String property) {
        int rowId = -1;
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        String where = COLUMN_COLOR + " = ? AND " + COLUMN_PROPERTY + " = ? ";
        Cursor c = db.query(TABLE,
                null,
                where,
                new String[] {String.valueOf(color), property},
                null,
                null,
                null);

        if (c.moveToFirst()) {

            int colId = c.getColumnIndex(COLUMN_ID);

            do {
                rowId = c.getInt(colId);

            } while (c.moveToNext());
        }

        c.close();

        return rowId;
    }


    /**
     * Overwrites colour and date of the property's row with the smallest date, keeping its _id;
     * returns false when the property has no rows or any exception is thrown, the query included.
     */
    private static boolean replaceOldestColor(Context context, int color, String property) {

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

            // Only the first row of the ascending sort is read, which is the oldest.
            if (c.moveToFirst())
            {
                int colId = c.getColumnIndex(COLUMN_ID);
                indexOldest = c.getInt(colId);
            }
            c.close();


            if (indexOldest >= 0) // не отрицательное значение
            {
                ContentValues cv = new ContentValues();
                cv.put(COLUMN_COLOR, color);
                cv.put(COLUMN_DATE, nowSeconds());

                int updCount = db.update(TABLE, cv, COLUMN_ID + " = ?", new String[] {String.valueOf(indexOldest)});
                Log.d(LOG_TAG, "db updateOldestRow " + indexOldest);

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
