package com.midabex.squats.fragments;

/**
 * This interface allows communication from underlying fragments to their
 * container.
 */
public interface TitleListener {
    /**
     * Called with each computed title, possibly repeating the same text.
     */
    void setTitle(String title);
}
