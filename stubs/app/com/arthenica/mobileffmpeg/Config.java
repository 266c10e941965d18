// Stand-in for the FFmpeg wrapper (mobile-ffmpeg's Config, not served): hands the same arguments to Debian's /usr/bin/ffmpeg and /usr/bin/ffprobe.
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Only the members the app calls. */
public final class Config {
    private static volatile String lastCommandOutput = "";

    private Config() {}

    /** Runs ffmpeg with these arguments; the exit code (0 = success). */
    public static int nativeFFmpegExecute(String[] arguments) { return run("/usr/bin/ffmpeg", arguments); }

    /** Runs ffprobe with these arguments; the exit code. Its output is then {@link #b()}. */
    public static int nativeFFprobeExecute(String[] arguments) { return run("/usr/bin/ffprobe", arguments); }

    /** The app's name for the last command's output (what ffmpeg/ffprobe printed: standard output, then errors). */
    public static String b() { return lastCommandOutput; }

    private static synchronized int run(String program, String[] arguments) {
        List<String> cmd = new ArrayList<>();
        cmd.add(program);
        cmd.addAll(Arrays.asList(arguments));
        try {
            Process p = new ProcessBuilder(cmd).start();
            p.getOutputStream().close();
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            Thread drain = new Thread(() -> copy(p.getErrorStream(), err));
            drain.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(p.getInputStream(), out);
            int rc = p.waitFor();
            drain.join();
            lastCommandOutput = out.toString("UTF-8") + err.toString("UTF-8");
            return rc;
        } catch (Exception e) {
            lastCommandOutput = String.valueOf(e);
            return 1;
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream to) {
        try { byte[] buf = new byte[8192]; for (int n; (n = in.read(buf)) > 0; ) to.write(buf, 0, n); } catch (Exception ignored) { }
    }
}
