/*
 * Callback interface reporting how a skin load starts, progresses and ends.
 */
package com.norvino.widget.skinlibrary;

public interface SkinLoaderListener {
    void onStart();

    void onSuccess();

    void onFailed(String errMsg);

    void onProgress(int progress);
}
