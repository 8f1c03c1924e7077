/*
 * Logs entry into the radio screen as a recommendation mark, with a null type or id sent as 0,
 * then a product mark.
 */
package com.jz.jzkjapp.ui.radio

import com.jz.jzkjapp.utils.DataMarkManager

object RadioStatistic {


    fun enterRadioActivity(recommend_type: Int?, recommend_id: Int?, product_id: String? = null, product_type: String? = null) {
        DataMarkManager.recommendMark(recommend_type ?: 0, recommend_id ?: 0, product_id, product_type)

        DataMarkManager.mark(1170, product_id, product_type)

    }
}
