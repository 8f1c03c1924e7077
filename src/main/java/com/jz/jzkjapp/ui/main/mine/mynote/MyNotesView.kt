/*
 * Declares no methods and serves only as the view type for MyNotesPresenter.
 */
package com.jz.jzkjapp.ui.main.mine.mynote

interface MyNotesView
