/*
 * Loads an e-book for reading and manages its notes, bookmarks and progress. initData fetches
 * details and passes them to download, which saves either the trial file or the encrypted full
 * file into saveDir. A trial file goes straight to loadEpub; a full file first goes through unZip
 * on a background thread, which extracts it and then opens the EPUB. loadEpub fills the shared
 * ReadBook state and chapterList from App.db, falling back to loadChapterList when no chapters are
 * stored yet. unsubscribe cancels any pending download along with the subscriptions.
 */
package com.jz.jzkjapp.ui.ebook.textpage

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.base.listener.IDownloadListener
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.extension.ifNotNullOrEmpty
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.model.EbookmarkBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.widget.view.page.App
import com.jz.jzkjapp.widget.view.page.db.Book
import com.jz.jzkjapp.widget.view.page.db.BookChapter
import com.jz.jzkjapp.widget.view.page.helper.ReadBook
import com.jz.jzkjapp.widget.view.page.model.EPUBFile
import com.jz.jzkjapp.widget.view.page.model.LocalBook
import com.liulishuo.okdownload.DownloadTask
import com.melrenia.des.extension.splice
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.nio.charset.Charset
import net.lingala.zip4j.ZipFile

class EbookTextPagePresenter(private val mView: EbookTextPageView) : BasePresenter() {


    //下载文件保存文件夹地址
    val saveDir = Constants.privateDownloadDefDir + "ebook/"
    /**
     * Null until download() builds a task; kept so unsubscribe can cancel it.
     */
    var download: DownloadTask? = null


    /**
     * Mirrors the stored chapters of the current book; each load clears it before refilling, so it
     * is never appended across books.
     */
    val chapterList: MutableList<BookChapter> = mutableListOf()


    /**
     * 获取图书详情
     *
     * @param book_id 图书ID
     */
    fun initData(book_id: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = book_id

        // Success hands the detail bean straight to download; failure shows the server message
        // through initFailure.
        addCompositeDisposable(Http.getHttpMainService().getEbookDetail(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<EbookDetailBean>() {
                    override fun onSuccess(t: EbookDetailBean) {
                        download(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                }))
    }

    fun download(t: EbookDetailBean) {
        // is_try_reading == 1 selects the trial source, otherwise the encrypted full source; a
        // null source becomes an empty string, and any exception thrown while building or
        // enqueuing reports failure.
        var path = ""
        //判断是否是试读
        if (t.book.is_try_reading == 1) {
            path = t.book.try_reading_book_src ?: ""
        } else {
            path = t.book.all_book_encrypt_src ?: ""
        }
        try {
            download = DownloadTask.Builder(path, File(saveDir))
                    .setMinIntervalMillisCallbackProcess(30) // 下载时，每隔多少毫秒同步一次下载缓存，每次同步后，会触发一次回调
                    .setFilenameFromResponse(true) // 从响应头中获取文件名字
                    .setConnectionCount(1)
                    .setPassIfAlreadyCompleted(true) // 如果文件已经下载完成，再次下载时，视为下载成功
                    .build()
            download?.enqueue(object : IDownloadListener() {
                override fun onDownloadSuccess(path: String) {
                    // The trial file is a plain EPUB, while the full file is a password archive
                    // that unZip opens with book_secert and then reads as saveDir + file_name.
                    if (t.book.is_try_reading == 1) {
                        loadEpub(path)
                    } else {
                        unZip(path, t.book.book_secert, t.book.file_name)
                    }

                    // unZip finishes asynchronously, so for full books initSuccess can reach the
                    // view before the extracted EPUB is opened.
                    mView.initSuccess(t)
                }

                override fun onDownloadFailure() {
                    mView.initFailure("加载数据失败!")
                }

                override fun onDownloading(p: Long, totalLength: Long) {

                }

            })

        } catch (e: Exception) {
            mView.initFailure("加载数据失败!")
        }
    }

    fun unZip(path: String, pwd: String, fileName: String) {

        addCompositeDisposable(Observable
                //1.被观察者创建事件
                .create<String> { emitter ->

                    try {
                        // A password is set only when the archive reports encryption, and UTF-8 is
                        // used to decode entry names.
                        val file = ZipFile(path)
                        if (file.isEncrypted) {
                            file.setPassword(pwd.toCharArray())
                        }
                        file.setCharset(Charset.forName("UTF-8"))
                        // An invalid archive reports failure on the main thread and completes
                        // without emitting, so the subscribe block does not run.
                        if (file.isValidZipFile) {
                            file.extractAll(saveDir)
                            emitter.onNext(path)
                        } else {
                            AndroidSchedulers.mainThread().scheduleDirect { mView.initFailure("加载数据错误!") }
                            emitter.onComplete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The error is caught by onExceptionResumeNext below, which reports
                        // failure and completes instead of letting the error reach the subscriber.
                        emitter.onError(e)
                    }

                }
                .onExceptionResumeNext(
                        ObservableSource {
                            AndroidSchedulers.mainThread().scheduleDirect { mView.initFailure("加载数据错误!") }
                            it.onComplete()
                        }
                )
                .subscribeOn(Schedulers.newThread())
                 //2.主线程操作
                .observeOn(AndroidSchedulers.mainThread())
                //3.订阅者接收,消费
                .subscribe { it ->
                    val fileEpub = saveDir + fileName
                    // Expects the archive to extract a file named fileName directly into saveDir.
                    loadEpub(fileEpub)

                    // After extraction the downloaded archive is deleted, leaving only the
                    // extracted EPUB in saveDir.
                    val fileZip = File(it)
                    if (fileZip.exists()) {
                        fileZip.delete()
                    }
                })


    }

    /**
     * 获取阅读记录
     *
     * @param id 图书id
     */
    fun loadMarkList(id: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = (id)

        // Errors are ignored, so the view keeps whatever list it last received.
        addCompositeDisposable(Http.getHttpMainService().getEbookMark(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<EbookmarkBean>>() {
                    override fun onSuccess(t: List<EbookmarkBean>) {
                        mView.loadMarkListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                    }

                }))
    }

    /**
     * 添加阅读记录
     *
     * @param book_id 图书id
     * @param path：阅读位置
     * @param content：章节内容
     */
    fun addMark(path: String, book_id: String, content: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = (book_id)
        map["path"] = (path)
        map["content"] = (content)

        addCompositeDisposable(Http.getHttpMainService().addEbookMark(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        // Reloads the full list so the view gets the updated bookmarks through
                        // loadMarkListSuccess.
                        loadMarkList(book_id)
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    /**
     * 删除阅读记录
     *
     * @param makrid：记录id
     * @param book_id 图书id
     */
    fun removeMark(makrid: String, book_id: String) {
        val map = HashMap<String, Any>()
        // The mark is deleted by its id alone; book_id is only used to reload the list afterwards.
        map["id"] = (makrid)

        addCompositeDisposable(Http.getHttpMainService().delEbookMark(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        loadMarkList(book_id)
                    }

                    override fun onError(e: ApiException) {
                    }
                }))
    }

    /**
     * Needs a chapter_id or a path, and chapter_id wins. With chapter_id "12" and path "p", only
     * chapter_id is sent. With chapter_id "" and path "p", path is sent. When both are empty,
     * nothing is sent. The result is ignored.
     */
    fun reportProgress(product_id: String, chapter_id: String, percent: String, path: String? = "") {
        if (path.isNullOrEmpty() && chapter_id.isEmpty()) {
            return
        }
        val map = HashMap<String, Any>()
        map["product_id"] = (product_id)
        map["percent"] = (percent)

        ifNotNullOrEmpty(chapter_id) {
            map["chapter_id"] = (it)
        }
        if (chapter_id.isEmpty()) {
            ifNotNullOrEmpty(path) {
                map["path"] = (it)
            }
        }

        Http.getHttpMainService().reportEbookProgress(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                    }

                    override fun onError(e: ApiException) {
                    }
                })

    }

    fun loadEpub(path: String) {

        // Imports the local file as a Book, resets ReadBook to it, then reads the stored chapter
        // count and last reading record from the database on the calling thread.
        val book = LocalBook.importFile(path)

        ReadBook.resetData(book)

        ReadBook.chapterSize = App.db.bookChapterDao().getChapterCount(book.bookUrl)

        App.db.bookRecordDao().getRecord(book.bookUrl)?.let { record ->

            ReadBook.durChapterIndex = record.lastChapterIndex

            // The saved lastChapterPos is restored as the page index within the chapter.
            ReadBook.durPageIndex = record.lastChapterPos

        }

        // No stored chapters means the table of contents must be parsed from the EPUB. Otherwise a
        // saved index past the end is clamped: with 10 chapters, index 12 becomes 9.
        if (ReadBook.chapterSize == 0) {
            loadChapterList(book)
        } else {
            if (ReadBook.durChapterIndex > ReadBook.chapterSize - 1) {

                ReadBook.durChapterIndex = ReadBook.chapterSize - 1
            }
            chapterList.clear()
            chapterList.addAll(App.db.bookChapterDao().getChapterList(book.bookUrl))

            ReadBook.loadContent(resetPageOffset = true)

        }

        // Reported as finished in both branches, even when the parsed table of contents turns out
        // empty.
        mView.initBookIsFinish(true)

    }

    /**
     * 更新目录
     */
    fun loadChapterList(book: Book) {
        // Removes the old chapters for this book URL before inserting, so repeated parsing does
        // not duplicate rows. An empty list sets the load-error message and skips loading content;
        // otherwise the message is cleared and content loads from the start of the page.
        val mchapterList = EPUBFile.getChapterList(book)

        //存储章节到数据库

        App.db.bookChapterDao().delByBook(book.bookUrl)

        App.db.bookChapterDao().insert(*mchapterList.toTypedArray())

        App.db.bookDao().update(book)

        ReadBook.chapterSize = mchapterList.size

        if (mchapterList.isEmpty()) {

            ReadBook.upMsg(App.INSTANCE.getString(R.string.error_load_toc))

        } else {

            ReadBook.upMsg(null)

            ReadBook.loadContent(resetPageOffset = true)

        }
        chapterList.clear()
        chapterList.addAll(mchapterList)
    }

    /**
     * 添加读书笔记
     *
     * @param product_id 商品ID
     * @param input 笔记输入内容
     * @param pics 图片列表
     */
    fun add(product_type: String, product_id: String, book_id: String, input: String, pics: List<String>) {
        val map = HashMap<String, Any>()
        map["product_type"] = (product_type)
        map["product_id"] = (product_id)
        map["detail"] = (input)
        map["book_id"] = (book_id)
        // Notes are always sent as public, and pictures are joined with commas into image_list
        // only when there is at least one.
        map["is_public"] = (1)

        if (pics.isNotEmpty()) {
            val images = splice(pics, ",")
            map["image_list"] = (images)
        }

        addCompositeDisposable(Http.getHttpMainService().addNote(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<NoteListBean>() {
                    override fun onSuccess(t: NoteListBean) {
                        mView.addNoteSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.addNoteFailure(e.msg)
                    }
                }))
    }


    /**
     * 打开章节
     */
    fun openChapter(index: Int, pageIndex: Int = 0) {
        // Clears the cached previous, current and next chapters and refreshes the view before
        // loading, so stale pages are not shown. pageIndex applies only when switching chapters;
        // reopening the current chapter keeps its page. saveRead then stores the position before
        // the content reloads.
        ReadBook.prevTextChapter = null
        ReadBook.curTextChapter = null
        ReadBook.nextTextChapter = null
        ReadBook.callBack?.upContent()
        if (index != ReadBook.durChapterIndex) {
            ReadBook.durChapterIndex = index
            ReadBook.durPageIndex = pageIndex

        }
        ReadBook.saveRead()
        ReadBook.loadContent(true)

    }

    override fun unsubscribe() {
        super.unsubscribe()
        // Cancels the download as well, so its listener no longer reports to a view that is gone.
        download?.cancel()
    }
}
