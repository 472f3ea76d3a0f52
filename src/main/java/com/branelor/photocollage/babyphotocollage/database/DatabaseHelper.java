/*
 * Owns the SQLite file that holds the four history tables, each keyed by _id with a property text
 * and a date. One helper is created lazily and shared by the store classes, which call
 * getWritableDatabase on it; the framework then runs onCreate, onUpgrade or onDowngrade as the
 * stored version requires before handing out the database.
 */
package com.branelor.photocollage.babyphotocollage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "photocollage.db";

    /**
     * Raising this makes the framework call onUpgrade with the stored version on the next open; a
     * lower number than the stored one triggers onDowngrade, which wipes every table.
     */
    private static final int DATABASE_VERSION = 2;

    private static DatabaseHelper instance;

    /**
     * synchronized so two threads cannot create two helpers for the same file; the application
     * context is kept because the instance lives in a static field for the life of the process.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseHelper(context.getApplicationContext());
        return instance;
    }


    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE colors_table ("
                + "_id INTEGER PRIMARY KEY,"
                + "property TEXT,"
                + "date INTEGER,"
                + "color INTEGER"
                + " )");

        // Up to eight colour columns per row; GradientStore treats a 0 in any of them as an empty
        // slot.
        db.execSQL("CREATE TABLE gradients_table ("
                + "_id INTEGER PRIMARY KEY,"
                + "property TEXT,"
                + "date INTEGER,"
                + "type INTEGER,"
                + "orientation INTEGER,"
                + "color1 INTEGER,"
                + "color2 INTEGER,"
                + "color3 INTEGER,"
                + "color4 INTEGER,"
                + "color5 INTEGER,"
                + "color6 INTEGER,"
                + "color7 INTEGER,"
                + "color8 INTEGER"
                + " )");

        db.execSQL("CREATE TABLE resource_pictures_table ("
                + "_id INTEGER PRIMARY KEY,"
                + "property TEXT,"
                + "date INTEGER,"
                + "type INTEGER,"
                + "preview INTEGER,"
                + "resourceid INTEGER"
                + " )");

        db.execSQL("CREATE TABLE user_pictures_table ("
                + "_id INTEGER PRIMARY KEY,"
                + "property TEXT,"
                + "date INTEGER,"
                + "path TEXT"
                + " )");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all four tables and rebuilds them empty, so every saved history is lost.
        db.execSQL("DROP TABLE IF EXISTS colors_table");
        db.execSQL("DROP TABLE IF EXISTS gradients_table");
        db.execSQL("DROP TABLE IF EXISTS resource_pictures_table");
        db.execSQL("DROP TABLE IF EXISTS user_pictures_table");
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // From version 1 only gradients_table is rebuilt, discarding stored gradients while the
        // colour and picture tables keep their rows; any other stored version goes through
        // onCreate.
        if (oldVersion == 1) // сейчас 2
        {
            db.execSQL("DROP TABLE IF EXISTS gradients_table");

            db.execSQL("CREATE TABLE gradients_table ("
                    + "_id INTEGER PRIMARY KEY,"
                    + "property TEXT,"
                    + "date INTEGER,"
                    + "type INTEGER,"
                    + "orientation INTEGER,"
                    + "color1 INTEGER,"
                    + "color2 INTEGER,"
                    + "color3 INTEGER,"
                    + "color4 INTEGER,"
                    + "color5 INTEGER,"
                    + "color6 INTEGER,"
                    + "color7 INTEGER,"
                    + "color8 INTEGER"
                    + " )");
        } else // все другие версии
            onCreate(db);
    }


}
