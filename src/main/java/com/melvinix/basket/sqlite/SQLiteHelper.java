/*
 * Opens the game's SQLite database through Android's SQLiteOpenHelper, whose onCreate runs only
 * when the database file does not exist yet, so the stage table is made once per database.
 */
package com.melvinix.basket.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

	public SQLiteHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	// 建立關卡資料表
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table stage_data (id integer primary key autoincrement, Stage integer, Status integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
