/*
 * Fills a share card with a test result and loads its images. After inflation, if a
 * TestAnalyzeBean was handed in through instance, the card is shown and the nickname, score, score
 * label, camp text, read count and task name are written, then syncLoadImage is started. loadImage
 * fetches the avatar (cropped to a circle), the poster background and the QR code at the same time
 * on the given scope, and calls initFinished only after all three finish. With a null bean nothing
 * is shown or loaded.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.TestAnalyzeBean
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class TranscriptShareFragment : BaseShareFragment() {

    /**
     * Set only through instance and kept in a plain field rather than the arguments bundle, so a
     * fragment the system recreates with its no-arg constructor has null here, leaving the card
     * hidden and no images loaded.
     */
    var testAnalyzeBean: TestAnalyzeBean? = null

    companion object {
        fun instance(testAnalyzeBean: TestAnalyzeBean?) = TranscriptShareFragment().also {
            it.testAnalyzeBean = testAnalyzeBean
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_share_transcript, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        testAnalyzeBean?.let { bean ->
            requireView().findViewById<CardView>(R.id.cv_share_transcript).viewVisible()
            requireView().findViewById<TextView>(R.id.tv_share_transcript_username).text =
                bean.nickname
            var scoreText = ""
            // The real score is shown only when must_comment is non-zero and score is neither "0"
            // nor "无"; otherwise the fallback "无" is shown. Example: must_comment 1 with score
            // "85" shows "85", while must_comment 0 with score "85" shows "无".
            val scoreType =
                if (bean.must_comment != 0 && bean.score != "0" && bean.score != "无") bean.score else "无"
            scoreType.let {
                scoreText = it.toString()
            }
            requireView().findViewById<TextView>(R.id.tv_share_transcript_score).text = scoreText
            val grade_type = bean.grade_type
            // The label is hidden when grade_type is 2, when must_comment is 0, or when score is
            // "0" or "无", and is visible only when none of these holds. With grade_type 2 the
            // label is hidden even when a real score is displayed.
            if (grade_type == 2) {
                requireView().findViewById<TextView>(R.id.tv_share_transcript_score_label)
                    .viewGone()
            } else {
                if (bean.must_comment == 0) {
                    requireView().findViewById<TextView>(R.id.tv_share_transcript_score_label)
                        .viewGone()
                } else {
                    if (bean.score == "0" || bean.score == "无") {
                        requireView().findViewById<TextView>(R.id.tv_share_transcript_score_label)
                            .viewGone()
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_share_transcript_score_label)
                            .viewVisible()
                    }
                }
            }
            requireView().findViewById<TextView>(R.id.tv_share_transcript_des).text =
                "我已经在《${bean.camp_name}》中获得"
            requireView().findViewById<TextView>(R.id.tv_share_transcript_join_count).text =
                bean.read_count.toString()
            requireView().findViewById<TextView>(R.id.tv_share_transcript_task_name).text =
                bean.task_name
            // Called only inside the non-null bean branch, after every text view has been filled.
            syncLoadImage()
        }
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        testAnalyzeBean?.let {
            // All three async blocks start before any await, so the loads overlap and the three
            // awaits together wait only as long as the slowest one. If any load throws, that
            // exception surfaces at its await and initFinished is not reached.
            val jobLogo = coroutineScope.async {
                loadCircle(
                    requireView().findViewById<ImageView>(R.id.iv_share_transcript_userlogo),
                    it.avatarurl
                )
            }
            val jobBg = coroutineScope.async {
                load(requireView().findViewById<ImageView>(R.id.iv_share_transcript_bg), it.poster)
            }
            val jobBar = coroutineScope.async {
                load(requireView().findViewById<ImageView>(R.id.iv_share_transcript_qrcode), it.qrcode)
            }
            jobLogo.await()
            jobBg.await()
            jobBar.await()
            initFinished()
        }
    }
}
