package com.app.Data;

/** A category of the quotes list; used as a type only. */
public class category12 {
}
