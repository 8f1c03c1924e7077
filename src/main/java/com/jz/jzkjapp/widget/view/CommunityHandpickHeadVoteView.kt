/*
 * Binds a vote header that shows a participant count, a state label and a list of vote options.
 * The no-argument initView inflates the layout once at construction and caches its three child
 * views. The public initView(bean) then picks one of three lazily built adapters from the bean's
 * status and show_result, and attaches it to the list. It refills that adapter from bean.data and
 * wires item clicks to voteSelect. voteSelect is read at click time, so it can be assigned before
 * or after binding.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.ui.adapter.CommunityHandpickHeadHotDefaultAdapter
import com.jz.jzkjapp.ui.adapter.CommunityHandpickHeadHotFinishAdapter
import com.jz.jzkjapp.ui.adapter.CommunityHandpickHeadHotVoteAdapter
import com.melrenia.des.extension.addSpaceDivider

class CommunityHandpickHeadVoteView : ConstraintLayout {

    private var voteUserAmountView: TextView? = null
    private var voteFinishStateView: TextView? = null
    private var voteRecyclerView: RecyclerView? = null
    /**
     * Each adapter is created on first use and then kept, so repeated binds reuse the same
     * instance and only swap its data.
     */
    private val communityHandpickHeadHotDefaultAdapter: CommunityHandpickHeadHotDefaultAdapter by lazy {
        CommunityHandpickHeadHotDefaultAdapter(ArrayList())
    }

    private val communityHandpickHeadHotVoteAdapter: CommunityHandpickHeadHotVoteAdapter by lazy {
        CommunityHandpickHeadHotVoteAdapter(ArrayList())
    }

    private val communityHandpickHeadHotFinishAdapter: CommunityHandpickHeadHotFinishAdapter by lazy {
        CommunityHandpickHeadHotFinishAdapter(ArrayList())
    }

    /**
     * Receives the ITEM_TYPE_* constant of the active adapter, the vote id and the clicked
     * option's index.
     */
    var voteSelect: ((status: Int, id: String, vote: String) -> Unit)? = null


    constructor(context: Context) : super(context) {
        initView()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()

    }

    private fun initView() {
        // Because the root is this view, the layout is attached here and the run block's lookups
        // search this view's own children.
        LayoutInflater.from(context).inflate(R.layout.fragment_community_handpick_head_vote, this).run {
            voteRecyclerView = findViewById(R.id.rv_community_handpick_head_hot)
            voteUserAmountView = findViewById(R.id.tv_community_handpick_head_vote_people)
            voteFinishStateView = findViewById(R.id.tv_community_handpick_head_vote_finish)

            // The divider is added only here at inflation, not on each bind.
            voteRecyclerView?.addSpaceDivider(10f, false)
        }
    }

    /**
     * A null amount is shown as "-" inside the formatted string resource.
     */
    fun setUserAmount(amount: String?) {
        voteUserAmountView?.run {
            text =
                String.format(resources.getString(R.string.community_handpick_head_people), (amount ?: "-"))
        }
    }

    fun initView(bean: CommunityHandpickIndexBean.Top.Vote?) {
        // A null bean leaves the view showing whatever the last bind set.
        bean?.run {

            // Status "2" selects the finished adapter whatever show_result holds. Otherwise
            // show_result "1" selects the voted adapter and any other value the default one. For
            // example, status "1" with show_result "0" gives ITEM_TYPE_DEFAULT.
            if (status == "2") {
                voteRecyclerView?.run {

                    communityHandpickHeadHotFinishAdapter.run {
                        // The listener is replaced on every bind, so clicks use the latest bean's
                        // id and list.
                        setOnItemClickListener { _, _, position ->
                            voteSelect?.invoke(ITEM_TYPE_FINISH, bean.id, bean.data.get(position).index)
                        }
                        adapter = this
                    }

                }
                voteFinishStateView?.text = "投票已结束"
                communityHandpickHeadHotFinishAdapter.run {
                    // Clearing before addData keeps options from an earlier bind out of the list.
                    data.clear()
                    addData(
                        bean.data
                    )
                }
            } else {

                if (show_result == "1") {
                    voteRecyclerView?.run {
                        communityHandpickHeadHotVoteAdapter.run {
                            setOnItemClickListener { _, _, position ->
                                voteSelect?.invoke(ITEM_TYPE_VOTE, bean.id, bean.data.get(position).index)
                            }
                            adapter = this
                        }
                    }
                    voteFinishStateView?.text = "已投票"
                    communityHandpickHeadHotVoteAdapter.run {
                        data.clear()
                        addData(
                            bean.data
                        )
                    }
                } else {
                    voteRecyclerView?.run {
                        communityHandpickHeadHotDefaultAdapter.run {
                            setOnItemClickListener { _, _, position ->
                                voteSelect?.invoke(ITEM_TYPE_DEFAULT, bean.id, bean.data.get(position).index)
                            }
                            adapter = this
                        }
                    }
                    voteFinishStateView?.text = "投票后可查看投票结果"
                    communityHandpickHeadHotDefaultAdapter.run {
                        data.clear()
                        addData(
                            bean.data
                        )
                    }
                }
            }

            // The count is refreshed in all three branches.
            setUserAmount(total)
        }

    }


    companion object {
        const val ITEM_TYPE_DEFAULT = 0
        const val ITEM_TYPE_VOTE = 1
        const val ITEM_TYPE_FINISH = 2
    }

}
