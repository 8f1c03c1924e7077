/*
 * Frame layout that inflates viewgroup_study_center_form_head into itself from both constructors,
 * so that layout's views become its children with nothing else set up.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jz.jzkjapp.R

/**
 * Description:学习中心表单头部组件
 */
class StudyCenterFormHeadView : FrameLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_study_center_form_head, this)
    }

}
