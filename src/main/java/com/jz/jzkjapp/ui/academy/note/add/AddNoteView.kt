/*
 * View contract for the add-note screen, with submit callbacks typed to a nullable
 * SubmitSayingBean.
 */
package com.jz.jzkjapp.ui.academy.note.add

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.SubmitSayingBean

interface AddNoteView : BaseSubmitView<SubmitSayingBean?>
