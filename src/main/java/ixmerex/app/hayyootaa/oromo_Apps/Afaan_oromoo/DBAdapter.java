/*
 * Holds one SQLite connection, opened read-write at the given path, and turns query rows into
 * proverb and idiom objects. Each quote query goes through getIdioms, which reads the columns by
 * position, so the column order in IDIOMS must match the indexes used there. A query that matches
 * nothing returns an empty list, not null.
 */
package ixmerex.app.hayyootaa.oromo_Apps.Afaan_oromoo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.Data.idiom;
import com.app.Data.proverb;

import java.util.ArrayList;

/**
 * Reads the quotes (table idioms) and proverbs (table proverbs) of the bundled database, and
 * stores the quotes' bookmarks.
 */
public class DBAdapter {

	private static final String IDIOMS = "SELECT _id, idiom, define, ex, favorite FROM idioms";

	private SQLiteDatabase db;

	public DBAdapter(String pPath) {
		db = SQLiteDatabase.openDatabase(pPath, null, SQLiteDatabase.OPEN_READWRITE);
	}

	public ArrayList<proverb> getProverbs_All() {
		ArrayList<proverb> list = new ArrayList<proverb>();
		Cursor c = db.rawQuery("SELECT Proverb, Meanings FROM proverbs ORDER BY _id", null);
		while (c.moveToNext()) {
			proverb p = new proverb();
			p.Proverb = c.getString(0);
			p.Meanings = c.getString(1);
			list.add(p);
		}
		c.close();
		return list;
	}

	public ArrayList<idiom> getIdioms_All() {
		return getIdioms(IDIOMS + " ORDER BY _id", null);
	}

	/** Only the bookmarked quotes. */
	public ArrayList<idiom> getIdioms_Favorite() {
		// Binds the text "1". bookmark stores 1 or 0, so a quote appears here only after
		// bookmark(id, true).
		return getIdioms(IDIOMS + " WHERE favorite = ? ORDER BY _id", new String[] { "1" });
	}

	/**
	 * The result is a list, empty when no row has that _id.
	 */
	public ArrayList<idiom> getIdiom_ByID(String pID) {
		return getIdioms(IDIOMS + " WHERE _id = ?", new String[] { pID });
	}

	public void bookmark(int pID, boolean pFavorite) {
		// pFavorite true writes 1 and false writes 0; an unknown pID changes no row.
		db.execSQL("UPDATE idioms SET favorite = ? WHERE _id = ?", new Object[] { pFavorite ? 1 : 0, pID });
	}

	private ArrayList<idiom> getIdioms(String pSql, String[] pArgs) {
		ArrayList<idiom> list = new ArrayList<idiom>();
		Cursor c = db.rawQuery(pSql, pArgs);
		while (c.moveToNext()) {
			idiom i = new idiom();
			i.id = c.getInt(0);
			i.idiom = c.getString(1);
			i.define = c.getString(2);
			i.ex = c.getString(3);
			i.favorite = c.getString(4);
			list.add(i);
		}
		// The cursor is closed only after every row has been copied into the list.
		c.close();
		return list;
	}
}
