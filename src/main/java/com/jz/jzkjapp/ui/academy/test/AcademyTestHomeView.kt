/*
 * Test home screen callbacks, typed to AcademyTestHomeBean through BaseInitView.
 */
package com.jz.jzkjapp.ui.academy.test

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AcademyTestHomeBean

interface AcademyTestHomeView : BaseInitView<AcademyTestHomeBean>
{

}
