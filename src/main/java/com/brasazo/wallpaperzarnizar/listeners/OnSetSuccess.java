package com.brasazo.wallpaperzarnizar.listeners;

/**
 * Callback for the set-wallpaper dialog; one of the two methods fires per button press that tries
 * to set a wallpaper, after the dialog is dismissed.
 */
public interface OnSetSuccess {

    void onSuccess();

    void onError();
}
