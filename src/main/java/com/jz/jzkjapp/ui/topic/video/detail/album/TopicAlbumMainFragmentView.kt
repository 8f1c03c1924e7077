/*
 * View contract for the album tabs; it declares no callbacks.
 */
package com.jz.jzkjapp.ui.topic.video.detail.album

interface TopicAlbumMainFragmentView {
}
