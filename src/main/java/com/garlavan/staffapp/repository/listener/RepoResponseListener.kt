/*
 * Generic callback that receives either a typed response or an error string.
 */
package com.garlavan.staffapp.repository.listener

abstract class RepoResponseListener<T> {
    abstract fun onSuccess(response: T)
    abstract fun onError(error: String)
}
