package com.app.Data;

/** A rule entry; used as a type only. */
public class rule {
}
