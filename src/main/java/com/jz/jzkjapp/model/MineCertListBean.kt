package com.jz.jzkjapp.model

/**
 * “学习证书”页：用户获得的结业证书，按颁发月份分组。
 */
data class MineCertListBean(
    val list: List<MonthBean> = emptyList()
) {
    /** 一个月份（如 “2021年05月”）里获得的证书。 */
    data class MonthBean(
        val date: String = "",
        val list: List<CertItem> = emptyList()
    )

    /**
     * 一张证书：所属课程 product_id、证书编号 diploma_spm（打开证书页用）、课程名和证书缩略图。
     */
    data class CertItem(
        val product_id: String = "",
        val diploma_spm: String = "",
        val name: String = "",
        val image: String = ""
    )
}
