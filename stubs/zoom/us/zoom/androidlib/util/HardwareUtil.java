/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.HardwareUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class HardwareUtil {
    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The kHz the CPU reports in sysfs (kind 0 current, 1 min, 2 max), 0 when unknown. */
    public static int getCpuFrequency(int cpu, int kind) {
        String file = kind == 1 ? "cpuinfo_min_freq" : kind == 2 ? "cpuinfo_max_freq" : "scaling_cur_freq";
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/" + file))) {
            String line = reader.readLine();
            return line == null ? 0 : Integer.parseInt(line.trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }
}
