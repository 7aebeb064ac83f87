// Stand-in for the Facebook SDK: a photo to share.
package com.facebook.share.model;

import android.graphics.Bitmap;

public final class SharePhoto {
    private final Bitmap bitmap;

    private SharePhoto(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static final class Builder {
        private Bitmap bitmap;

        /** setBitmap */
        public Builder a(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /** build */
        public SharePhoto c() {
            return new SharePhoto(bitmap);
        }
    }
}
