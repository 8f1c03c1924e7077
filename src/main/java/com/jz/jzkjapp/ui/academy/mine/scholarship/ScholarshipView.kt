/*
 * Joins the init callbacks for MyScholarshipBean and the submit callbacks for AcademyShareBean
 * into the single contract that ScholarshipActivity implements.
 */
package com.jz.jzkjapp.ui.academy.mine.scholarship

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.MyScholarshipBean

interface ScholarshipView : BaseInitView<MyScholarshipBean>,
    BaseSubmitView<AcademyShareBean>
