/*
 * Callback contract for the radio card fragment; it declares no methods.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic

interface CommunityTopicRadioView {

}
