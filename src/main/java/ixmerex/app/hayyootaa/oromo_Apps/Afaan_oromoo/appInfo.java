package ixmerex.app.hayyootaa.oromo_Apps.Afaan_oromoo;

import android.content.Context;

import java.io.File;

/**
 * App-wide settings and the shared database connection.
 */
public class appInfo {

	/** Folder that Activity_Main makes on external storage. */
	public static final String EXTERNAL_PATH = "Afaan_oromoo";

	public static DBAdapter db;

	/** Opens, once, the database copy that Activity_Main made in the files dir. */
	public static void connectData(Context pContext) {
		if (db == null) {
			db = new DBAdapter(pContext.getFilesDir().getPath() + File.separator + "EnglishIdioms_20160201.db");
		}
	}
}
