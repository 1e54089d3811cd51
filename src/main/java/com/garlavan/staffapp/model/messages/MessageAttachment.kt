/*
 * Pairs an attachment's name with its folder for posting.
 */
package com.garlavan.staffapp.model.messages

data class MessageAttachment(
    var name: String,
    var folder: String
)
