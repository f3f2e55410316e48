/*
 * Lists the databinding source folder and loads each binding class by name. It then calls the
 * class's static inflate(LayoutInflater) by reflection with an AppCompat-themed inflater. A
 * binding whose layout lacks a view, or has one of another type, fails while inflating.
 */
package com.zalnetec.qiandi.pondsystem;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Every layout inflates through its binding class: no id is missing or of the wrong type. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The AppCompat theme lets layouts that use AppCompat widgets or attributes inflate.
        LayoutInflater inflater = LayoutInflater.from(new android.view.ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));
        // The path is relative to the working directory, so the test must run from the module
        // root. Otherwise list() returns null and the length check throws.
        String[] names = new File("src/main/java/com/zalnetec/qiandi/pondsystem/databinding").list();
        // Pins the count, so a binding file that is added or removed must be matched here.
        org.junit.Assert.assertEquals(30, names.length);
        for (String name : names) {
            Class<?> binding = Class.forName("com.zalnetec.qiandi.pondsystem.databinding." + name.replace(".java", ""));
            ViewBinding b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, b.getRoot());
        }
    }
}
