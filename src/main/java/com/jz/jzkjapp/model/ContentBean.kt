/*
 * Wraps a single nullable content string, so callers must handle a missing value.
 */
package com.jz.jzkjapp.model

data class ContentBean(
    val content: String?,
)
