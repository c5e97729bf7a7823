/*
 * Robolectric tests check that the app's generated resource ids resolve and load, and that the
 * manifest, splash theme and dev-server resources hold the expected values. Every test reads
 * through the shared app and res fields taken from the runtime application.
 */
package com.melnetec.onlinerawalpindiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdLoadsItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Resource id fields are static, so no instance is needed to read them.
        int id = field.getInt(null);
        // Style names are written with dots but their R fields use underscores, so field
        // Theme_App_SplashScreen is compared as Theme.App.SplashScreen.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + name, res.getResourceName(id));
        if (type == R.raw.class) {
          // Opening and closing the stream proves the raw file is present and readable without
          // leaving it open.
          res.openRawResource(id).close();
        } else if (type == R.drawable.class || type == R.mipmap.class) {
          // The resource name is the failure message, so a failing assertion names the drawable
          // that did not load.
          assertNotNull(name, app.getDrawable(id));
        }
      }
    }
  }

  @Test
  public void manifestGivesTheAppItsNameIconAndTheme() {
    PackageManager packageManager = app.getPackageManager();
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("Online Rawalpindi App", packageManager.getApplicationLabel(info).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertNotNull(packageManager.getApplicationIcon(info));
  }

  @Test
  public void splashThemeGivesItsBackgroundAndThePrimaryColour() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray values = theme.obtainStyledAttributes(
        new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    // Indices follow the order of the attribute array; 0 is the fallback when the theme leaves an
    // attribute unset.
    assertEquals(res.getColor(R.color.splashscreen_background, null), values.getColor(0, 0));
    assertEquals(res.getColor(R.color.colorPrimary, null), values.getColor(1, 0));
    values.recycle();
  }

  @Test
  public void devServerIsThisMachineOnPort8081() {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
  }
}
