/*
 * Binds BaseInitView to StudyTimeBean, the result type that StudyTimePresenter delivers.
 */
package com.jz.jzkjapp.ui.main.mine.studytime

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.StudyTimeBean

interface StudyTimeView:BaseInitView<StudyTimeBean>
