package com.garlavan.staffapp.viewstate

/**
 * A state posted by a view model to its screen through BaseViewModel.networkStateData.
 */
abstract class NetworkState
