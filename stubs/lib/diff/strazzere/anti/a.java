// Stands in for the anti-emulator/anti-debugger library diff.strazzere.anti (not served): emulator files, properties, debugger.
package diff.strazzere.anti;

import android.content.Context;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class a {
    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud", "/dev/qemu_pipe", "/dev/goldfish_pipe", "/sys/qemu_trace",
            "/system/lib/libc_malloc_debug_qemu.so", "/system/bin/qemu-props",
            "/dev/socket/genyd", "/dev/socket/baseband_genyd", "/system/bin/androVM-prop",
    };
    private static final String[] EMULATOR_HARDWARE = {"goldfish", "ranchu", "vbox86"};

    public a(Context context) {
    }

    /** True when this runs on a known emulator or with a debugger attached. */
    public boolean a() {
        return hasEmulatorFiles() || hasEmulatorProperties() || hasEmulatorBuild() || hasDebugger();
    }

    private static boolean hasEmulatorFiles() {
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) return true;
        }
        return firstLineWith("/proc/tty/drivers", "goldfish") != null;
    }

    private static boolean hasEmulatorProperties() {
        if ("1".equals(property("ro.kernel.qemu")) || "1".equals(property("ro.boot.qemu"))) return true;
        if (!property("init.svc.qemu-props").isEmpty() || !property("init.svc.qemud").isEmpty()) return true;
        return isEmulatorHardware(property("ro.hardware"));
    }

    private static boolean hasEmulatorBuild() {
        return isEmulatorHardware(Build.HARDWARE)
                || Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("/sdk_gphone")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.equals("sdk") || Build.PRODUCT.startsWith("sdk_") || Build.PRODUCT.contains("_sdk");
    }

    private static boolean hasDebugger() {
        if (Debug.isDebuggerConnected()) return true;
        String line = firstLineWith("/proc/self/status", "TracerPid:");
        return line != null && !line.substring("TracerPid:".length()).trim().equals("0");
    }

    private static boolean isEmulatorHardware(String hardware) {
        for (String name : EMULATOR_HARDWARE) {
            if (hardware != null && hardware.contains(name)) return true;
        }
        return false;
    }

    /** android.os.SystemProperties is hidden from apps, so it is reached by reflection; "" when unset or unreachable. */
    private static String property(String name) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String firstLineWith(String path, String text) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.contains(text)) return line;
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
