/*
 * Runs SQLiteFunc against Robolectric's application context, with initDB called before every test,
 * and checks how the stage table is seeded and which highest stage is stored.
 */
package com.melvinix.basket.sqlite;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SQLiteFuncTest {
	SQLiteFunc store;

	@Before
	public void open() {
		store = new SQLiteFunc(RuntimeEnvironment.getApplication());
		store.initDB();
	}

	@Test
	public void initDBSeedsTheFiveStagesOnce() {
		// A second initDB must leave the five rows as they are, and the first row still reads
		// stage and status "0" as strings.
		store.initDB();
		SQLiteDatabase db = new SQLiteHelper(RuntimeEnvironment.getApplication(), "basketball_db", null, 1)
				.getReadableDatabase();
		Cursor rows = db.rawQuery("select Stage from stage_data", null);
		assertEquals(5, rows.getCount());
		rows.close();
		db.close();
		HashMap<String, String> first = store.getStageAll();
		assertEquals("0", first.get("stage"));
		assertEquals("0", first.get("status"));
	}

	@Test
	public void searchStageGivesTheHighestStageReachedOrZero() {
		assertEquals(0, store.searchStage());
		// Set 3, then 2: the answer is 3, the highest, not the last one set.
		store.setStageStatus(3);
		store.setStageStatus(2);
		assertEquals(3, store.searchStage());
	}
}
