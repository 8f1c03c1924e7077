/*
 * Declares private view-type constants for content and footer rows.
 */
package com.jz.jzkjapp.ui.jzvip.freelisten

private const val VIEW_TYPE_CONTENT = 1
private const val VIEW_TYPE_FOOTER = 2
