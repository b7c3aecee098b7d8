/*
 * Checks CPU architecture detection in two ways: against a fake native library written into the
 * app's lib directory, and against the device ABI list when no library is there. Each detection
 * logs a label with code 5018. The anonymous logger keeps only those messages, so the test can
 * assert the whole sequence of labels.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.gms.internal.ads.mt0;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class CpuArchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File lib = new File(app.getApplicationInfo().dataDir, "lib");
    private final List<String> results = new ArrayList<>();
    private final mt0 log = new mt0() {
        @Override
        public void b(String message, int code) {
            if (code == 5018) {
                results.add(message);
            }
        }
    };

    /**
     * Writes a 20-byte header with only byte 5 (the data order) and byte 18 (the machine value)
     * non-zero. A later call with the same name overwrites the file.
     */
    private void library(String name, int dataOrder, int machine) throws Exception {
        byte[] header = new byte[20];
        header[5] = (byte) dataOrder;
        header[18] = (byte) machine;
        lib.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(lib, name))) {
            out.write(header);
        }
    }

    @Test
    public void readsTheMachineOfTheBundledLibrary() throws Exception {
        int[][] machineToArch = {{3, 5}, {40, 3}, {62, 7}, {183, 6}, {8, 1}};
        for (int[] pair : machineToArch) {
            library("libx.so", 1, pair[0]);
            assertEquals(pair[1], AdUtils.detectCpuArch(app, log));
        }
        // With data order 2, the machine value 183 that gave 6 above is no longer recognised, so
        // detection returns 1 and logs UNSUPPORTED.
        library("libx.so", 2, 183);
        assertEquals(1, AdUtils.detectCpuArch(app, log));
        assertEquals("[X86, ARM7, X86_64, ARM64, UNSUPPORTED, UNSUPPORTED]", results.toString());
    }

    @Test
    public void fallsBackToTheDeviceAbisWithoutALibrary() throws Exception {
        ShadowBuild.setSupportedAbis(new String[]{"x86_64"});
        // No library file exists yet, so the supported ABI list decides: x86_64 gives 7.
        assertEquals(7, AdUtils.detectCpuArch(app, log));
        // A file without the .so name is ignored despite its header, so the ABI list still decides
        // the next two results.
        library("notes.txt", 1, 183);
        ShadowBuild.setSupportedAbis(new String[]{"armeabi-v7a"});
        assertEquals(3, AdUtils.detectCpuArch(app, log));
        ShadowBuild.setSupportedAbis(new String[]{"mips"});
        assertEquals(1, AdUtils.detectCpuArch(app, log));
        assertEquals("[X86_64, ARM7, UNSUPPORTED]", results.toString());
    }
}
