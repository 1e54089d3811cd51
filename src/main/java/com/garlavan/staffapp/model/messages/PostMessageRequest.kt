/*
 * Message text to post, with optional recipient ids and attachments.
 */
package com.garlavan.staffapp.model.messages

data class PostMessageRequest(
    var text: String,
    var recipients: List<Long>? = null,
    var attachments: List<MessageAttachment>? = null
)
