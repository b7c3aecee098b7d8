package com.google.android.gms.internal.ads;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Stand-in for the ads SDK's file-name filter: accepts names the pattern matches.
 */
public final class fz0 implements FilenameFilter {
    private final Pattern pattern;

    public fz0(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File dir, String name) {
        return pattern.matcher(name).matches();
    }
}
