/*
 * Shows a web page in a dialog with a single close button; the page starts loading in the
 * constructor, before show() is called.
 */
package com.midabex.squats.dialogs;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.webkit.WebView;

import com.midabex.squats.R;

public class WebDialog {

    private final AppCompatDialog dialog;

    public WebDialog(final Context context, final String url) {
        // The WebView is created with the given context and is the dialog's only content.
        final WebView myWebView = new WebView(context);
        myWebView.loadUrl(url);
        dialog = new AlertDialog.Builder(context)
                .setPositiveButton(context.getString(R.string.app_close), null)
                .setView(myWebView)
                .create();
    }

    public void show() {
        dialog.show();
    }



}
