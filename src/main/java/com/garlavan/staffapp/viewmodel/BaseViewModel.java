package com.garlavan.staffapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlavan.staffapp.viewstate.NetworkState;

/**
 * Base of every screen's view model. Written in Java so Kotlin callers can use both
 * {@code networkStateData} and {@code getNetworkStateData()}.
 */
public class BaseViewModel extends ViewModel {

    private final MutableLiveData<NetworkState> networkStateData = new MutableLiveData<>();

    /** The state of the screen's network calls, observed by the screen's activity or fragment. */
    public MutableLiveData<NetworkState> getNetworkStateData() {
        return networkStateData;
    }
}
