/*
 * Empty view contract that BooksDesFragment implements for its presenter.
 */
package com.jz.jzkjapp.ui.books.detail.des

interface BooksDesView {
}
