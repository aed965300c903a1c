package com.app.Data;

/** One proverb and its meanings. */
public class proverb {
	public String Proverb;
	public String Meanings;
}
