package com.garlavan.staffapp.viewstate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off actions: each action sent is delivered once, so it is not replayed to an
 * observer that (re)subscribes later, e.g. after a configuration change.
 */
class ActionLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { if (pending.compareAndSet(true, false)) observer.onChanged(it) })
    }

    fun sendAction(action: T) {
        pending.set(true)
        value = action
    }
}
