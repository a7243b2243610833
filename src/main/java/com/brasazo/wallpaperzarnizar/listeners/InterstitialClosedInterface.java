/*
 * Declares one no-argument callback, onClosed, for implementers to supply.
 */
package com.brasazo.wallpaperzarnizar.listeners;

public interface InterstitialClosedInterface {
    void onClosed();
}
