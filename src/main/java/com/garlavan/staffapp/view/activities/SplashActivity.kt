/*
 * Splash screen without a view model that waits 1.5 seconds and then routes by login state. A
 * logged-in user goes straight to MainActivity, and anyone else goes to LoginActivity with the
 * logo animated across as a shared element.
 */
package com.garlavan.staffapp.view.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivitySplashBinding
import com.garlavan.staffapp.extensions.getColorCompat
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.activities.login.LoginActivity
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState

class SplashActivity : AppBaseActivity<ActivitySplashBinding, BaseViewModel>(null) {

    private val handler = Handler()

    override fun init(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColorCompat(this,R.color.colorPrimaryDark)
        binding.versionNumberTxt.text = "Version (1.8)"

        // Posted to the handler built with the activity, so openNextView runs on the main thread
        // after 1500 ms.
        handler.postDelayed({
            openNextView()
        }, 1500)

    }

    override fun onDestroy() {
        // Leaving the splash within the wait drops the pending routing.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun openNextView() {
        if (AuthManager.isUserLoggedIn()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            val activity = this@SplashActivity
            // The shared-element animation pairs binding.logo with the view carrying the name
            // logoTransition in the started activity.
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, binding.logo, "logoTransition")
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java), options.toBundle())
            // Unlike the logged-in branch, the splash is finished only after the transition
            // completes, so the logo stays on screen to be animated.
            ActivityCompat.finishAfterTransition(this@SplashActivity)
            window.exitTransition = null
        }
    }

    override fun getLayoutResId() = R.layout.activity_splash

    override fun observerNetworkState(state: NetworkState) {
    }

}
