// Stand-in for the Facebook SDK: the share dialog shows the photos it is handed, with a Post button.
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

public final class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** This dialog shows photo content. */
    public static boolean canShow(Class<?> contentType) {
        return contentType == SharePhotoContent.class;
    }

    public void show(SharePhotoContent content) {
        final LinearLayout photos = new LinearLayout(activity);
        photos.setOrientation(LinearLayout.VERTICAL);
        for (SharePhoto photo : content.getPhotos()) {
            final ImageView image = new ImageView(activity);
            image.setImageBitmap(photo.getBitmap());
            image.setAdjustViewBounds(true);
            photos.addView(image);
        }
        new AlertDialog.Builder(activity)
                .setView(photos)
                .setPositiveButton("Post", null)
                .show();
    }
}
