/*
 * Shows the incorrect-email result, with the title and message from the "title" and "msg" extras.
 * Its sign-in button opens LoginActivity. finishAffinity then closes the other activities of this
 * task, including the reset form left open beneath.
 */
package com.sylalio.shortstv.registerModule

import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityIncorrectEmailBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences

class IncorrectEmailActivity :
    ActivityBase<ActivityIncorrectEmailBinding>(R.layout.activity_incorrect_email),
    View.OnClickListener {
    override fun setUpViewBinding(binding: ActivityIncorrectEmailBinding) {
        binding.buttonSignIn.setOnClickListener(this)
        if (intent != null) {
            binding.textIncorrectEmail.setText(intent.getStringExtra("title"))
            binding.textNoSubscription.setText(intent.getStringExtra("msg"))
        }
        // The language is applied after the extras are shown, so those server texts are not
        // changed by it.
        CommonUtils.changeAppLanguage(
            ShortsTvAppPreferences(this).getAppLanguage().toString(),
            this
        )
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
                // Closes this activity and the forgot-password screen kept below it, leaving only
                // LoginActivity.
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
