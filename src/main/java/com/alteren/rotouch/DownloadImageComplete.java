/*
 * Single-method callback that receives a result string and an image name.
 */
package com.alteren.rotouch;

public interface DownloadImageComplete {
    public void onDownloadImageComplete(String result, String imageName);
}
