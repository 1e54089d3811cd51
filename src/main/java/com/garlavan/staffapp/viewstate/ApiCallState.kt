package com.garlavan.staffapp.viewstate

/**
 * The state of one API call: in progress (with an optional message), failed with an error, or
 * done with its data.
 */
data class ApiCallState(
    val loading: Boolean = false,
    val loadingMsg: String? = null,
    val error: String? = null,
    val data: Any? = null
) : NetworkState()
