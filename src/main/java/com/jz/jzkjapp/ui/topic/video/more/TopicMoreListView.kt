/*
 * View contract for the list screen; it declares no callbacks.
 */
package com.jz.jzkjapp.ui.topic.video.more

interface TopicMoreListView {
}
