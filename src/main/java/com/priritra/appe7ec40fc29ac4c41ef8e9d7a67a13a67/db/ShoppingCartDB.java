/*
 * Android SQLite helper that creates a one-table shopping cart database at schema version 1,
 * opened and closed by the cart DAO for each call.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShoppingCartDB extends SQLiteOpenHelper{

	public ShoppingCartDB(Context context) {
		super(context, "shoppingcart.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Prices and postage are stored as text, not numbers, so readers must parse them back to
		// double.
		db.execSQL("create table shoppingcartinfo (id integer primary key autoincrement,shop_name varchar(400),shop_id integer,goods_id integer,goods_logo varchar(400),goods_name varchar(400),goods_offerPrice varchar(32),goods_price varchar(32),goods_number integer,goods_postage varchar(32))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
