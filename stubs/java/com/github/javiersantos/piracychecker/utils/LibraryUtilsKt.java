// Stand-in for the PiracyChecker licence library (not served here): the app's signing certificates as Base64 SHA digests.
package com.github.javiersantos.piracychecker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class LibraryUtilsKt {
    public static String[] getApkSignatures(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                signatures = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures == null) return new String[0];
            String[] result = new String[signatures.length];
            for (int i = 0; i < signatures.length; i++) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                result[i] = Base64.encodeToString(md.digest(signatures[i].toByteArray()), Base64.NO_WRAP);
            }
            return result;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return new String[0];
        }
    }
}
