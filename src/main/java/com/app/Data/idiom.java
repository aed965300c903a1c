package com.app.Data;

/** One quote: its text, definition, example, id and bookmark ("1" or "0"). */
public class idiom {
	public int id;
	public String idiom;
	public String define;
	public String ex;
	public String favorite;
}
