package com.jz.jzkjapp.db

/**
 * 本地表的一列（与 greenDAO 的 Property 用法相同）：用来拼查询条件，如
 * `PlayRecordBeanDao.Properties.Url.eq(url)`。
 */
class Property(val columnName: String) {

    /** 列值等于 [value]；null 时匹配空值。值以参数绑定，不拼进 SQL。 */
    fun eq(value: Any?): WhereCondition {
        return if (value == null) {
            WhereCondition("\"$columnName\" IS NULL", null)
        } else {
            WhereCondition("\"$columnName\" = ?", value.toString())
        }
    }
}

/**
 * 一个查询条件：SQL 片段与它要绑定的参数（没有参数时为 null）。
 */
class WhereCondition(val sql: String, val arg: String?)
