// Stand-in for the FFmpeg wrapper (the app's o2.FfmpegRunner, not served): splits the command line as the wrapper does and hands it to Debian's /usr/bin/ffmpeg.
package o2;

import com.arthenica.mobileffmpeg.Config;
import java.util.ArrayList;
import java.util.List;

public final class FfmpegRunner {
    private FfmpegRunner() {}

    /** One ffmpeg command line (without "ffmpeg"); the exit code, 0 = success. */
    public static int execute(String command) { return Config.nativeFFmpegExecute(parseArguments(command)); }

    /** Splits on spaces; text in single or double quotes stays one argument, without its quotes. */
    static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else current.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArgument = true;
            } else if (c == ' ') {
                if (inArgument) { args.add(current.toString()); current.setLength(0); inArgument = false; }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) args.add(current.toString());
        return args.toArray(new String[0]);
    }
}
