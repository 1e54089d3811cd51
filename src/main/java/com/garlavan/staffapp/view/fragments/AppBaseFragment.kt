/*
 * Builds the shared fragment scaffolding: onCreate keeps the host if it is a MainActivity,
 * onCreateView hands layout creation to the subclass's createBindingView, and onActivityCreated
 * fetches an activity-scoped view model before calling the subclass's init. Because the view model
 * comes from the activity's ViewModelProvider, fragments of one activity asking for the same class
 * share one instance. A single progress dialog is tracked for show and hide.
 */
package com.garlavan.staffapp.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.viewmodel.BaseViewModel

/**
 * A null viewModelClass skips view model lookup, leaving viewModel null inside init.
 */
abstract class AppBaseFragment<VM : BaseViewModel>(private val viewModelClass: Class<VM>?) :
    Fragment() {
    private var progressDialog: AlertDialog? = null
    var viewModel: VM? = null
        private set
    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getMainActivity()
     * below.
     */
    @get:JvmName("mainActivityOrNull")
    var mainActivity: MainActivity? = null
        private set
    fun getMainActivity() = mainActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return createBindingView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before init, so subclasses can read viewModel there.
        if (viewModelClass != null) this.viewModel =
            ViewModelProvider(requireActivity()).get(viewModelClass)
        init(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity is MainActivity) {
            mainActivity = activity
        }
    }

    abstract fun createBindingView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View?

    abstract fun init(savedInstanceState: Bundle?)
    protected fun showProgressDialog(title: String, message: String) {
        // Dismissing first keeps at most one progress dialog on screen when calls overlap.
        hideProgressDialog()
        progressDialog = DialogUtils.showProgressDialog(requireActivity(), title, message)
    }

    protected fun hideProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }


}
