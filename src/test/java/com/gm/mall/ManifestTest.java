/*
 * Checks under Robolectric that the app runs as package com.gm.mall and that its package manager
 * can resolve the permission named by Manifest.permission.mall back to that same name.
 */
package com.gm.mall;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void appDeclaresItsPermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.gm.mall", app.getPackageName());
        // getPermissionInfo throws NameNotFoundException for an undeclared permission, so a
        // missing declaration fails the test through the throws clause.
        assertEquals(Manifest.permission.mall,
                app.getPackageManager().getPermissionInfo(Manifest.permission.mall, 0).name);
    }
}
