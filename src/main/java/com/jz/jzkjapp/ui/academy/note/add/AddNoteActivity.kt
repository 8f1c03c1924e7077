/*
 * Composes a saying post: the user picks one mood, types text and picks up to nine pictures.
 * Submitting uploads the pictures through the presenter first, and only when the upload succeeds
 * does it post the text, the mood id and the picture paths. Non-empty text shorter than 15
 * characters is rejected. Empty text is allowed, and the selected mood's hint is posted in its
 * place. A successful post sets RESULT_OK, adding reward extras when the server asks for a modal,
 * and then finishes.
 */
package com.jz.jzkjapp.ui.academy.note.add

import android.app.Activity
import android.content.Intent
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.AddTrendEmojiBean
import com.jz.jzkjapp.model.SubmitSayingBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.runSafeNotifyData
import com.melrenia.des.extension.splice
import kotlinx.android.synthetic.main.activity_add_note.*

class AddNoteActivity : BaseActivity<AddNotePresenter>(), AddNoteView {

    override fun getLayout(): Int =
        R.layout.activity_add_note

    override fun loadPresenter(): AddNotePresenter {
        return AddNotePresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("发表说一说")
        LocalBeanInfo.userMainInfo?.user_info?.let {
            tv_add_note_user_name.text = it.nickname
            iv_add_note_user_logo.loadCircle(it.avatarurl)
        }
        initEmoji()
        tv_add_note_submit.setOnClickListener {
            val content = edt_add_note_input.text.toString()
            // Empty input passes this check because uploadSuccess substitutes the hint. For
            // example, 10 characters is blocked, and the message asks for 5 more.
            if (content.isNotEmpty() && content.length < 15) {
                showToast("字数不足，还需要输入${15 - content.length}个字")
                return@setOnClickListener
            }
            uploadSubmit(rlv_add_note_pick_pics.getList())

        }
        // Keeps exactly one mood checked: every mood is cleared, the tapped one is checked, and
        // its hint becomes the input hint, so an empty post uses that text.
        rlv_add_note_emojis.listCommentAdapter.setOnItemClickListener { adapter, view, position ->
            rlv_add_note_emojis.getList().forEach {
                it.isCheck = false
            }
            rlv_add_note_emojis.getList()[position].isCheck = true
            rlv_add_note_emojis.runSafeNotifyData()
            edt_add_note_input.hint = rlv_add_note_emojis.getList()[position].hint
        }
        rlv_add_note_pick_pics.maxSeletced = 9
    }

    // Moods are added in id order 3, 4, 1, 5, 2. The first is checked by default and its hint is
    // seeded into the input, which matches the one-checked rule that the click handler keeps.
    private fun initEmoji() {
        rlv_add_note_emojis.add(AddTrendEmojiBean().apply {
            isCheck = true
            pic = R.mipmap.icon_mood3
            hint = "我完成了今日所有的读书任务,太开心了,赞一个~"
            id = 3
            edt_add_note_input.hint = hint
        })
        rlv_add_note_emojis.add(AddTrendEmojiBean().apply {
            pic = R.mipmap.icon_mood4
            id = 4
            hint = "只有意志坚强的人,才能到达成功的彼岸!加油,继续坚持打卡~"
        })
        rlv_add_note_emojis.add(AddTrendEmojiBean().apply {
            pic = R.mipmap.icon_mood1
            id = 1
            hint = "没有天生的信心,只有不断培养的信心,读书,就是培养信心最好的方式!"
        })
        rlv_add_note_emojis.add(AddTrendEmojiBean().apply {
            pic = R.mipmap.icon_mood5
            id = 5
            hint = "人要学会知足常乐,万事别太强求自己,尽心尽力尽责就好。"
        })
        rlv_add_note_emojis.add(AddTrendEmojiBean().apply {
            pic = R.mipmap.icon_mood2
            id = 2
            hint = "每一次小小的进步,都离不开自己大大的努力"
        })
        rlv_add_note_emojis.update()
    }

    private fun uploadSubmit(pics: List<String>) {
        showLoadingDialog(false)
        mPresenter.uploads(pics, object : UpLoadPhotoUtil.OnUploadListListener {
            override fun uploadFailure(msg: String?) {
                showToast(msg)
            }

            // The post is built only after the pictures are uploaded. picture_list is sent only
            // when results is non-empty, as the file paths joined with commas.
            override fun uploadSuccess(results: List<UpLoadResultBean?>) {
                dismissLoadingDialog()
                var content = edt_add_note_input.text.toString()
                if (content.isEmpty()) {
                    content = edt_add_note_input.hint.toString()
                }
                val map = HashMap<String, Any>()
                // mood_type is left out if no mood is checked. initEmoji and the click handler
                // each leave one mood checked.
                val checkMood = rlv_add_note_emojis.getList().firstOrNull {
                    it.isCheck
                }
                checkMood?.let {
                    map["mood_type"] = it.id
                }
                map["content"] = content
                map["view_type"] = 1
                if (results.isNotEmpty()) {
                    results.map { it?.file_path }.splice(",").also {
                        map["picture_list"] = it
                    }
                }

                mPresenter.submit(map)
            }

        })
    }

    // Extras are added only when show_modal is 1. Otherwise the caller still receives RESULT_OK,
    // with an intent that has no extras.
    override fun submitSuccess(t: SubmitSayingBean?) {
        setResult(Activity.RESULT_OK, Intent().apply {
            t?.let {
                if (it.show_modal == 1) {
                    putExtra("show_modal", true)
                    putExtra("gold", it.gold)
                    putExtra("total_gold", it.total_gold)
                    putExtra("mission_name", "${it.mission_name}")
                }
            }
        })
        showToastAndFinish("发表成功")
    }

    override fun submitFailure(msg: String?) {
        showToast(msg)
    }
}
