/*
 * Corner radii for the vip views; the book cover uses BOOK_RADIUS.
 */
package com.jz.jzkjapp.widget.view.vip

const val BOOK_RADIUS = 3
const val COMMON_CARD_RADIUS = 5
