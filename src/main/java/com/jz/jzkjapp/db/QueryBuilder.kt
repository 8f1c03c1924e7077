/*
 * Collects conditions for one table, joins their SQL with AND into one selection and their
 * arguments into a matching array, then hands that pair to the dao for a list or keeps it in a
 * DeleteQuery to run later.
 */
package com.jz.jzkjapp.db

/**
 * 按条件查询一张表（写法与 greenDAO 的 QueryBuilder 相同）：多个条件之间为 AND。
 */
class QueryBuilder<T> internal constructor(private val dao: AbstractDao<T>) {

    private val conditions = mutableListOf<WhereCondition>()

    /** 追加条件，返回自身以便链式调用。 */
    fun where(cond: WhereCondition, vararg condMore: WhereCondition): QueryBuilder<T> {
        conditions.add(cond)
        conditions.addAll(condMore)
        return this
    }

    /** 满足条件的所有行，按主键顺序。 */
    fun list(): List<T> = dao.query(selection(), args())

    /** 满足条件的第一行，没有时为 null。 */
    fun unique(): T? = list().firstOrNull()

    /** 把当前条件做成一次删除。 */
    fun buildDelete(): DeleteQuery<T> = DeleteQuery(dao, selection(), args())

    private fun selection(): String? =
        if (conditions.isEmpty()) null else conditions.joinToString(" AND ") { it.sql }

    /**
     * IS NULL conditions carry neither a ? nor an argument, so mapNotNull keeps placeholders and
     * values in step; when no condition has an argument the result is null.
     */
    private fun args(): Array<String>? =
        conditions.mapNotNull { it.arg }.takeIf { it.isNotEmpty() }?.toTypedArray()
}

/**
 * 一次按条件的删除。
 */
class DeleteQuery<T> internal constructor(
    private val dao: AbstractDao<T>,
    private val selection: String?,
    private val args: Array<String>?
) {
    /** 执行删除（内存中已读出的实体不受影响），返回删除的行数。 */
    fun executeDeleteWithoutDetachingEntities(): Int = dao.delete(selection, args)
}
