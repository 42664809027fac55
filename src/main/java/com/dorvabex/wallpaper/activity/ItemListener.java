/*
 * Callback contract with two hooks: one reports a selected position, the other signals that
 * something is ready.
 */
package com.dorvabex.wallpaper.activity;

public interface ItemListener {
    void onItemSelected(int pos);
    void onReady();
}
