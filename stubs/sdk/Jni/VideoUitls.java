/* Stand-in for EpMedia's Jni.VideoUitls (see VideoHandle/EpEditor.java): asks Debian's ffprobe for a file's length. */
package Jni;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class VideoUitls {
    /** The length of the file in microseconds; 0 when ffprobe cannot read it. */
    public static long getDuration(String path) {
        String out = probe(path, "-show_entries", "format=duration");
        try {
            return (long) (Double.parseDouble(out) * 1000000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Runs ffprobe on the file with the given options and returns its first output line, "" when none. */
    public static String probe(String path, String... options) {
        String[] args = new String[options.length + 6];
        args[0] = "ffprobe";
        args[1] = "-v";
        args[2] = "error";
        System.arraycopy(options, 0, args, 3, options.length);
        args[options.length + 3] = "-of";
        args[options.length + 4] = "csv=p=0";
        args[options.length + 5] = path;
        try {
            Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
            String first = reader.readLine();
            while (reader.readLine() != null) { }
            return p.waitFor() == 0 && first != null ? first.trim() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
