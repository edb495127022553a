/*
 * Keeps each stage's unlock status in the SQLite table stage_data, opened through SQLiteHelper as
 * database basketball_db, version 1. initDB fills the table when it is empty, setStageStatus marks
 * a stage as cleared, and searchStage and getStageAll read it back. Each method opens the writable
 * database into the shared field db and closes it before returning.
 */
package com.melvinix.basket.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;

public class SQLiteFunc {

	SQLiteHelper myHelper;
	SQLiteDatabase db;
	Context context;
	HashMap<String, String> searchStage,getStageAll;
	public SQLiteFunc(Context context){
		this.context = context;
		this.myHelper=new SQLiteHelper(this.context, "basketball_db", null, 1);
	}
	
	public void initDB()
	{
		db = myHelper.getWritableDatabase();
		//初始化資料庫
		Cursor cursor_stage = db.query("stage_data", null, null, null, null,
				null, null);
		if(cursor_stage.getCount()==0)
		{
			// Five rows are added, Stage 0 through 4, each with Status 0; this runs only when the
			// table has no rows, so later calls keep saved progress.
			for(int i=0;i<5;i++){
				//新增關卡資料
				ContentValues values = new ContentValues();
				values.put("Stage", i);
				values.put("Status", 0);
				db.insert("stage_data",  "id", values);
			}
			
		}
		cursor_stage.close();
		db.close();
	}
	
	public HashMap<String, String> getStageAll()
	{
		getStageAll = new HashMap<String, String>();
		db = myHelper.getWritableDatabase();
		Cursor cursor = db.query("stage_data", null, null, null, null,
				null, null);
		
		// Only the first row is read, so the map holds a single pair under the keys stage and
		// status rather than every stage.
		cursor.moveToFirst();
				
			int number = cursor.getInt(cursor.getColumnIndex("Stage"));
			getStageAll.put("stage", String.valueOf(number) );
			int status = cursor.getInt(cursor.getColumnIndex("Status"));
			getStageAll.put("status", String.valueOf(status) );
		cursor.close();

		db.close();
		return getStageAll;

	}
	
	public int searchStage()
	{
		int stage = 0;
		searchStage = new HashMap<String, String>();
		db = myHelper.getWritableDatabase();
		// Only cleared rows (Status 1) are selected, highest Stage first. For example, if stages
		// 0, 1 and 2 are cleared, the first row gives 2.
		Cursor cursor = db.query("stage_data", null, "Status=1", null, null, null, "Stage desc");
		cursor.moveToFirst();
		
	
		// With no cleared rows the result stays 0, the same value returned when only stage 0 is
		// cleared.
		if(cursor.getCount() > 0){
			stage = cursor.getInt(cursor.getColumnIndex("Stage"));
		}
		
		cursor.close();
		db.close();
		return stage;
	}
	
	public void setStageStatus(int stage)
	{
		db = myHelper.getWritableDatabase();
		//更新關卡
				String sql = "update stage_data set Status = 1 where Stage = "+stage;
				try {
					db.execSQL(sql);
				}catch (SQLException e)
				{
					// A failed update is only logged, and the caller gets no signal.
					Log.i("err", "update setStageStatus failed");
				}
				db.close();
				
	}
	
	public void onDestroy()
	{
		// Opens its own local handle, separate from the field db, and closes it.
		SQLiteDatabase db = myHelper.getWritableDatabase();
		db.close();
	}
}
