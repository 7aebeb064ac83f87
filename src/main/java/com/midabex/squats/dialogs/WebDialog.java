package com.midabex.squats.dialogs;

import android.content.Context;
import android.support.v7.a.j;
import android.support.v7.a.k;
import android.webkit.WebView;

import com.midabex.squats.R;

public class WebDialog {

    private final j dialog;

    public WebDialog(final Context context, final String url) {
        final WebView myWebView = new WebView(context);
        // The page starts loading when the dialog is built, not when show() is called.
        myWebView.loadUrl(url);
        dialog = new k(context)
                .a(context.getString(R.string.app_close), null)
                .b(myWebView)
                .b();
    }

    public void show() {
        dialog.show();
    }



}
