package com.welbeto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the SDK's screens inflates in the SDK's theme, and each data binding layout
 * carries the root tag that its binding class is found by.
 */
@RunWith(RobolectricTestRunner.class)
// The SDK on its own, in a plain host application: the app's start has its own tests.
@Config(application = Application.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_WelbeTo_Light);
        LayoutInflater inflater = LayoutInflater.from(themed);
        FrameLayout parent = new FrameLayout(themed);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!name.startsWith("lmg_") && !name.equals("activity_rewards")) {
                continue;
            }
            try {
                View root = name.equals("lmg_circle_progress_view")
                        ? inflater.inflate(field.getInt(null), new androidx.constraintlayout.widget.ConstraintLayout(themed), true)
                        : inflater.inflate(field.getInt(null), parent, false);
                assertNotNull(root);
                if (hasBindingClass(name)) {
                    assertEquals("layout/" + name + "_0", root.getTag());
                }
                inflated++;
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(failures.toString(), 0, failures.size());
        assertEquals(53, inflated);
    }

    /** The data binding layouts are those that have a binding class. */
    private static boolean hasBindingClass(String name) {
        StringBuilder className = new StringBuilder("com.welbeto.ui.databinding.");
        for (String part : name.split("_")) {
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            Class.forName(className.append("Binding").toString());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
