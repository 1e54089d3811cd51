package com.garlavan.staffapp.model.messages

data class ChatReadResponse(
    val unReadCount: Int
)
