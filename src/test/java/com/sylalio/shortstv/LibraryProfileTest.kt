/*
 * Covers the profile screen that opens from the library's profile icon, and the screens reached
 * from it: sign-out, parental control, profile switching, managing, adding and editing profiles,
 * the password and the PIN. Each test creates a paid user with LibraryHost.paidUser and may add
 * child profiles through the API. It then opens the library, finds the topmost fragment of a given
 * type, and drives its views. Results are checked in two ways: against ApiServer's request log,
 * and by asking the API again with the user's token. The fields a and token are assigned in
 * openProfile, or directly by the child-profile test, and must be set before top, shown or keypad
 * is used.
 */
package com.sylalio.shortstv

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.LibraryHost.api
import com.sylalio.shortstv.LibraryHost.click
import com.sylalio.shortstv.LibraryHost.row
import com.sylalio.shortstv.LibraryHost.text
import com.sylalio.shortstv.LibraryHost.top
import com.sylalio.shortstv.LibraryModule.Profile.AddNewProfileFragment
import com.sylalio.shortstv.LibraryModule.Profile.ChangePassword
import com.sylalio.shortstv.LibraryModule.Profile.ProfileAgeRangeFragment
import com.sylalio.shortstv.LibraryModule.Profile.ProfileDetails
import com.sylalio.shortstv.LibraryModule.Profile.ProfileFragment
import com.sylalio.shortstv.LibraryModule.Profile.ProfileManage
import com.sylalio.shortstv.LibraryModule.Profile.ProfileSwitch
import com.sylalio.shortstv.LibraryModule.Profile.ResetPinFragment
import com.sylalio.shortstv.LibraryModule.Profile.UpdateProfileFragment
import com.sylalio.shortstv.LibraryModule.Profile.VerifyPinFragment
import com.sylalio.shortstv.registerModule.OnBoardingActivity
import com.sylalio.shortstv.stubs.ApiServer
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J37–J45: the profile screen reached from the library's profile icon, and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class LibraryProfileTest {
    /**
     * This is the library activity whose fragments top and shown look in. It is lateinit, so using
     * it before a library is opened throws.
     */
    private lateinit var a: FragmentActivity
    /**
     * The parent profile's token. It is used for API calls made on the user's behalf and for
     * reading back the server's view of the user.
     */
    private lateinit var token: String

    @Before fun setUp() = AppHost.startServer()

    @After fun tearDown() = AppHost.endTest()

    /** A signed-in, paid user "Lib" with [children] profiles, on the profile screen. */
    private fun openProfile(vararg children: String): View {
        // Each child is added through the API with an empty e-mail and age "1" before the library
        // opens, so the screens load with it already present.
        token = LibraryHost.paidUser()
        for (c in children) api(token, "POST", "user", """{"email":"","age":"1","username":"$c"}""")
        a = LibraryHost.openLibrary()
        a.findViewById<View>(R.id.profile_icon).performClick()
        // The wait ends once the profile fragment shows the main user's name "Lib", meaning its
        // data has arrived. The call returns that fragment's root view.
        AppHost.waitUntil(30) { top<ProfileFragment>()?.view?.text(R.id.tv_profile_username) == "Lib" }
        return top<ProfileFragment>()!!.requireView()
    }

    /**
     * The type parameter is reified so the wrapper can pass it on to LibraryHost.top. It returns
     * null when that lookup finds no T, which the tests use to see that a screen has closed.
     */
    private inline fun <reified T : Fragment> top(): T? = a.top<T>()

    /**
     * This waits until the fragment's view exists and then returns it. The later !! therefore
     * cannot fail on a view that is still being built.
     */
    private inline fun <reified T : Fragment> shown(): View {
        AppHost.waitUntil(30) { top<T>()?.view != null }
        return top<T>()!!.requireView()
    }

    /**
     * Text is set straight into the EditText without key events.
     */
    private fun View.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)

    /**
     * This reads the most recently created dialog's message. Callers that need a new dialog also
     * wait for it to be showing, since the latest one may already be dismissed.
     */
    private fun dialogText(): String = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_empty_description).text.toString()

    private fun RecyclerView.tap(i: Int) {
        val v = row(i)
        // The centre of the row is in the RecyclerView's own coordinates, which is what its
        // dispatchTouchEvent takes.
        val (x, y) = v.left + v.width / 2f to v.top + v.height / 2f
        // Both events share the same down time, and the up comes 50 ms later, forming one tap
        // gesture on the row.
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * This waits for the PIN screen and then presses its digit keys.
     */
    private fun keypad(pin: String) {
        val v = shown<VerifyPinFragment>()
        val keys = listOf(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine)
        // Each character indexes the key list by its distance from '0'. For example, '4' - '0' is
        // 4, which selects R.id.four. A non-digit would fall outside the list.
        for (d in pin) v.click(keys[d - '0'])
    }

    /**
     * Requests are matched as whole "METHOD /path" strings, query included.
     */
    private fun requested(r: String) = ApiServer.requests().contains(r)

    @Test fun theProfileShowsTheUserAndSignsOutOnAllDevices() {
        val p = openProfile()
        assertEquals("lib@example.com", p.text(R.id.tv_profile_useremail))
        // A second session for the same user stands for another device. After signing out on all
        // devices, its token must get ResponseCode 403.
        val tv = ApiServer.signIn("lib@example.com")
        p.click(R.id.tv_profile_signout)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btn_signout_alldevice).performClick()
        AppHost.waitUntil(30) { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(requested("GET /logout/all"))
        // The app's stored token must be gone, and the onboarding screen must be started.
        assertNull(ShortsTvPreferences(LibraryHost.ctx).authorizationToken)
        assertTrue(api(tv, "GET", "user").contains("\"ResponseCode\":403"))
    }

    @Test fun parentalControlTurnsOnBehindThePin() {
        val p = openProfile()
        // The parental-control switch must still work after the activity is paused and resumed.
        AppHost.last.pause().resume()                     // leave the app and come back
        val switch = p.findViewById<CompoundButton>(R.id.switch_profile_parental_control)
        switch.performClick()
        keypad("1234")
        // The PIN screen closing is the sign that the PIN was accepted. The toggle request with
        // status 1 must follow it.
        AppHost.waitUntil(30) { top<VerifyPinFragment>() == null }
        assertTrue(ApiServer.lastBody("toggle-parental-control")!!.contains("\"status\":1"))
        assertTrue(api(token, "GET", "user").contains("\"parentalControl\":1"))
        assertTrue(switch.isChecked)
    }

    @Test fun aParentSwitchesToAnotherProfileAndKeepsItsToken() {
        openProfile("Kid").click(R.id.tv_profile_switch)
        val grid = shown<ProfileSwitch>().findViewById<RecyclerView>(R.id.rv_user_profiles)
        AppHost.waitUntil(30) { grid.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is the child "Kid" with the profile image description, and the last row is the
        // add-profile entry.
        assertEquals("Kid", grid.row(0).text(R.id.tv_item_profile_switch_name))
        assertEquals(a.getString(R.string.profile), grid.row(0).findViewById<View>(R.id.img_item_profile_switch).contentDescription)
        assertEquals(a.getString(R.string.add_profile), grid.row(1).text(R.id.tv_item_profile_switch_name))
        // A real touch is sent instead of performClick on the row.
        grid.tap(0)
        AppHost.waitUntil(30) { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val now = ShortsTvPreferences(LibraryHost.ctx).authorizationToken!!
        // The token saved after switching must belong to the child profile, which has an empty
        // e-mail and isParent 0.
        assertTrue(api(now, "GET", "user").contains("\"username\":\"Kid\",\"email\":\"\",\"isParent\":0"))
    }

    @Test fun aChildUnderParentalControlSwitchesOnlyWithThePin() {
        token = LibraryHost.paidUser()
        for (c in listOf("Kid", "Teen")) api(token, "POST", "user", """{"email":"","age":"1","username":"$c"}""")
        api(token, "POST", "toggle-parental-control", """{"status":1}""")
        // The child's id is read from the user JSON, where "id" directly precedes
        // "username":"Kid". The switch-user answer then gives that profile's access token.
        val kidId = Regex("\"id\":(\\d+),\"username\":\"Kid\"").find(api(token, "GET", "user"))!!.groupValues[1]
        val kid = Regex("\"accessToken\":\"([^\"]+)\"").find(api(token, "POST", "switch-user", """{"userId":"$kidId"}"""))!!.groupValues[1]
        // Storing the child's token makes the library open as "Kid", with parental control already
        // on.
        ShortsTvPreferences(LibraryHost.ctx).authorizationToken = kid
        a = LibraryHost.openLibrary()
        a.findViewById<View>(R.id.profile_icon).performClick()
        AppHost.waitUntil(30) { top<ProfileFragment>()?.view?.text(R.id.tv_profile_username) == "Kid" }
        top<ProfileFragment>()!!.requireView().click(R.id.tv_profile_switch)
        val cancelled = shown<ProfileSwitch>().findViewById<RecyclerView>(R.id.rv_user_profiles)
        AppHost.waitUntil(30) { cancelled.findViewHolderForAdapterPosition(0) != null }
        // The first attempt opens the PIN screen and is backed out of. That closes both the PIN
        // screen and the switcher without switching.
        cancelled.tap(0)                                  // the main profile; the PIN is left unentered
        shown<VerifyPinFragment>().click(R.id.back_pin_change)
        AppHost.waitUntil(30) { top<VerifyPinFragment>() == null }
        top<ProfileSwitch>()!!.requireView().click(R.id.back_profile_switch)
        AppHost.waitUntil(30) { top<ProfileSwitch>() == null }
        top<ProfileFragment>()!!.requireView().click(R.id.tv_profile_switch)
        val grid = shown<ProfileSwitch>().findViewById<RecyclerView>(R.id.rv_user_profiles)
        AppHost.waitUntil(30) { grid.findViewHolderForAdapterPosition(0) != null }
        // The second attempt picks row 1 and gives the PIN. The stored token must end up belonging
        // to "Teen".
        grid.tap(1)
        keypad("1234")
        AppHost.waitUntil(30) { shadowOf(a).peekNextStartedActivity() != null }
        AppHost.settle()
        val log = ApiServer.requests()
        // A missing PIN check gives index -1, which fails the lower bound. For example, with the
        // check at 40 and the last switch at 42, 40 in 0 until 42 holds.
        assertTrue(log.indexOf("GET /verify/pin/1234") in 0 until log.lastIndexOf("POST /switch-user"))
        // Exactly one switch request may follow the PIN check. That shows the switch waited for
        // the PIN and was sent only once.
        assertEquals(1, log.drop(log.indexOf("GET /verify/pin/1234")).count { it == "POST /switch-user" })
        assertTrue(api(ShortsTvPreferences(LibraryHost.ctx).authorizationToken!!, "GET", "user").contains("\"username\":\"Teen\""))
    }

    @Test fun aProfileIsDeletedFromManageProfiles() {
        openProfile("Kid").click(R.id.rl_profile_manage)
        val list = shown<ProfileManage>().findViewById<RecyclerView>(R.id.rv_additional_profiles)
        AppHost.waitUntil(30) { list.findViewHolderForAdapterPosition(0) != null }
        // The current instance is kept so the wait below can tell when a new manage screen has
        // replaced it.
        val first = top<ProfileManage>()
        list.row(0).click(R.id.user_profile_delete)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btn_yes).performClick()
        AppHost.waitUntil(30) { top<ProfileManage>().let { it !== first && it?.view != null } }
        // With the only child gone, the additional-users heading is hidden and the server lists no
        // associated users.
        assertEquals(View.GONE, top<ProfileManage>()!!.requireView().findViewById<View>(R.id.tv_additionaluser_txt).visibility)
        assertTrue(api(token, "GET", "user").contains("\"associatedUser\":[]"))
    }

    @Test fun aProfileIsAddedWithAnAgeRangeAndNoEmail() {
        openProfile().click(R.id.rl_profile_add)
        val add = shown<AddNewProfileFragment>()
        // Typing only after dataObj is set keeps the fragment's own data load from being the last
        // thing to touch the fields.
        AppHost.waitUntil(30) { top<AddNewProfileFragment>()!!.dataObj != null }
        add.type(R.id.et_new_profile_username, "Kid")
        add.click(R.id.rl_new_profile_user_agerange)
        shown<ProfileAgeRangeFragment>().click(R.id.radiobtn_kid)
        top<ProfileAgeRangeFragment>()!!.requireView().click(R.id.back_profile_age_range)
        AppHost.waitUntil(30) { top<ProfileAgeRangeFragment>() == null }
        // Picking the kid button and going back shows "Kid (0-6)". The request then carries age
        // "1" and an empty e-mail.
        assertEquals("Kid (0-6)", add.text(R.id.tv_profile_agerange))
        add.click(R.id.tv_profile_add_new)
        AppHost.waitUntil(30) { top<ProfileManage>()?.view?.findViewById<RecyclerView>(R.id.rv_additional_profiles)?.findViewHolderForAdapterPosition(0) != null }
        assertTrue(ApiServer.lastBody("user")!!.let { it.contains("\"email\":\"\"") && it.contains("\"age\":\"1\"") })
        assertTrue(api(token, "GET", "user").contains("\"username\":\"Kid\""))
    }

    /**
     * Two children are created so that both the renamed profile and another child exist. The
     * helper returns the root view of the edit screen for "Kid".
     */
    private fun editKid(): View {
        openProfile("Kid", "Teen").click(R.id.rl_profile_manage)
        val list = shown<ProfileManage>().findViewById<RecyclerView>(R.id.rv_additional_profiles)
        AppHost.waitUntil(30) { list.findViewHolderForAdapterPosition(0) != null }
        list.row(0).click(R.id.rl_profile_additional_user)
        val details = shown<ProfileDetails>()
        assertEquals("Kid", details.text(R.id.tv_profile_detail_username))
        details.click(R.id.tv_edit_user_profile)
        return shown<UpdateProfileFragment>()
    }

    @Test fun aProfileIsRenamed() {
        val edit = editKid()
        edit.type(R.id.et_edit_profile_username, "Kiddo")
        edit.click(R.id.tv_profile_update)
        AppHost.waitUntil(30) { top<UpdateProfileFragment>() == null && top<ProfileManage>()?.view != null }
        assertTrue(api(token, "GET", "user").contains("\"username\":\"Kiddo\""))
    }

    @Test fun aNewProfileNameMustBeGivenAndFree() {
        val edit = editKid()
        // "LIB" clashes with "Lib" and "teen" with "Teen", so the name check ignores case. An
        // empty name gets its own message.
        for ((name, msg) in listOf("LIB" to R.string.user_already_exists, "teen" to R.string.user_already_exists, "" to R.string.enter_username)) {
            edit.type(R.id.et_edit_profile_username, name)
            edit.click(R.id.tv_profile_update)
            assertEquals(a.getString(msg), dialogText())
        }
        // None of the three rejected names may reach the server.
        assertFalse(requested("PUT /user"))
    }

    @Test fun theMainProfilesDetailsAreReadOnly() {
        openProfile().click(R.id.rl_profile_manage)
        shown<ProfileManage>().click(R.id.rl_profile_main_user)
        val details = shown<ProfileDetails>()
        assertEquals(listOf("Lib", "lib@example.com", "Adult (18+)"),
            listOf(R.id.tv_profile_detail_username, R.id.tv_profile_detail_email, R.id.tv_profile_detail_agerange).map { details.text(it) })
        // The main profile's details show its name, e-mail and adult range, with no edit button.
        assertEquals(View.GONE, details.findViewById<View>(R.id.tv_edit_user_profile).visibility)
    }

    @Test fun thePasswordIsChangedAndTheNextLoginTakesIt() {
        val p = openProfile()
        assertTrue(p.findViewById<View>(R.id.rl_profile_change_password).isShown)
        p.click(R.id.rl_profile_change_password)
        val v = shown<ChangePassword>()
        v.type(R.id.et_new_password, "newpassword1")
        v.type(R.id.et_confirm_password, "newpassword1")
        v.click(R.id.tv_profile_change_password)
        AppHost.waitUntil(30) { requested("POST /change-password") && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Your password has been changed.", dialogText())
        // The new password is proven by signing in through the API with no token.
        assertTrue(api("", "POST", "authenticate", """{"email":"lib@example.com","password":"newpassword1","type":20}""").contains("Signed in."))
    }

    @Test fun aNewPasswordMustBeFilledInTwiceAndLongEnough() {
        openProfile().click(R.id.rl_profile_change_password)
        val v = shown<ChangePassword>()
        // The cases are: both fields empty, a mismatch, and a matching but too short password.
        // Each is rejected with its message before any request is sent.
        for ((pw, confirm, msg) in listOf(Triple("", "", R.string.please_fill_all_fields),
                Triple("newpassword1", "newpassword2", R.string.password_match_error), Triple("short1", "short1", R.string.password_length_error))) {
            v.type(R.id.et_new_password, pw)
            v.type(R.id.et_confirm_password, confirm)
            v.click(R.id.tv_profile_change_password)
            assertEquals(a.getString(msg), dialogText())
        }
        assertFalse(requested("POST /change-password"))
    }

    @Test fun thePinIsResetAndCanBeRecovered() {
        openProfile().click(R.id.rl_profile_reset_pin)
        val v = shown<ResetPinFragment>()
        v.click(R.id.tv_forgot_pin)
        // Forgot-PIN shows a confirmation that names the account's e-mail.
        AppHost.waitUntil(30) { AppHost.visibleTexts(a).contains("We have sent your PIN to lib@example.com.") }
        v.type(R.id.et_old_pin, "1234")
        v.type(R.id.et_new_pin, "4321")
        v.type(R.id.et_confirm_new_pin, "4321")
        v.click(R.id.tv_save_pin)
        AppHost.waitUntil(30) { top<ResetPinFragment>() == null }
        // After the reset, the API must accept the new PIN 4321.
        assertTrue(api(token, "GET", "verify/pin/4321").contains("\"ResponseCode\":200"))
    }

    @Test fun pinsAreChecked() {
        val p = openProfile()
        p.findViewById<CompoundButton>(R.id.switch_profile_parental_control).performClick()
        // A wrong PIN shows "Incorrect PIN.", clears the entry field and sends no toggle request.
        keypad("1111")
        AppHost.waitUntil(30) { AppHost.visibleTexts(a).contains("Incorrect PIN.") }
        assertEquals("", top<VerifyPinFragment>()!!.requireView().text(R.id.otp_field))
        assertFalse(requested("POST /toggle-parental-control"))

        top<VerifyPinFragment>()!!.requireView().click(R.id.back_pin_change)
        AppHost.waitUntil(30) { top<VerifyPinFragment>() == null && top<ProfileFragment>()?.view != null }
        top<ProfileFragment>()!!.requireView().click(R.id.rl_profile_reset_pin)
        val v = shown<ResetPinFragment>()
        // The first two cases fail on the device, for a short PIN and a mismatch. The third passes
        // those checks, and the server rejects its current PIN.
        for ((pins, msg) in listOf(listOf("1234", "123", "123") to a.getString(R.string.pin_invalid),
                listOf("1234", "4321", "4322") to a.getString(R.string.pin_do_not_match),
                listOf("9999", "4321", "4321") to "Your current PIN is not right.")) {
            v.type(R.id.et_old_pin, pins[0])
            v.type(R.id.et_new_pin, pins[1])
            v.type(R.id.et_confirm_new_pin, pins[2])
            v.click(R.id.tv_save_pin)
            // Matching the text as well as waiting for it to show makes sure the dialog is the one
            // for this case, not the previous one.
            AppHost.waitUntil(30) { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText() == msg }
            // Dismissing the dialog lets the next case's wait see a fresh dialog.
            ShadowDialog.getLatestDialog()!!.dismiss()
        }
        // Only the case that passed the on-device checks may send the reset request.
        assertEquals(1, ApiServer.requests().count { it == "PUT /reset-pin" })
    }
}
