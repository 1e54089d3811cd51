/*
 * Base for data-bound screens: onCreate inflates the layout named by getLayoutResId into binding,
 * optionally obtains a view model of the class passed to the constructor, then calls init, and
 * only after that starts delivering non-null NetworkState values to observerNetworkState.
 * Subclasses can therefore use binding and viewModel inside init, but state callbacks begin only
 * once init has returned. A reference to the progress dialog is kept so the show and hide helpers
 * act on the same dialog.
 */
package com.garlavan.staffapp.view

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState

/**
 * Passing null for viewModelClass leaves viewModel null, and network-state observation is then
 * skipped.
 */
abstract class AppBaseActivity<VB : ViewDataBinding, VM : BaseViewModel>(private val viewModelClass: Class<VM>? = null) :
    AppCompatActivity() {

    lateinit var binding: VB
        private set
    private var progressDialog: AlertDialog? = null
    var viewModel: VM? = null
        private set

    abstract fun getLayoutResId(): Int

    protected fun showProgressDialog(title: String, message: String, cancelable: Boolean) {
        progressDialog = DialogUtils.showProgressDialog(this, title, message, cancelable)
    }

    protected fun showProgressDialog(title: String, message: String) {
        progressDialog = DialogUtils.showProgressDialog(this, title, message)
    }

    /**
     * Acts only on the dialog stored by the latest showProgressDialog call, and only while that
     * dialog is showing.
     */
    protected fun hideProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    abstract fun init(savedInstanceState: Bundle?)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, getLayoutResId())

        viewModelClass?.let {
            viewModel = ViewModelProvider(this).get(it)
        }

        init(savedInstanceState)

        viewModel?.let {
            it.networkStateData?.observe(this, stateObserver)
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
    }

    private val stateObserver = Observer<NetworkState> { networkState ->
        if (networkState != null) {
            observerNetworkState(networkState)
        }
    }

    abstract fun observerNetworkState(state: NetworkState)

}
