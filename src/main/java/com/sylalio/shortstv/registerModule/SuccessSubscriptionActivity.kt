package com.sylalio.shortstv.registerModule

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentSuccessSubscriptionBinding
import com.sylalio.shortstv.registerModule.onboarding.enums.SuccessNavType

/**
 * The success screen of a completed registration purchase, shown on its own when
 * PlanSelectionFragment cannot navigate to SuccessSubscriptionFragment. It uses the fragment's
 * layout; "continue" leads to the login screen as the fragment's does.
 */
class SuccessSubscriptionActivity :
    ActivityBase<FragmentSuccessSubscriptionBinding>(R.layout.fragment_success_subscription) {

    override fun setUpViewBinding(binding: FragmentSuccessSubscriptionBinding) {
        binding.lifecycleOwner = this
        binding.successType = SuccessNavType.REGISTER
        binding.msg.text = getString(R.string.success_register_message)
        binding.btnContinueToHome.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    override fun subscribe() {
    }

    override fun setUpNavController(): NavController? {
        return null
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SuccessSubscriptionActivity::class.java)
    }
}
