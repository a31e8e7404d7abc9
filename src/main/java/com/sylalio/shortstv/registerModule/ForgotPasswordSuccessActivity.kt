/*
 * Shows the password-reset success screen, with the title and message from the "title" and "msg"
 * extras. Its sign-in button opens LoginActivity. finishAffinity then closes the other activities
 * of this task, so back does not lead to the reset screens.
 */
package com.sylalio.shortstv.registerModule

import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityForgotPasswordSuccessBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences

class ForgotPasswordSuccessActivity :
    ActivityBase<ActivityForgotPasswordSuccessBinding>(R.layout.activity_forgot_password_success),
    View.OnClickListener {
    override fun setUpViewBinding(binding: ActivityForgotPasswordSuccessBinding) {
        binding.buttonSignIn.setOnClickListener(this)

        // The language is applied before the texts are set. Those texts come from the extras as
        // sent, not from string resources.
        CommonUtils.changeAppLanguage(
            ShortsTvAppPreferences(this).getAppLanguage().toString(),
            this
        )
        if (intent != null) {
            binding.textSuccess.setText(intent.getStringExtra("title"))
            binding.textNoSubscription.setText(intent.getStringExtra("msg"))
        }
    }

    override fun onClick(v: View?) {
        when (v) {

            // On Sign In Button Clicked
            binding.buttonSignIn -> {
                startActivity(
                    Intent(
                        this,
                        LoginActivity::class.java
                    )
                )
                // Closes this activity and those below it in the task, leaving LoginActivity as
                // the new entry.
                finishAffinity()
            }
        }
    }


    override fun subscribe() {
    }

    override fun setUpNavController(): NavController? {
        return null
    }

}
