package com.brasazo.wallpaperzarnizar.listeners;

/**
 * Callback for the set-wallpaper dialog; exactly one of the two methods fires per button press,
 * after the dialog is dismissed.
 */
public interface OnSetSuccess {

    void onSuccess();

    void onError();
}
