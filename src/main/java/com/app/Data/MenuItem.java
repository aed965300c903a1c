package com.app.Data;

/**
 * One row of the main menu. menuID keeps the very string it is given, as Activity_Main
 * compares it with ==.
 */
public class MenuItem {
	public String menuID;
	public String text;
	public String desc;
	public int iconResourceID;

	public MenuItem(String menuID, String text, String desc, int iconResourceID) {
		this.menuID = menuID;
		this.text = text;
		this.desc = desc;
		this.iconResourceID = iconResourceID;
	}
}
