/*
 * Declares an empty public class; only the implicit no-argument constructor exists.
 */
package com.jz.jzkjapp.widget.view.page.db;

public class BookProgressHelper {
}
