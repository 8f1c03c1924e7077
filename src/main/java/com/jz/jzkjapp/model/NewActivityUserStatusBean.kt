/*
 * Holds mutable string status fields, a guide image and a link, all defaulting to empty.
 */
package com.jz.jzkjapp.model

data class NewActivityUserStatusBean(
    var attend_status: String = "",
    var login_guide_image: String = "",
    var h5_link: String = "",
    var is_popup: String = "",
    var activity_status: String = ""
) {
}
