/*
 * Callback that receives one detected text result as a string.
 */
package com.alteren.rotouch.barcodescanning;

public interface TextDetected {
    public void success(String result);
}
