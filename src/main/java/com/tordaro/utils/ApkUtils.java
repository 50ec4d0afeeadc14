/*
 * Reads the signing certificates of an installed package from the PackageManager and returns
 * either the first one as hex text or a SHA-1 fingerprint of each one; both public methods go
 * through the private lookup, which maps an unknown package to null.
 */
package com.tordaro.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Signing certificates of installed packages. */
public class ApkUtils {
    private static Signature[] getSignatures(Context context, String packageName) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppSignature(Context context, String packageName) {
        Signature[] signatures = getSignatures(context, packageName);
        return signatures == null ? null : signatures[0].toCharsString();
    }

    public static String[] getCertificateSignaturesSHA(Context context, String packageName) {
        Signature[] signatures = getSignatures(context, packageName);
        // An unknown package gives a one-element array holding null, not null itself.
        if (signatures == null) return new String[1];
        String[] result = new String[signatures.length];
        try {
            for (int i = 0; i < result.length; i++) {
                // The positive BigInteger and %040x keep leading zero bytes, so each 20-byte
                // digest becomes exactly 40 lowercase hex digits.
                result[i] = String.format("%040x", new BigInteger(1,
                        MessageDigest.getInstance("SHA-1").digest(signatures[i].toByteArray())));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
