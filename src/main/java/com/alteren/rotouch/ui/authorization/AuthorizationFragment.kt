/*
 * Shows the estimate and texting authorization state of one repair order and lets the user change
 * it. The RO number, type and model come in through newInstance's arguments and are read in
 * onCreate. onViewCreated wires the buttons, observes two LiveData results from
 * AuthorizationViewModel, builds the two tabs and then requests data. Each successful load fills
 * the views, caches approval strings in shared preferences and keeps the total for later intents.
 * Saving a phone number and returning from either capture activity with result code 10 both
 * trigger a reload. A "changed" flag raises a recalculate dialog at once, or defers it to onResume
 * through shouldShowDialog.
 */
package com.alteren.rotouch.ui.authorization

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.alteren.rotouch.EstimateAuthorization
import com.alteren.rotouch.R
import com.alteren.rotouch.SignatureCaptureActivity
import com.alteren.rotouch.data.model.ApprovalInfo
import com.alteren.rotouch.data.model.MobilePhone
import com.alteren.rotouch.data.model.RO
import com.alteren.rotouch.data.model.Result
import com.alteren.rotouch.utils.extensions.crossFadeViews
import com.alteren.rotouch.utils.extensions.hideKeyboard
import com.alteren.rotouch.utils.extensions.hideView
import com.alteren.rotouch.utils.extensions.showDialog
import com.alteren.rotouch.utils.extensions.showView

class AuthorizationFragment : Fragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its LiveData and any load in flight
     * survive configuration changes with it.
     */
    private val viewModel: AuthorizationViewModel by viewModels()
    /**
     * lateinit because it can only be assigned in onCreate; AndroidX requires
     * registerForActivityResult to be called before the fragment is started.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private var roNumber: String? = null
    private var roType: String? = null
    private var ro: RO? = null
    /**
     * Holds the total from the last successful load. It stays null until the first Success, so an
     * intent launched before that carries a null Total.
     */
    private var total: String? = null
    /**
     * Set when a change is reported while this page is not current, and cleared after the dialog
     * is shown once in onResume.
     */
    private var shouldShowDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roNumber = it.getString("roNumber")
            roType = it.getString("roType")
            // API 33 added the typed getParcelable, and older releases only have the untyped form,
            // so the call is chosen by SDK level.
            ro = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("ro", RO::class.java)
            } else {
                it.getParcelable<RO>("ro")
            }
        }

        // Both capture activities go through this one launcher. Only result code 10 reloads the
        // data, and any other code, including a cancel, leaves the screen as it is.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 10) {
                    getData()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_authorization, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.add_est_auth_action).setOnClickListener {
            getEstimateAuthorization()
        }

        val saveMobileNumberAction=view.findViewById<Button>(R.id.save_mobile_number_action)
        saveMobileNumberAction.setOnClickListener {
            // The keyboard is hidden first, so the progress layout shown by the save is not
            // covered.
            hideKeyboard(this, view, context)
            saveMobileNumber()
        }

        val addTextingAuthAction=view.findViewById<Button>(R.id.add_texting_auth_action)
        addTextingAuthAction.setOnClickListener {
            addTextingAuth()
        }


        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never touches views that are gone.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result is Result.Loading) {
                showProgressBar()
            } else if (result is Result.Success) {
                hideProgressBar()
                // When data is null, handling stops here with the progress layout already hidden
                // and the old values left in place.
                val data = result.data ?: return@observe

                //Save Allow Texting related strings into Shared Preferences if X is not returned
                val sharedPref = context?.getSharedPreferences(
                    getString(R.string.preferences_file_name), Context.MODE_PRIVATE
                )
                // A textStatement of "X" keeps the strings cached by an earlier response, and any
                // other value overwrites all three.
                if (data.textStatement!="X") {
                    with(sharedPref?.edit()) {
                        this?.putString("RequireTextSignature", data.requireTextSignature)
                        this?.putString("TextStatement", data.textStatement)
                        this?.putString("EstimateStatement", data.estimateStatement)
                        this?.apply()
                    }
                }
                //Check Shared Preferences
                val requireTextSignatureValue = sharedPref?.getString("RequireTextSignature", "N")

                //Enable/disable allow texting and add auth below based on RequireTextSignature and allowTexting return values
                val cbAllowText = view.findViewById<CheckBox>(R.id.cbAllowTexting)
                // The value read back from preferences, not from data, decides the state, so a
                // flag cached by an earlier response still applies when this one returned "X".
                // Nothing stored counts as "N".
                cbAllowText?.text="Allow Texting"

                // For example, a stored "Y" with allowTexting "N" locks the checkbox, relabels the
                // button "Save Number" and shows the texting authorization button. Every other
                // combination unlocks the checkbox and hides the button with INVISIBLE, which
                // keeps its layout space.
                if (cbAllowText != null && addTextingAuthAction!=null && saveMobileNumberAction!=null && requireTextSignatureValue=="Y"  && data.allowTexting!="Y"){
                    saveMobileNumberAction.text = "Save Number"
                    cbAllowText.isEnabled = false
                    addTextingAuthAction.visibility = View.VISIBLE
                }
                else if ((cbAllowText != null && addTextingAuthAction!=null && saveMobileNumberAction!=null)){
                    cbAllowText.isEnabled = true
                    saveMobileNumberAction.text = "Save"
                    addTextingAuthAction.visibility = View.INVISIBLE
                }

                //Handle Approval Error
                if (data.requireTextSignature==""){
                    // An empty requireTextSignature only raises this toast, and the rest of the
                    // response is still shown.
                    Toast.makeText(context,"Approvals not configured in TouchCommand.",Toast.LENGTH_LONG).show()
                }

                //Check Allow Texting if it is already allowed
                if (data.allowTexting == "Y") {
                    // Already-granted texting is shown as checked whatever the signature setting
                    // is. The label changes only when a signature is required.
                    cbAllowText?.isChecked = true
                    //Use Allow Texting Signature field of CheckBox if customer signature is on file
                    if (requireTextSignatureValue=="Y"){
                        cbAllowText?.text="Allow Texting - Signature on file"
                    }
                }

                val etMobilePhone = view.findViewById<EditText>(R.id.etMobilePhone)
                val ivTextAuthSignature = view.findViewById<ImageView>(R.id.ivTextAuthSignature)

                if (ivTextAuthSignature != null) {
                    // An empty string hides the image. Otherwise the Base64 text is decoded to
                    // bytes and then to a bitmap, and decodeByteArray returns null when the bytes
                    // are not an image, which leaves the view empty but visible.
                    if (data.textSignature == "") {
                        ivTextAuthSignature.visibility = View.GONE
                    }
                    else{
                        val decodedString: ByteArray = Base64.decode(data.textSignature, Base64.DEFAULT)
                        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                        ivTextAuthSignature.setImageBitmap(decodedByte)
                        ivTextAuthSignature.visibility = View.VISIBLE
                    }
                }

                if (etMobilePhone != null) {
                    etMobilePhone.setText(data.mobilePhone)
                }

                val tvAuthBy=view.findViewById<TextView>(R.id.tvAuthBy)
                if (tvAuthBy != null) {
                    tvAuthBy.text = data.authBy
                }
                val tvAuthAmount=view.findViewById<TextView>(R.id.tvAuthAmount)
                if (tvAuthAmount != null) {
                    tvAuthAmount.text = data.estAmount
                }
                val tvAuthContactMethod=view.findViewById<TextView>(R.id.tvAuthContactMethod)
                if (tvAuthContactMethod != null) {
                    tvAuthContactMethod.text = data.contact
                }
                val tvAuthReason=view.findViewById<TextView>(R.id.tvAuthReason)
                if (tvAuthReason != null) {
                    tvAuthReason.text = data.reason
                }

                val tvAuthDateTime=view.findViewById<TextView>(R.id.tvAuthDateTime)
                if (tvAuthDateTime != null) {
                    tvAuthDateTime.text = data.authDate
                }
                val tvAuthAdvisor=view.findViewById<TextView>(R.id.tvAuthAdvisor)
                if (tvAuthAdvisor != null) {
                    tvAuthAdvisor.text = data.by
                }
                val tvAuthCurrentTotal=view.findViewById<TextView>(R.id.tvAuthCurrentTotal)
                // Compare Decimals before updating color
                try{
                        // Current Total as Double
                        val newTotal = data.total?.replace("$", "")?.replace(",", "")?.toDouble()
                        // Authorized Total as Double
                        val previousTotal = data.estAmount?.replace("$", "")?.replace(",", "")?.toDouble()
                        // Check if newTotal > previousTotal (Red Color)
                        val totalCheck = previousTotal?.let { newTotal?.compareTo(it) }
                        // Both amounts lose "$" and "," before parsing. For example, total
                        // "$1,250.00" becomes 1250.0 and estAmount "$1,000.00" becomes 1000.0,
                        // compareTo gives 1, and the text turns red. Equal or lower totals turn
                        // green. A null amount makes totalCheck null and the !! throws, and that,
                        // like a NumberFormatException, is swallowed by the empty catch, leaving
                        // the color unchanged.
                        if (totalCheck!! > 0){
                            tvAuthCurrentTotal.setTextColor(Color.rgb(255,0,0))
                        }
                        else{
                            tvAuthCurrentTotal.setTextColor(Color.rgb(0,255,0))
                        }
                }catch(e:Exception){}

                if (tvAuthCurrentTotal != null) {
                    tvAuthCurrentTotal.text = data.total
                }
                // Kept so both launch methods can pass the latest total as the "Total" extra.
                this.total = data.total

                val ivEstSignature=view.findViewById<ImageView>(R.id.ivEstSignature)
                if (ivEstSignature != null) {
                    if (data.ePaySig == "") {
                        ivEstSignature.visibility = View.GONE
                    }
                    else{
                        val decodedString: ByteArray = Base64.decode(data.ePaySig, Base64.DEFAULT)
                        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                        ivEstSignature.setImageBitmap(decodedByte)
                        ivEstSignature.visibility = View.VISIBLE
                    }
                }

                // The pager belongs to the activity layout, so it is looked up through activity
                // and may be null.
                val viewPager = activity?.findViewById<ViewPager2>(R.id.pager)

                if (data.changed=="Y"){
                    // The dialog shows at once only when the pager is on index 1. Otherwise the
                    // flag waits for this fragment's next onResume.
                    if (viewPager != null && viewPager.currentItem == 1) {
                        // Show the dialog immediately
                        callRecalculateTotalDialog()
                    } else {
                        // Store the flag to show the dialog when this fragment resumes
                        shouldShowDialog = true
                    }
                }
            } else if (result is Result.Error) {
                // A null error message falls back to the generic data error string.
                showDialog(this, getString(R.string.error), result.message ?: getString(R.string.data_error))
                hideProgressBar()
            }
        }


        viewModel.resultSaveMobilePhone.observe(viewLifecycleOwner) { result ->
            if (result is Result.Loading) {
                showProgressBar()
            } else if (result is Result.Success) {
                // Only a reply equal to the OK string counts as success. The reload that follows
                // keeps the progress layout up until its own result arrives, so it is not hidden
                // here.
                if(result.data==getString(R.string.ok)){
                    getData()
                }
                else {
                    hideProgressBar()
                    showDialog(this, getString(R.string.error), getString(R.string.data_error))
                }

            }
            else if (result is Result.Error) {
                showDialog(this, getString(R.string.error), result.message ?: getString(R.string.data_error))
                hideProgressBar()
            }
        }

        // The data request comes last, so both observers are attached before the first Loading
        // value is posted.
        setupTabLayout()
        getData()
    }
    /**
     * Opens signature capture in mode "T" with the RO details, the latest total and the stored
     * user name. Its result returns through activityResultLauncher.
     */
    private fun addTextingAuth(){
        val intent = Intent(context, SignatureCaptureActivity::class.java)
        intent.putExtra("ROType", roType)
        intent.putExtra("RONumber",roNumber)
        intent.putExtra("Vehicle", ro?.year+" "+ro?.make+" "+ro?.model)
        intent.putExtra("License", ro?.license)
        intent.putExtra("Phone", ro?.phone)
        intent.putExtra("CustName", ro?.name)
        intent.putExtra("Total", total)
        // "T" is the mode for this texting flow, and EstimateAuthorization is launched without any
        // mode extra.
        intent.putExtra("Mode", "T")

        //Get UserName from Shared Preferences
        val sharedPref = context?.getSharedPreferences(getString(R.string.preferences_file_name), Context.MODE_PRIVATE)
        intent.putExtra("UserName",sharedPref?.getString("UserName",""))
        activityResultLauncher.launch(intent)
    }

    /**
     * Builds a MobilePhone, serializes it with Gson and sends it through the view model. The
     * outcome comes back on resultSaveMobilePhone.
     */
    private fun saveMobileNumber(){
        val mobilePhone=MobilePhone()

        //Get RequireTextSignature from Shared Preferences
        val sharedPref = context?.getSharedPreferences(getString(R.string.preferences_file_name), Context.MODE_PRIVATE)
        // Here the default is "", not "N", so when nothing is cached only the checkbox state
        // decides the branch below.
        val requireTextSignatureValue = sharedPref?.getString("RequireTextSignature", "")

        //Get allowTexting flag value
        val cbAllowText = view?.findViewById<CheckBox>(R.id.cbAllowTexting)

        //If no signature is required or texting is not allowed, save RO and AllowText info into MobilePhone model
        mobilePhone.carrier = ""
        mobilePhone.RONO = ""
        // The RO fields and allowTexting are filled only when no signature is required or texting
        // is unchecked. For example, a stored "Y" with the box checked sends an empty RONO and
        // leaves ROType and allowTexting at the model's defaults.
        if (requireTextSignatureValue=="N" || (cbAllowText!=null && !cbAllowText.isChecked)){
            mobilePhone.RONO = roNumber
            mobilePhone.ROType = roType
            mobilePhone.allowTexting=cbAllowText?.isChecked
        }
        // The customer number is always sent, so the phone is linked to the customer even when
        // RONO is empty.
        mobilePhone.custNo = ro?.customerID

        //Retrieve text from editText and set value to MobilePhone
        val editTextNumber = view?.findViewById<EditText>(R.id.etMobilePhone)
        val editText = editTextNumber?.text.toString()
        mobilePhone.phone = editText

        //MobilePhone to JsonString
        val gson = Gson()
        // The whole model is sent as one JSON string, so the field names Gson emits must match
        // what the view model's service expects.
        val mobilePhoneJson = gson.toJson(mobilePhone)

        //Save data through the view model
        context?.let { viewModel.saveMobilePhone(it, mobilePhoneJson) }
    }

    /**
     * Tabs are added in order, so position 0 maps to estimates and 1 to texting. TabLayout
     * auto-selects the first tab before the listener is attached, so the first panel shown comes
     * from the layout, not from a cross-fade.
     */
    private fun setupTabLayout() {
        val clAuthTexting=view?.findViewById<View>(R.id.clTextingAuthorization)
        val clAuthEstimates=view?.findViewById<View>(R.id.clEstimateAuthorization)
        val tabLayout = view?.findViewById<TabLayout>(R.id.tab_layout)
        tabLayout?.addTab(tabLayout.newTab().setText(getString(R.string.estimates)))
        tabLayout?.addTab(tabLayout.newTab().setText(getString(R.string.texting)))
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        // The panel for the chosen tab is passed first and the other panel second.
                        crossFadeViews(clAuthEstimates,clAuthTexting)
                    }
                    1 -> {
                        crossFadeViews(clAuthTexting,clAuthEstimates)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Passes the content layout first and the loading layout second, the same order the tab
     * listener uses.
     */
    private fun hideProgressBar() {
        val content = view?.findViewById<View>(R.id.loading_layout)
        val contentGARO = view?.findViewById<View>(R.id.content_layout)
        crossFadeViews(contentGARO,content)
    }

    private fun showProgressBar() {
        val contentGARO = view?.findViewById<View>(R.id.content_layout)
        // Content is hidden only when it is currently visible, so repeated Loading results do not
        // animate it again.
        if (contentGARO != null && contentGARO.visibility == View.VISIBLE) {
            hideView(contentGARO)
        }
        val content = view?.findViewById<View>(R.id.loading_layout)
        if (content != null) {
            showView(content)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the deferred recalculate dialog when this page becomes visible again.
        showDialogIfNeeded()
    }

    private fun showDialogIfNeeded() {
        if (shouldShowDialog) {
            callRecalculateTotalDialog()
            // Cleared after showing, so each reported change raises the dialog only once.
            shouldShowDialog = false
        }
    }

    /**
     * Asks the view model to load authorization data for this RO. The result arrives on
     * viewModel.result.
     */
    private fun getData() {
        val sharedPref = context?.getSharedPreferences(getString(R.string.preferences_file_name), Context.MODE_PRIVATE)
        val requireTextSignatureValue = sharedPref?.getString("RequireTextSignature", "")
        // Sends "Y" only when no RequireTextSignature has been cached yet, and "N" once any value
        // is stored. For example, the first load sends "Y", and loads after a response has cached
        // "N" or "Y" send "N".
        val requireTextSignatureFlag = if (requireTextSignatureValue != "") "N" else "Y"

        // When the fragment is detached, context is null and no request is made.
        context?.let { viewModel.getData(it, roNumber, roType, requireTextSignatureFlag) }
    }

    private fun callRecalculateTotalDialog(){
        val activity = activity
        // The dialog is shown only while the activity is alive. Building it on a finishing or
        // destroyed activity would fail to attach its window.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val builder = AlertDialog.Builder(context)
            builder.apply {
                setMessage(getString(R.string.recalculate_total_message))
                setTitle(getString(R.string.recalculate_total_title))
                // The OK button has an empty handler, so pressing it only closes the dialog.
                setPositiveButton(getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, id ->
                    })
            }
            builder.create().show()
        }
    }

    /**
     * Opens the estimate authorization screen with the same RO extras, plus the last authorized
     * amount read from the view.
     */
    private fun getEstimateAuthorization(){
        val tvAuthAmount = view?.findViewById<TextView>(R.id.tvAuthAmount)
        val intent = Intent(context, EstimateAuthorization::class.java)
        intent.putExtra("ROType", roType)
        intent.putExtra("RONumber",roNumber)
        intent.putExtra("Vehicle", ro?.year+" "+ro?.make+" "+ro?.model)
        intent.putExtra("License", ro?.license)
        intent.putExtra("Phone", ro?.phone)
        intent.putExtra("CustName", ro?.name)
        intent.putExtra("Total", total)
        // Strips "$" and "," so "$1,000.00" is sent as "1000.00".
        intent.putExtra("LastAmount", tvAuthAmount?.text.toString().replace("$","").replace(",",""))
        val sharedPref = context?.getSharedPreferences(
            "ROTouch", Context.MODE_PRIVATE)
        intent.putExtra("UserName",sharedPref?.getString("UserName", ""))
        activityResultLauncher.launch(intent)
    }

    companion object {
        /**
         * The values go into the arguments Bundle so the system can restore them when it recreates
         * the fragment. The keys must match those read in onCreate.
         */
        fun newInstance(roNumber: String?, roType: String?, ro: RO?): AuthorizationFragment {
            val fragment = AuthorizationFragment()
            val args = Bundle()
            args.putString("roNumber", roNumber)
            args.putString("roType", roType)
            args.putParcelable("ro", ro)
            fragment.arguments = args
            return fragment
        }
    }
}
