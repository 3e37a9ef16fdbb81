/*
 * Runs ML Kit text recognition on camera frames and looks for a licence plate in each result. From
 * each result it picks the tallest text block of 5 to 9 characters that is not a listed state or
 * province name. That candidate is reduced to letters and digits and counted in mutableMap. Once
 * any candidate has been counted 3 times, the most frequent one is passed to textDetected.success.
 * loopRunning makes onSuccess skip a result while the previous one is being handled, and stop
 * closes the recognizer and clears the counts.
 */
package com.alteren.rotouch.barcodescanning.textdetector

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.alteren.rotouch.barcodescanning.GraphicOverlay
import com.alteren.rotouch.barcodescanning.TextDetected
import com.alteren.rotouch.barcodescanning.VisionProcessorBase

/** Processor for the text detector.  */
class TextRecognitionProcessor(context: Context, textRecognizerOptions: TextRecognizerOptionsInterface, private  val textDetected:TextDetected) :
    VisionProcessorBase<Text>(context) {

    /**
     * Built in init from the caller's options; closed in stop, so this processor cannot be reused
     * after stopping.
     */
    private val textRecognizer: TextRecognizer
    /**
     * Set for the length of runAlgoLicensePlateAndState so onSuccess ignores results that arrive
     * meanwhile.
     */
    private var loopRunning=false
    /**
     * Cleaned candidate text mapped to how many frames produced it; only stop clears it.
     */
    private val mutableMap = mutableMapOf<String,Int>()

    init {

        textRecognizer = TextRecognition.getClient(textRecognizerOptions)
    }

    override fun stop() {
        super.stop()
        textRecognizer.close()

        mutableMap.clear()

    }

    override fun detectInImage(image: InputImage): Task<Text> {

        return textRecognizer.process(image)
    }

    /**
     * Picks one candidate per frame and updates the counts; a null result leaves all state
     * untouched.
     */
    private fun runAlgoLicensePlateAndState(text: Text?) {
        if(text==null){
            return
        }
        loopRunning=true
        // Despite the name, this tracks bounding-box height, so the tallest qualifying block wins.
        var maxWidthTextBlock=0
        var textBlock :Text.TextBlock? = null
        for (block in text.textBlocks) {
            val blockText = block.text
            Log.d(TAG, "runAlgoLicensePlateAndStateText: ${blockText}")

            if(block?.boundingBox!=null){
                val blockWidth = block.boundingBox?.height();
                // The state check compares the whole block text, so "TEXAS" is skipped but "TEXAS
                // 2023" is not; "ABC 1234" (8 characters) passes the length test.
                if(blockWidth!! >maxWidthTextBlock&& ! states.contains(block.text.uppercase()) &&block.text.length>4 && block.text.length<10){
                    maxWidthTextBlock=block.boundingBox!!.height()
                    textBlock=block
                }
            }
        }

        //Logic to verify that the same number comes to 3 or more times
        if(textBlock!=null){
            // Strips everything but letters and digits, e.g. "ABC-1234" becomes "ABC1234", so
            // punctuation variants share one count.
            var licenseNumber =textBlock!!.text.trim().replace("[^A-Za-z0-9]".toRegex(), "");
            Log.d(TAG, "runAlgoLicensePlateAndState licenseNumber: ${licenseNumber}")
            // A first sighting only stores 1; reporting happens on repeats, e.g. three frames of
            // "ABC1234" give counts 1, 2, 3 and report on the third.
            if(mutableMap.containsKey(licenseNumber)){
                val count=mutableMap[licenseNumber]
                if(count!=null){
                    mutableMap[licenseNumber]=count+1
                    var occurrence=0
                    var reocurrNumber=""
                    // mutableMapOf keeps insertion order and the comparison is strict, so on a tie
                    // the earliest-seen candidate is reported.
                    for ((key,value) in mutableMap) {
                        if(occurrence<value){
                            occurrence=value
                            reocurrNumber=key
                        }
                    }
                   // Once a count reaches 3, success fires again on every later repeat of any
                   // counted candidate.
                   if(occurrence>=3){
                       textDetected.success(reocurrNumber)
                   }
                }
            }else{
                mutableMap[licenseNumber]=1
            }

        }

        loopRunning=false
    }

    /**
     * The graphic overlay is not drawn on; results only feed the plate counting.
     */
    override fun onSuccess(results: Text, graphicOverlay: GraphicOverlay) {
        if(!loopRunning){
            runAlgoLicensePlateAndState(results)
        }

    }

    override fun onFailure(e: Exception) {
        Log.w(TAG, "Text detection failed.$e")
    }

    companion object {

        private const val TAG = "TextRecProcessor"
         /**
          * Block texts that exactly match one of these names (after uppercasing) are never taken
          * as plate candidates.
          */
         val states = arrayOf(
            "ALABAMA", "ALASKA", "ARKANSAS", "ARIZONA", "CALIFORNIA", "COLORADO", "CONNECTICUT",
            "DISTRICT OF COLUMBIA", "DELAWARE", "FLORIDA", "GEORGIA", "HAWAII", "IDAHO", "IOWA", "ILLINOIS",
            "INDIANA", "KANSAS", "KENTUCKY", "LOUISIANA", "MASSACHUSETTS", "MARYLAND", "MAINE", "MICHIGAN",
            "MISSOURI", "MINNESOTA", "MISSISSIPPI", "MONTANA", "NORTH CAROLINA", "NORTH DAKOTA", "NEBRASKA",
            "NEW HAMPSHIRE", "NEW JERSEY", "NEW MEXICO", "NEW YORK", "NEVADA", "OHIO", "OKLAHOMA", "OREGON",
            "PENNSYLVANIA", "PUERTO RICO", "RHODE ISLAND", "SOUTH CAROLINA", "SOUTH DAKOTA", "TENNESSEE", "TEXAS",
            "UTAH", "VIRGINIA", "VERMONT", "WASHINGTON", "WISCONSIN", "WEST VIRGINIA", "WYOMING", "ALBERTA",
            "BRITISH COLUMBIA", "MANITOBA", "NEW BRUNSWICK", "NEWFOUNDLAND AND LABRADOR", "NOVA SCOTIA",
            "NORTHWEST TERRITORIES", "NUNAVUT", "ONTARIO", "PRINCE EDWARD ISLAND", "SASKATCHEWAN", "YUKON"
        )
    }
}
