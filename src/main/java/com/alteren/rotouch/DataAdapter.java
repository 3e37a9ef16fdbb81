/*
 * Runs one HTTP request on a background thread and hands the reply to a DataAdapterCompleted
 * callback on the main thread. execute takes a path, a method, a JSON body and an optional result
 * tag. doInBackground builds the URL either from the cloud path, adding CIM and bearer-token
 * headers, or from the local DataPath, writes the body for POST and PUT, and reads the reply line
 * by line. Failures set a fixed error message instead of throwing, and onPostExecute passes
 * content, error and tag to the callback unless the owning activity is destroyed.
 */
package com.alteren.rotouch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.alteren.rotouch.utils.extensions.PrimitiveExtensionKt;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class DataAdapter extends AsyncTask<String, Void, String> {

    private Context mContext;
    private String Content = "";
    private String Error = null;
    private String DataPath = "";
    private String ImageURL = "";
    private String CIM = "";
    private Boolean UseCentralServices = false;
    private DataAdapterCompleted mCallback;
    private String mResultType = "";
    private String JWTToken = "";

    public DataAdapter(Context context, DataAdapterCompleted handler) {
        mCallback = handler;
        mContext = context;
    }

    /**
     * The context itself must implement DataAdapterCompleted, or this cast throws
     * ClassCastException.
     */
    public DataAdapter(Context context) {
        mContext = context;
        mCallback = (DataAdapterCompleted) context;
    }

    @Override
    protected String doInBackground(String[] Parameter) {
        HttpURLConnection con = null;
        BufferedReader reader = null;
        try {
            // Parameters are path, method, body, then an optional tag that is echoed back to the
            // callback.
            if (Parameter.length > 3)
                mResultType = Parameter[3];

            // Settings are read again on each request, so changes apply to the next call.
            SharedPreferences prefs = mContext.getSharedPreferences("ROTouch", Context.MODE_PRIVATE);
            DataPath = prefs.getString("DataPath", "");
            CIM = prefs.getString("CIM", "");
            UseCentralServices = prefs.getBoolean("UseCentralServices", false);
            URL url = null;
            if (UseCentralServices) {
                String CloudPath = prefs.getString(mContext.getString(R.string.cloud_path), "");
                ImageURL = prefs.getString(mContext.getString(R.string.image_path), "");
                boolean advanced = prefs.getBoolean(mContext.getString(R.string.advanced), false);
                CloudPath = PrimitiveExtensionKt.isAdvancedCloudPath(CloudPath, advanced, mContext);
                ImageURL = PrimitiveExtensionKt.isAdvancedImageCloudPath(ImageURL, advanced, mContext);
                JWTToken = prefs.getString("Token", "");
                // An argument that already contains the image base URL is used as the full
                // address; any other path is appended to the cloud path, so Customers/5 becomes
                // CloudPath/Customers/5.
                if (Parameter[0].contains(ImageURL)) {
                    url = new URL(Parameter[0]);
                } else {
                    url = new URL(CloudPath + "/" + Parameter[0]);
                }
            } else {
                // Local mode: SearchCustomer/N/Smith becomes
                // DataPath/rowrest/rowrest/SearchCustomer/N/Smith.
                url = new URL(DataPath + "/rowrest/rowrest/" + Parameter[0]);
            }

            Log.d("API:", "url: " + url);
            URI uri = null;

            // Rebuilding through the multi-argument URI constructor quotes illegal characters such
            // as spaces in the path, which the raw URL would keep.
            uri =  new URI(url.getProtocol(),
                    url.getUserInfo(), url.getHost(), url.getPort(),
                    url.getPath(), url.getQuery(), url.getRef());
            con = (HttpURLConnection) uri.toURL().openConnection();
            if (UseCentralServices) {
                con.setRequestProperty("CIM", CIM);
                con.setRequestProperty("Authorization", "Bearer " + JWTToken);
            }

            // 50 seconds each for reading and for connecting.
            con.setReadTimeout(50000); //milliseconds
            con.setConnectTimeout(50000); //milliseconds
            con.setDoInput(true);

            // Any other method keeps HttpURLConnection's default GET and sends no body.
            if (Parameter[1].equals("POST") || Parameter[1].equals("PUT")) {
                try {
                    // The parsed copy with ImageData removed is only logged; the unchanged
                    // Parameter[2] is what gets sent, and a body that is not a JSON object just
                    // logs the parse error.
                    JSONObject jsonObj = new JSONObject(Parameter[2]);
                    jsonObj.remove("ImageData");
                    Log.d("API:JsonPost", jsonObj.toString());
                } catch (JSONException e) {
                    Log.d("Error", e.toString());
                }

                con.setRequestMethod(Parameter[1]);
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "application/json");
                con.setRequestProperty("Accept", "application/json");
                OutputStreamWriter out = new OutputStreamWriter(
                        con.getOutputStream());
                out.write(Parameter[2]);
                out.flush();
                out.close();
            }
            // A 401 reply is read from the error stream because getInputStream throws for error
            // codes; other error codes end up in the catch.
            if (con.getResponseCode() == 401) {
                reader = new BufferedReader(new InputStreamReader(
                        con.getErrorStream()));
            } else {
                reader = new BufferedReader(new InputStreamReader(
                        con.getInputStream()));
            }

            StringBuilder buffer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, so a multi-line reply is joined into one string.
                buffer.append(line).append("");
            }
            Content = buffer.toString();
        } catch (Exception ex) {
            Log.e("DataAdapter Error", ex.getMessage() != null ? ex.getMessage() : "Unknown");
            // Content is still empty here, so the callback receives an empty response together
            // with this message.
            Error = "Unable to retrieve data.";
        } finally {
            try {
                if (con != null)
                    con.disconnect();
                if (reader != null)
                    reader.close();
            } catch (Exception ex) {
                Log.e("DataAdapter Error", ex.getMessage());
                Error = "Unable to retrieve data.";
            }
        }
        return Content;
    }

    @Override
    protected void onPostExecute(String result) {
        Log.d("API:", "results: " + result);
        // Skips the callback once an activity context has been destroyed, so no UI is touched
        // after it is gone; non-activity contexts always get the callback.
        if (!(mContext instanceof Activity) || !((Activity) mContext).isDestroyed()) {
            mCallback.onDataAdapterComplete(result, Error, mResultType);
        }
    }
}
