/*
 * Holds the four texts of the navigation dialog as LiveData that the layout observes. Each text is
 * writable only inside this class and is exposed read-only. setNavigationDialogType loads all four
 * from string resources for the given type. The INVALID_SUBSCRIPTION type uses the app name as its
 * title.
 */
package com.sylalio.shortstv.common.dialog.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.common.dialog.enum_.NavigationDialogType

class NavigationDialogViewModel : ViewModel() {

    private
    val _dialogTitle = MutableLiveData<String>()
    val dialogTitle: LiveData<String>
        get() = _dialogTitle

    private
    val _dialogBody = MutableLiveData<String>()
    val dialogBody: LiveData<String>
        get() = _dialogBody

    private
    val _positiveButtonTitle = MutableLiveData<String>()
    val positiveButtonTitle: LiveData<String>
        get() = _positiveButtonTitle

    private
    val _negativeButtonTitle = MutableLiveData<String>()
    val negativeButtonTitle: LiveData<String>
        get() = _negativeButtonTitle

    /**
     * The values are set with setValue, which must run on the main thread, and they update any
     * bound views immediately.
     */
    fun setNavigationDialogType(context: Context, type: NavigationDialogType) {
        when (type) {
            NavigationDialogType.INVALID_SUBSCRIPTION -> {
                _dialogTitle.value =  context.getString(R.string.app_name)
                _dialogBody.value =  context.getString(R.string.subscription_inactive_msg)
                _positiveButtonTitle.value = context.getString(R.string.try_again)
                _negativeButtonTitle.value = context.getString(R.string.renew_subscription)
            }
        }
    }
}
