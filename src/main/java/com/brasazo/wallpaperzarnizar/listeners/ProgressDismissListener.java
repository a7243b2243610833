/*
 * Declares one no-argument callback, onDismiss, for implementers to supply.
 */
package com.brasazo.wallpaperzarnizar.listeners;

public interface ProgressDismissListener {

    void onDismiss();
}
