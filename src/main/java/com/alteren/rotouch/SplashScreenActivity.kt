/*
 * Shows a launch screen that widens a logo, runs a one-time preference migration, checks for a
 * Play in-app update and stores the messaging push token, then opens LoginActivity. Navigation
 * waits on two flags, isAnimationComplete and isUpdateCheckComplete, and each asynchronous path
 * that sets one then calls proceedToNextScreenIfReady, so whichever finishes last triggers the
 * move. onCreate must run before onStart because it creates the update manager, and the
 * first-launch migration in onCreate sets SPLASH_TIME_OUT before the animation listener reads it.
 */
package com.alteren.rotouch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

class SplashScreenActivity : AppCompatActivity() {

    private lateinit var appUpdateManager: AppUpdateManager

    companion object {
        /**
         * Delay in milliseconds between the end of the logo animation and navigation;
         * migrateExistingDataLocations raises it to 3000 on a first launch. It sits in the
         * companion, so the value lasts for the whole process and a later splash in the same
         * process also waits 3000.
         */
        var SPLASH_TIME_OUT = 350
    }

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Both flags must be true before proceedToNextScreenIfReady leaves the screen; the code only
     * ever sets them to true.
     */
    private var isAnimationComplete = false
    private var isUpdateCheckComplete = false

    // Handles the result of the update flow
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        isUpdateCheckComplete = true
        // The result is not inspected, so a cancelled or failed immediate update still counts as a
        // finished check.
        proceedToNextScreenIfReady()
    }

    // This function checks if we can proceed to the next screen.
    private fun proceedToNextScreenIfReady() {
        // Several callbacks call this, and onStart reruns the update check each time the activity
        // starts; once finish() has run, isFinishing is true, so a later call does not open
        // LoginActivity a second time.
        if (isAnimationComplete && isUpdateCheckComplete && !isFinishing) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
            // Called after finish() so the slide animations replace the default transition for
            // this switch.
            overridePendingTransition(
                R.anim.slide_in_fragment_from_right,
                R.anim.slide_out_fragment_to_left
            )
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharedPreferences =
            getSharedPreferences("ROTouch", MODE_PRIVATE)
        val sp = sharedPreferences.getString("DataPath", "")
        if (sp != null) {
            if (sp.isNotEmpty() && !sp.contains("http")) {
                sharedPreferences.edit().putString("DataPath", "http://$sp")
                    .apply()
            }
        }
        setContentView(R.layout.activity_splashscreen)
        migrateExistingDataLocations()
        FirebaseApp.initializeApp(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Start the animation
        startAnimation()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so returning to this screen repeats the check.
        checkForAppUpdates()
        saveFirebaseToken()
    }

    private fun checkForAppUpdates() {
        try {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                // Start an immediate update if one is available, otherwise continue.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Hands the flow to activityResultLauncher; the flag is set only when its
                    // result arrives, so navigation waits for the update screen to close.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activityResultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                } else {
                    // No immediate update is offered, so the check counts as done at once.
                    isUpdateCheckComplete = true
                    proceedToNextScreenIfReady()
                }
            }.addOnFailureListener {
                // If the check fails, proceed to the next screen anyway.
                isUpdateCheckComplete = true
                proceedToNextScreenIfReady()
            }
        } catch (e: IllegalStateException) {
            // Treated like a failed check, so the splash does not wait on the update manager.
            isUpdateCheckComplete = true
            proceedToNextScreenIfReady()
        }
    }

    /**
     * Timeline from onCreate: the logo shows at 490 ms, widening starts at 500 ms and lasts 500
     * ms, then SPLASH_TIME_OUT passes, so navigation comes no earlier than 1350 ms normally or
     * 4000 ms on a first launch.
     */
    private fun startAnimation() {
        val logoLayout = findViewById<View>(R.id.logo_layout)


        // Show logo first
        Handler(Looper.getMainLooper()).postDelayed({
            logoLayout.visibility = View.VISIBLE
        }, 490)

        // Animate logo expanding
        Handler(Looper.getMainLooper()).postDelayed({
            // Widens the logo from its current width to the parent's measured width, both read
            // when this runnable runs rather than when it was posted.
            val animator = ValueAnimator.ofInt(logoLayout.width, (logoLayout.parent as View).measuredWidth)
            animator.duration = 500
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener { animation ->
                val layoutParams = logoLayout.layoutParams
                // Each frame writes the animated width into the layout params; requestLayout makes
                // the view measure and draw again at that width.
                layoutParams.width = animation.animatedValue as Int
                logoLayout.requestLayout()
            }

            animator.addListener(SplashAnimationEndListener(this))
            animator.start()
        }, 500)
    }

    /**
     * Nested rather than inner, so it reaches the activity through its constructor argument;
     * Kotlin still lets a nested class set the outer class's private fields.
     */
    internal class SplashAnimationEndListener(private val activity: SplashScreenActivity) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Animation is complete, notify the activity.
            Handler(Looper.getMainLooper()).postDelayed({
                // Sets only the animation flag; navigation still waits if the update check has not
                // finished.
                activity.isAnimationComplete = true
                activity.proceedToNextScreenIfReady()
            }, SPLASH_TIME_OUT.toLong())
        }
    }

    private fun saveFirebaseToken() {
        val sharedPreferences =
            getSharedPreferences("ROTouch", MODE_PRIVATE)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure the warning is logged and any PushID stored earlier is kept.
                Log.w("", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // Stored in the same ROTouch file as DataPath and overwrites any earlier token;
            // onStart calls this each time, so the value follows the latest token.
            editor.putString("PushID", token)
            editor.apply()
        }
    }

    private fun migrateExistingDataLocations() {
        val contextApp = applicationContext
        val util = Utility(contextApp)
        val sharedPreferences =
            getSharedPreferences("ROTouch", MODE_PRIVATE)

        val first = getString(R.string.first_launch)
        // A missing flag reads as false, so a fresh install or a file without the key counts as a
        // first launch.
        val firstTime = sharedPreferences.getBoolean(first, false)
        val p = sharedPreferences.getString("DataPath", "")

        if (!firstTime) {
            SPLASH_TIME_OUT = 3000
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean(first, true).apply()
            // A non-empty DataPath is recorded by setting the local_data key with no index suffix,
            // unlike the per-location keys that Utility writes.
            if (p != null && p.length > 0) {
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putBoolean(getString(R.string.local_data), true).apply()
            }

            // Utility.migrate rewrites the stored location list into the indexed layout, in the
            // file named by R.string.preferences_file_name.
            util.migrate()
        }

    }

    override fun onResume() {
        super.onResume()
        // Resume an immediate update that is already in progress.
        try {
            // Unlike the check in onStart, this sets no flag and has no failure listener; it only
            // reopens an immediate update that the Play library reports as already in progress.
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    ) {
                        // If an in-app update is already running, re-launch the flow.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            activityResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        )
                    }
                }
        } catch (e: IllegalStateException) {
            // Only logged; navigation still depends on the check in onStart.
            Log.e("SplashScreenActivity", "Error checking for updates", e)
        }
    }

}
