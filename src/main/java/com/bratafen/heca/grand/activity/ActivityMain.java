package com.bratafen.heca.grand.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen.
 */
public final class ActivityMain extends AppCompatActivity {
}
