/*
 * Orders are kept in one SQLite table. Each row holds the whole order as Gson JSON, plus copies of
 * its lottery code, sub play code, version and save time as columns for lookup. One helper, opened
 * with the application context, serves the whole process, and lookups parse the JSON back into
 * OrderDataInfo.
 */
package com.lansanex.yiboapp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.lansanex.yiboapp.entify.OrderDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The bet cart: orders put aside on the bet pages until they are sent.
 */
public class DatabaseUtils extends SQLiteOpenHelper {
    private static final String TABLE = "bet_cart";
    private static DatabaseUtils instance;
    private final Gson gson = new Gson();

    private DatabaseUtils(Context context) {
        // Version 1 of the database file yibo.db; a higher version triggers onUpgrade.
        super(context, "yibo.db", null, 1);
    }

    public static synchronized DatabaseUtils getInstance(Context context) {
        // synchronized so two threads can't create two helpers; the application context keeps no
        // activity alive.
        if (instance == null) instance = new DatabaseUtils(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, lotcode TEXT, "
                + "sub_play_code TEXT, cp_version TEXT, save_time INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so every order in the cart is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void saveCart(OrderDataInfo info) {
        ContentValues values = new ContentValues();
        values.put("lotcode", info.getLotcode());
        values.put("sub_play_code", info.getSubPlayCode());
        values.put("cp_version", info.getCpVersion());
        values.put("save_time", info.getSaveTime());
        values.put("data", gson.toJson(info));
        // Always a new row: saving the same order twice stores it twice.
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** Whether the cart holds orders of this lottery, play and version. */
    public boolean isBetOrderExist(String lotCode, String subPlayCode, String cpVersion) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"},
                "lotcode = ? AND sub_play_code = ? AND cp_version = ?",
                new String[]{String.valueOf(lotCode), String.valueOf(subPlayCode), String.valueOf(cpVersion)},
                null, null, null, "1")) {
            // The query stops at one row (limit 1), so this only checks whether a first row
            // exists.
            return cursor.moveToFirst();
        }
    }

    /** The cart's orders that match the selection, oldest first. */
    public List<OrderDataInfo> getCartOrders(String selection, String... args) {
        List<OrderDataInfo> orders = new ArrayList<>();
        // A null selection returns every order, and args fill the ? marks in selection. Rows come
        // back by save_time, ascending.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data"}, selection, args,
                null, null, "save_time")) {
            while (cursor.moveToNext()) orders.add(gson.fromJson(cursor.getString(0), OrderDataInfo.class));
        }
        return orders;
    }

    public void deleteAllOrder() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
