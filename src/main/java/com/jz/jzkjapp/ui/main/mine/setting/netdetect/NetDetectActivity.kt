/*
 * Runs a network diagnosis screen. The presenter supplies test domains, and a button press sends a
 * GET to each domain in turn on an IO thread. Request, protocol, status and timing lines are
 * appended to a running text report shown on screen. The same button then switches to upload mode,
 * submits that report through the presenter and Sentry, and submitSuccess resets the screen. Each
 * click also tries to zip the newest local live log files and upload them in the background.
 */
package com.jz.jzkjapp.ui.main.mine.setting.netdetect

import android.annotation.SuppressLint
import android.text.method.ScrollingMovementMethod

import androidx.lifecycle.lifecycleScope

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.NetDetectInfoBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.utils.PhoneUtil
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.utils.upload.TencentUploadManager
import com.jz.jzkjapp.widget.view.page.utils.FileUtils
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.SystemUtil

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_net_detect.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

import net.lingala.zip4j.ZipFile

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class NetDetectActivity : BaseActivity<NetDetectPresenter>(), NetDetectView {

    /**
     * Filled only by initSuccess. Each entry's domain is used as the full request URL, so a value
     * OkHttp cannot parse as an http or https URL throws and ends the run through the catch step.
     */
    val urls: MutableList<NetDetectInfoBean> = arrayListOf()

    /**
     * Holds both the text shown in tv_net_detect_info and the exact payload submitted, so every
     * line appended by addTextView ends up in the upload.
     */
    var initInfoStr = ""

    @SuppressLint("SetTextI18n")
    override fun initViewAndData() {
        setNavBarTitle("网络诊断")
        showLoadingPage()
        // The result arrives later in initSuccess. If the button is pressed before that, urls is
        // empty, the flow completes at once and the report jumps straight to the finished message.
        mPresenter.getInfo()
        tv_net_detect_info.movementMethod = ScrollingMovementMethod.getInstance()

        initLogTask()
        initInfoStr = buildInitInfoStr()
        // One button serves two modes chosen by isFinishedDetect: false runs the detection, true
        // submits the report.
        btn_net_detect_start.setOnClickListener {
            // Runs on every click, but once an upload job has been launched it returns
            // immediately, because logUploadJob is only cleared when the zip path is empty.
            uploadLog()
            if (isFinishedDetect) {
                //上报
                showLoadingDialog()
                SentryUtils.reportMsg("网络诊断", initInfoStr)
                mPresenter.submit(initInfoStr)
            } else {
                showLoadingDialog()
                tv_net_detect_info.viewVisible()
                btn_net_detect_start.text = "诊断中。。。"
                tv_net_detect_info.text = initInfoStr
                // Disabling the button until onCompletion keeps a second run from starting while
                // the first is still collecting.
                btn_net_detect_start.isEnabled = false
                btn_net_detect_start.isClickable = false
                val flows = flow<Response> {
                    for (info in urls) {
                        val httpUrl = info.domain
                        val request = Request.Builder().url(httpUrl).get().build()
                        val response = configClient().newCall(request).execute()
                        // emit suspends until the collector has written its lines, so the body's
                        // content type and length are read while the response is still open; use
                        // closes it afterwards.
                        response.use { emit(it) }
                    }
                }.flowOn(Dispatchers.IO)
                // lifecycleScope collects on the main thread and is cancelled with the activity,
                // so addTextView updates views from the main thread.
                lifecycleScope.launch {
                    // A failing request ends the whole loop, so domains after it are not tested.
                    // This step only appends the error, and the message prints as null when the
                    // exception has none.
                    flows.flowOn(Dispatchers.Main).catch { e ->
                            addTextView("请求出错!")
                            addTextView("${e.message}")
                        }.onCompletion {
                            isFinishedDetect = true
                            dismissLoadingDialog()
                            addTextView("诊断完毕!")
                            lly_net_detect_finished.viewVisible()
                            tv_net_detect_start_tips.viewGone()
                            btn_net_detect_start.text = "上传报告"
                            btn_net_detect_start.isEnabled = true
                            btn_net_detect_start.isClickable = true
                        }.collect { data ->
                            addTextView("测试请求：${data.request.url}")
                            addTextView("method：${data.request.method}")
                            addTextView("protocol-name：${data.protocol.name}")
                            addTextView("content-type：${data.body?.contentType()}")
                            addTextView("content-length：${data.body?.contentLength()}")
                            // Timing is the gap between the sent and received timestamps, e.g.
                            // sent at 1000 and received at 1180 reports 180ms.
                            addTextView("请求状态：${if (data.isSuccessful) "成功" else "失败"}  状态码：${data.code}  耗时：${data.receivedResponseAtMillis - data.sentRequestAtMillis}ms\n")
                        }
                }

            }
        }
    }

    private var logUploadJob: Job? = null
    private fun uploadLog() {
        if (logUploadJob != null) {
            return
        }
        try {
            val paths = arrayListOf<String>()
            val dir = File(Constants.defDir + "log/liteav")
            if (dir.exists()) {
                val files = sortByDate(dir)
                // sortByDate returns the oldest file first, so reversing puts the newest files at
                // the front.
                files.reverse()
                var count = 0
                for (file in files) {
                    if (!file.isDirectory) {
                        val extension = FileUtils.getExtension(file.absolutePath)
                        if (extension == "xlog" || extension == "cLog") {
                            paths.add(file.absolutePath)
                            count++
                        }
                    }
                    // The count only rises for matching files, so other entries are skipped. For
                    // example, newest-first a.txt, b.xlog, c.cLog, d.xlog selects b and c.
                    if (count >= 2) {
                        break
                    }
                }
            }
            if (paths.isNullOrEmpty()) {
                return
            }
            logUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                flow<String> {
                    val zipFile = zipLogFile(paths, Constants.defDir + "/zhibo_error_log.zip")
                    emit(zipFile)
                }.collect { path ->
                    if (path.isNullOrEmpty()) {
                        logUploadJob?.cancel()
                        logUploadJob = null
                        return@collect
                    }
                    mPresenter.upload(path, null, object : TencentUploadManager.OnUploadListener {
                        override fun uploadSuccess(key: String, result: UpLoadResultBean) {
                            // The success report repeats the device header and adds the uploaded
                            // file_path so the log can be located.
                            val logUploadInfo =
                                "应用版本：${SystemUtil.getAppVersionInfo(this@NetDetectActivity)?.versionName}\n机器类型：${DeviceUtils.getBrand()}\n系统版本：${SystemUtil.getSystemVersion()}\n当前联网类型：${
                                    NetworkUtils.networkType(
                                        this@NetDetectActivity
                                    )
                                }\n用户ID：${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}" +
                                        "\n日志地址：${result.file_path} \n"
                            SentryUtils.reportMsg("直播本地日志", logUploadInfo)
                        }

                        override fun uploadFailure(key: String, msg: String?) {
                            SentryUtils.reportMsg("直播本地日志", "上传日志失败:$msg")
                        }

                        override fun uploadProgress(
                            uploadedSize: Long,
                            totalSize: Long,
                            targetPath: String
                        ) {

                        }

                    })

                }
            }
        } catch (_: Exception) {

        }


    }

    /**
     * Compares the sign of the Long difference instead of converting it to Int, which could
     * overflow. For example, a=2000 and b=1000 gives 1, placing a after b, so the order is
     * ascending by modification time. A null listFiles result becomes an empty array.
     */
    fun sortByDate(directory: File): Array<File> {
        val files = directory.listFiles()
        files?.sortWith { a, b ->
            val diff = a.lastModified() - b.lastModified()
            if (diff > 0) 1 else if (diff == 0L) 0 else -1
        }
        return files ?: emptyArray()
    }

    /**
     * Deleting an existing archive first means the zip holds only this call's files rather than
     * adding to an earlier one. Paths that no longer exist are skipped, and the given path is
     * returned unchanged.
     */
    fun zipLogFile(logFilePath: List<String>, zipFilePath: String): String {
        val zipFile = File(zipFilePath)
        if (zipFile.exists()) {
            zipFile.delete()
        }
        val zip = ZipFile(zipFilePath)
        for (f in logFilePath) {
            val itemFIle = File(f)
            if (itemFIle.exists()) {
                zip.addFile(itemFIle)
            }
        }
        return zipFilePath
    }

    private fun initLogTask() {
        RunEnvironmentConfig.isDevEnvironment()
    }

    /**
     * A missing user or version info is interpolated as the text null. The detection time is read
     * at each call, so submitSuccess gets a fresh timestamp.
     */
    private fun buildInitInfoStr(): String {
        return "应用版本：${SystemUtil.getAppVersionInfo(this)?.versionName}\n机器类型：${DeviceUtils.getBrand()}\n系统版本：${SystemUtil.getSystemVersion()}\ndevice_name：${PhoneUtil.getDeviceName()}\ndevice：${SystemUtil.getDevice()} ${SystemUtil.getSystemModel()}\napp_no：${PhoneUtil.getAppDeviceNo(this)}" +
                "\n当前联网类型：${NetworkUtils.networkType(this)}\n用户ID：${LocalBeanInfo.getUserMainInfo()?.user_info?.user_id}" +
                "\n检测时间：${DateUtil.getCurDateStr(DateUtil.FORMAT_YMDHMS)}\n"
    }

    fun addTextView(text: String) {
        initInfoStr = initInfoStr + "\n" + text
        tv_net_detect_info.text = initInfoStr
    }

    /**
     * Flipped to true by onCompletion and back to false by submitSuccess. submitFailure leaves it
     * true, so the next click submits again.
     */
    var isFinishedDetect = false

    override fun loadPresenter()= NetDetectPresenter(this)

    override fun getLayout() = R.layout.activity_net_detect

    override fun initSuccess(t: List<NetDetectInfoBean>) {
        dismissLoadingPage()
        urls.clear()
        // Replaces rather than appends, so a repeated result does not duplicate domains.
        urls.addAll(t)
    }

    override fun initFailure(msg: String?) {
        dismissLoadingPage()
        showToast(msg)
    }

    override fun submitSuccess(t: Any?) {
        isFinishedDetect = false
        showToast("上传成功！")
        lly_net_detect_finished.viewGone()
        tv_net_detect_start_tips.viewVisible()
        // Starts a new report so the next run does not include the submitted lines.
        initInfoStr = buildInitInfoStr()
        tv_net_detect_info.text = initInfoStr
        btn_net_detect_start.text = "开始诊断"
    }

    override fun submitFailure(msg: String?) {
        showToast(msg)
    }

    /**
     * 配置OkhttpClient
     */
    fun configClient(): OkHttpClient {
        // A new client is configured for each request, with 25,000 ms connect, read and write
        // timeouts, a 3-second ping interval, connection retry and a 52,428,800-byte disk cache at
        // Constants.PATH_CACHE.
        val builder = OkHttpClient.Builder()
        //请求/响应行
        val logging =
            HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC //显示请求和响应行
        val cacheFile = File(Constants.PATH_CACHE)
        val cache = Cache(cacheFile, 1024 * 1024 * 50) //50Mb
        builder.pingInterval(3, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .cache(cache)
            .connectTimeout(1000 * 25.toLong(), TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(1000 * 25.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(1000 * 25.toLong(), TimeUnit.MILLISECONDS).build()
        return builder.build()
    }

    override fun finish() {
        super.finish()

    }
}
