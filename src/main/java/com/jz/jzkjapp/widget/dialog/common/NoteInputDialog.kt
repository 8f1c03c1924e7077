/*
 * Bottom-anchored dialog that collects a note and a list of image paths, then passes both to a
 * caller-supplied callback when send is pressed. If any path names an existing local file, uploads
 * runs first behind a loading dialog, and the callback receives the uploaded paths in place of the
 * local ones. Otherwise the paths pass straight through. The loading dialog is created in initView
 * and dismissed and cleared in onDismiss.
 */
package com.jz.jzkjapp.widget.dialog.common

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.melrenia.des.dialog.CLoadingDialog
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.dialog_note_input.*
import java.io.File

class NoteInputDialog : BaseDialog() {

    var callBack: ((NoteInputDialog, String, List<String>) -> Unit)? = null

    override fun getLayout() = R.layout.dialog_note_input

    var cLoadingDialog : CLoadingDialog? =null
    override fun initView(view: View) {

        cLoadingDialog = CLoadingDialog(context)
        setCancelable(false);
        setCancelable(false);
        iv_dialog_note_input_close.onClick {
            dismissAllowingStateLoss()
        }

        edt_dialog_note_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Re-checked on every keystroke, so send is enabled only while the note has at least
            // one character.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btn_dialog_note_input_send.isEnabled =
                    edt_dialog_note_input.text.toString().isNotEmpty()
            }

        })

        btn_dialog_note_input_send.onClick {
            // With images, the callback waits for uploads. With none, it fires at once with the
            // empty list.
            if (rlv_dialog_note_input.getData().isNotEmpty()) {
                cLoadingDialog?.show();
                uploads(rlv_dialog_note_input.getData()) {
                    cLoadingDialog?.dismiss();
                    // it holds every input path in its original order, with local files replaced
                    // by their uploaded paths.
                    callBack?.let { callBack ->
                        callBack(
                            this,
                            edt_dialog_note_input.text.toString(),
                            it.map { item -> item.file_path }
                        )
                    }
                }
            } else {
                callBack?.invoke(
                    this,
                    edt_dialog_note_input.text.toString(),
                    rlv_dialog_note_input.getData()
                )
            }

        }
    }

    override fun onStart() {
        super.onStart()
        (dialog?.window)?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.bottom_dialog)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        cLoadingDialog?.dismiss();
        // Once cleared, later show and dismiss calls through the safe call do nothing.
        cLoadingDialog =null;
        super.onDismiss(dialog)
    }

    /**
     * Returns this so it can be chained after newInstance().
     */
    fun withCallBack(callBack: ((NoteInputDialog, String, List<String>) -> Unit)): NoteInputDialog {
        this.callBack = callBack
        return this
    }


    // Local files are uploaded first; other paths are passed on unchanged.
    private fun uploads(strings: List<String>, callback: (List<UpLoadResultBean>) -> Unit) {
        // result keeps one bean per input path in input order. resultTemp holds the same bean
        // objects for local files only, so rewriting a resultTemp entry also updates result.
        // Example: with [remote.jpg, /sdcard/a.jpg], result has two beans and resultTemp has one,
        // which is result[1].
        val result = arrayListOf<UpLoadResultBean>()
        val resultTemp = arrayListOf<UpLoadResultBean>()
        strings.forEach {
            val temp = UpLoadResultBean()
            temp.file_path = it

            if (File(it).isFile) {
                resultTemp.add(temp)
                result.add(temp)
            } else {
                result.add(temp)

            }
        }
        // Without local files no upload starts, and the callback runs synchronously.
        if (resultTemp.size == 0) {
            callback(result)
        } else {
            val arrays = arrayListOf<String>()
            resultTemp.forEach {
                arrays.add(it.file_path)
            }

            addCompositeDisposable(
                UpLoadPhotoUtil.newInstance()
                    .setOnUploadListListener(object : UpLoadPhotoUtil.OnUploadListListener {
                        override fun uploadSuccess(results: List<UpLoadResultBean>) {
                            // Results are matched to local files by index, and any extra results
                            // are ignored through getOrNull.
                            results.forEachIndexed { index, item ->
                                resultTemp.getOrNull(index)?.file_path = item.file_path
                            }
                            callback.invoke(result)
                        }

                        // On failure the callback never runs, so the note dialog stays open with
                        // its input.
                        override fun uploadFailure(msg: String) {
                            cLoadingDialog?.dismiss();
                            showToast(msg)
                        }

                    })
                    .upLoadFile(arrays, false)
            )
        }
    }

    companion object {
        fun newInstance() = NoteInputDialog()
    }
}
