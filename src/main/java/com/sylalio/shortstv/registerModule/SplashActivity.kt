/*
 * Launch screen that applies the saved app language, then hands routing to SplashViewModel.
 * subscribe assigns three callbacks before calling initApplication, and each callback starts
 * either the dashboard or onboarding and then finishes this activity. All launches go through a
 * main-looper handler, and onDestroy clears that handler so nothing starts after the activity is
 * gone.
 */
package com.sylalio.shortstv.registerModule

import android.content.Intent
import android.os.Looper
import androidx.core.os.HandlerCompat
import androidx.navigation.NavController
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivitySplashBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import com.sylalio.shortstv.viewModel.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : ActivityBase<ActivitySplashBinding>(R.layout.activity_splash) {
    val viewModel: SplashViewModel by viewModel()
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var shortsTvAppPreferences: ShortsTvAppPreferences
    companion object {
        /**
         * The delay in milliseconds before opening the dashboard or onboarding; the offline path
         * does not use it.
         */
        const val DELAY = 1000L
    }
    val handler by lazy { HandlerCompat.createAsync(Looper.getMainLooper()) }
    override fun setUpViewBinding(binding: ActivitySplashBinding) {
        val context = this
        // Reads the stored appLanguage through a separate preferences instance before the fields
        // below are set.
        CommonUtils.changeAppLanguage(ShortsTvAppPreferences(context).appLanguage.toString(), context)
        shortsTvPreferences = ShortsTvPreferences(context)
        shortsTvAppPreferences = ShortsTvAppPreferences(context)
        binding.lifecycleOwner = this
    }

    override fun subscribe() {
        // On an active subscription, sets the home-first flag at once, then after DELAY opens the
        // dashboard with isfromStart set to true.
        viewModel.subscriptionIsActive = {
            shortsTvPreferences.setIsHomeFirst(true)
            handler.postDelayed({
                startActivity(
                    Intent(this, DashboardActivity::class.java).putExtra(
                        "isfromStart",
                        true
                    )
                )
                finish()
            }, DELAY)
        }

        viewModel.internetConnectionUnavailable = {
            handler.post {
                startActivity(OnBoardingActivity.getIntent(this, internetConnectionAvailable = false))
                finish()
            }
        }

        viewModel.launchOnboarding = {
            handler.postDelayed({
                startActivity(OnBoardingActivity.getIntent(this))
                finish()
            }, DELAY)
        }

        // Called last so all three callbacks are already assigned when the view model starts
        // reporting.
        viewModel.initApplication()
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, including delayed launches not
        // yet run.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The splash screen has no navigation graph, so no controller is returned.
     */
    override fun setUpNavController(): NavController? = null

}
