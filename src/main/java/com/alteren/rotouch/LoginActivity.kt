/*
 * Reads and writes the shared "ROTouch" preferences. On start it either goes straight to the main
 * menu for a same-day stay-logged-in session, or shows the form filled from saved values. signIn
 * and forgotPassword post JSON through DataAdapter with the tags "Login" and "ForgotPassword".
 * Both replies come back to onDataAdapterComplete, which parses either one as a LoginResponse.
 * Only a Login reply with status "200" stores the password and the session values, after which
 * openMainMenu replaces the task. An AutoLogin extra reuses the stored name and password to sign
 * in with no input from the user.
 */
package com.alteren.rotouch

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alteren.rotouch.data.model.LoginResponse
import com.alteren.rotouch.databinding.ActivityLoginBinding
import com.alteren.rotouch.ui.datalocation.DataLocationDialogFragment
import com.alteren.rotouch.utils.Constants
import com.alteren.rotouch.utils.PreferenceKeys
import com.alteren.rotouch.utils.SecurePreferences
import com.alteren.rotouch.utils.extensions.showToastShort
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Signs the user in against the data location's server and stores the session values the other
 * screens read, then opens the main menu. The logo opens the data-location dialog (it also opens by
 * itself while no server is set).
 */
class LoginActivity : AppCompatActivity(), DataAdapterCompleted {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var prefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // prefs is set first because every later step reads it, including the early skip and
        // hasDataLocation.
        prefs = getSharedPreferences("ROTouch", MODE_PRIVATE)
        SecurePreferences.initialize(this)
        // This is recorded on every start, even when the check below skips the form.
        prefs.edit().putBoolean(Constants.HAVE_VISITED_LOGIN, true).apply()
        val autoLogin = intent.getBooleanExtra("AutoLogin", false)
        // Stay logged in holds for the day of the last sign-in, as the main menu's daily check does.
        if (!autoLogin && prefs.getString(Constants.STAY_LOGGED_IN, "0") == "1"
            && prefs.getString(Constants.LAST_LOGGED_IN, "") == today()
        ) {
            // This returns before binding is inflated; nothing else on this path touches binding,
            // and no DataAdapter reply can arrive.
            openMainMenu()
            return
        }
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no current location the label is hidden, not left blank.
        val location = prefs.getString(getString(R.string.current_location), "")
        if (location.isNullOrEmpty()) {
            binding.locationNameLabel.visibility = View.GONE
        } else {
            binding.locationNameLabel.text = getString(R.string.location_name_label, location)
        }
        // A successful sign-in always stores "UserName"; this flag only decides whether that name
        // is filled in again.
        if (prefs.getBoolean(SAVE_USER_NAME, false)) {
            binding.saveUsernameCheckbox.isChecked = true
            binding.username.setText(prefs.getString("UserName", ""))
        }
        // The checkbox repeats the choice made at the last successful sign-in.
        binding.cbStayLoggedIn.isChecked = prefs.getString(Constants.STAY_LOGGED_IN, "0") == "1"
        binding.emailSignInButton.setOnClickListener { signIn() }
        binding.forgotPasswordLabel.setOnClickListener { forgotPassword() }
        binding.logoImageView.setOnClickListener { showDataLocationDialog() }

        if (autoLogin) {
            // After a location switch the saved name and password sign in again at the new location.
            binding.username.setText(prefs.getString("UserName", ""))
            // A missing stored password becomes "", which signIn rejects with a field error
            // instead of sending a request.
            binding.password.setText(SecurePreferences.getPassword(this) ?: "")
            signIn()
        } else if (!hasDataLocation() && savedInstanceState == null) {
            showDataLocationDialog()
        }
    }

    /**
     * True when central services are on, or when a data path is stored; either one counts as a
     * server being set.
     */
    private fun hasDataLocation() =
        prefs.getBoolean(getString(R.string.use_central_services), false) ||
                !prefs.getString(getString(R.string.data_path), "").isNullOrEmpty()

    private fun showDataLocationDialog() {
        DataLocationDialogFragment().show(supportFragmentManager, "DataLocation")
    }

    /**
     * Both fields are checked before returning, so both errors can show at once. Only the name is
     * trimmed, so the password is sent exactly as typed.
     */
    private fun signIn() {
        val userName = binding.username.text.toString().trim()
        val password = binding.password.text.toString()
        binding.usernameTextInputLayout.error = if (userName.isEmpty()) getString(R.string.field_is_empty) else null
        binding.passwordTextInputLayout.error = if (password.isEmpty()) getString(R.string.field_is_empty) else null
        if (userName.isEmpty() || password.isEmpty()) return
        // The button stays disabled until onDataAdapterComplete turns it back on, which stops a
        // second request while the first is pending.
        binding.emailSignInButton.isEnabled = false
        // If no PushID is stored, it is sent as an empty string.
        val body = Gson().toJson(
            mapOf("UserName" to userName, "Password" to password, "PushID" to prefs.getString("PushID", ""))
        )
        DataAdapter(this).execute("Login", "POST", body, "Login")
    }

    /**
     * Only the user name is needed. The sign-in button is left enabled, and the reply is handled
     * in onDataAdapterComplete under the tag "ForgotPassword".
     */
    private fun forgotPassword() {
        val userName = binding.username.text.toString().trim()
        if (userName.isEmpty()) {
            binding.usernameTextInputLayout.error = getString(R.string.field_is_empty)
            return
        }
        binding.usernameTextInputLayout.error = null
        DataAdapter(this).execute("ForgotPassword", "POST", Gson().toJson(mapOf("UserName" to userName)), "ForgotPassword")
    }

    override fun onDataAdapterComplete(response: String?, error: String?, tag: String?) {
        // The button is re-enabled for every reply, whether it succeeded, failed or came from
        // ForgotPassword.
        binding.emailSignInButton.isEnabled = true
        val reply = try {
            Gson().fromJson(response, LoginResponse::class.java)
        } catch (e: Exception) {
            null
        }
        // A body that does not parse, or one with no status, shows the transport error if there is
        // one, otherwise the generic data error.
        if (reply?.status == null) {
            showToastShort(error ?: getString(R.string.data_error))
            return
        }
        // A ForgotPassword reply only shows its message, whatever its status. A Login reply whose
        // status is not exactly "200" does the same, and shows nothing when it has no message.
        if (tag == "ForgotPassword" || reply.status != "200") {
            reply.message?.let { showToastShort(it) }
            return
        }
        val userName = binding.username.text.toString().trim()
        // The stored password is what an AutoLogin start reads back.
        SecurePreferences.savePassword(this, binding.password.text.toString())
        // The server's UserName wins over the typed one. Missing flags default to "0" and missing
        // ids to "". HasMultiLocation is true only when Utility lists at least two locations.
        // LAST_LOGGED_IN gets today's date, which the same-day check in onCreate compares.
        prefs.edit()
            .putString("UserName", reply.UserName ?: userName)
            .putString(PreferenceKeys.USERNAME, reply.UserName ?: userName)
            .putBoolean(SAVE_USER_NAME, binding.saveUsernameCheckbox.isChecked)
            .putString("Token", reply.Token ?: "")
            .putString("TechID", reply.TechID ?: "")
            .putString("EmployeeID", reply.EmployeeID ?: "")
            .putString("TechView", reply.TechView ?: "0")
            .putString("LimitTech", reply.LimitTech ?: "0")
            .putString("AllowWIP", reply.AllowWIP ?: "0")
            .putString("AllowEIP", reply.AllowEIP ?: "0")
            .putString("AllowRO", reply.AllowRO ?: "0")
            .putString("AllowEST", reply.AllowEST ?: "0")
            .putString("AllowTimeClock", reply.AllowTimeClock ?: "0")
            .putString("AllowPulse", reply.AllowPulse ?: "0")
            .putString(Constants.HIDE_CUSTOMER_INFO, reply.hideCustomerInfo ?: "0")
            .putString("DefaultState", reply.DefaultState ?: "")
            .putString("LocationID", reply.LocationID ?: "")
            .putBoolean("HasMultiLocation", Utility(this).getLocations().size > 1)
            .putString(Constants.STAY_LOGGED_IN, if (binding.cbStayLoggedIn.isChecked) "1" else "0")
            .putString(Constants.LAST_LOGGED_IN, today())
            .apply()
        openMainMenu()
    }

    private fun openMainMenu() {
        val intent = Intent(this, MainMenuActivity::class.java)
        // Clearing the task means Back from the main menu cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * today() uses the device clock and default time zone. Because the comparison is string
     * equality, stay logged in lapses on the first start of a later calendar day.
     */
    companion object {
        /** Whether the user name is filled in on the next visit. */
        const val SAVE_USER_NAME = "SaveUserName"

        /** The date form the main menu's daily check compares. */
        @JvmStatic
        fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }
}
