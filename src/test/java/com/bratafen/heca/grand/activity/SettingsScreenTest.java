/*
 * Checks the settings screen under Robolectric: one button shares a store link for the app's
 * package through a chooser, while the other button and a back press both finish the screen.
 */
package com.bratafen.heca.grand.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import databinding.SetLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /** the share button shares the store link; the back button and back press finish (no OUTER_NAME ad loaded). */
    @Test
    public void buttonsShareAndGoBack() {
        ActivitySet set = Robolectric.buildActivity(ActivitySet.class).setup().get();
        SetLayoutBinding binding = (SetLayoutBinding) set.getBinding();
        binding.secondButton.performClick();
        Intent chooser = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that intent's text must
        // end with the app's package id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.bratafen.heca.grand"));
        binding.firstButton.performClick();
        assertTrue(set.isFinishing());
        // A second screen is built because the first is already finishing, so the back press is
        // tried on a live one.
        ActivitySet other = Robolectric.buildActivity(ActivitySet.class).setup().get();
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }
}
