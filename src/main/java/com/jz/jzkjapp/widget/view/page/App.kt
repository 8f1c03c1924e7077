package com.jz.jzkjapp.widget.view.page

import android.app.Application
import com.jz.jzkjapp.widget.view.page.db.AppDatabase
import com.jz.jzkjapp.widget.view.page.db.DefaultDatabase

/**
 * Holder of the e-book reader's application context and the app's two local databases:
 * [db] (books, chapters, reading records) and [defaultDB] (search history, closed ads, play
 * positions, free-area records, last played). TApplication calls [initEBookApp] at start-up; the
 * databases open on first use.
 */
class App {

    /** Keeps [application] for the reader and the databases. */
    fun initEBookApp(application: Application) {
        INSTANCE = application
    }

    companion object {
        lateinit var INSTANCE: Application

        /** The reader's database (jzkj_book.db). */
        val db: AppDatabase by lazy { AppDatabase.build(INSTANCE) }

        /** The app's record database (jzkj_default.db). */
        @get:JvmName("defaultDatabase")
        val defaultDB: DefaultDatabase by lazy { DefaultDatabase.build(INSTANCE) }

        /** Same as [defaultDB], for callers that use the getter form. */
        fun getDefaultDB(): DefaultDatabase = defaultDB
    }
}
