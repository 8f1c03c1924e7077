/*
 * Holds a nullable mini origin id and page for sharing.
 */
package com.jz.jzkjapp.model

data class ShareMiniBean(
    val miniOriginId: String?,
    val miniPage: String?
)
