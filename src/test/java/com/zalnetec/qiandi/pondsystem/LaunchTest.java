/*
 * Checks that the first launcher entry for this package is MainActivity, and that the built screen
 * has the login button and both entry boxes.
 */
package com.zalnetec.qiandi.pondsystem;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensLoginScreen() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.zalnetec.qiandi.pondsystem");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Only the first match is compared. If nothing resolves, get(0) throws and the test fails.
        org.junit.Assert.assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.login));
        assertNotNull(a.findViewById(R.id.usernameTxt));
        assertNotNull(a.findViewById(R.id.passwdTxt));
    }
}
