/*
 * Robolectric tests that start the app's launcher activity, register a fake package with a
 * three-byte signature, then type a package name and press one of two buttons to check the text
 * shown in the result view.
 */
package com.tordaro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetSignatureActivityTest {
    GetSignatureActivity activity;

    @Before
    public void startFromLauncher() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.hnxk.shdzz.mi");
        activity = (GetSignatureActivity) Robolectric.buildActivity(Class.forName(
                launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The fake certificate bytes 1, 2, 3 give the plain signature text 010203, and their SHA-1
        // digest gives a 40-digit hex string.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.app";
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    String tap(String packageName, boolean sha) {
        activity.package_name_et.setText(packageName);
        (sha ? activity.get_SHA_sign_btn : activity.get_sign_btn).performClick();
        return activity.get_sign_result_tv.getText().toString();
    }

    @Test
    public void buttonsShowSignatureAndSha() {
        // The spaces around com.app are expected to be ignored, so the lookup still finds the fake
        // package.
        assertEquals("7037807198c22a7d2b0807371d763779a84fdfcf", tap(" com.app ", true));
        assertEquals("010203", tap(" com.app ", false));
        // The expected text is the one left by the previous tap.
        assertEquals("010203", tap("abc", true));
    }

    @Test
    public void unknownPackageShowsNull() {
        assertEquals("null", tap("com.none", true));
    }
}
