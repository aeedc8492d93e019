/*
 * Stand-in for EpMedia's Jni.FFmpegCmd (see VideoHandle/EpEditor.java): runs Debian's ffmpeg program with the
 * given argv on the calling thread and reports its progress (from -progress) and its end.
 */
package Jni;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import VideoHandle.OnEditorListener;

public class FFmpegCmd {
    /** cmds is an ffmpeg argv whose first element is "ffmpeg"; duration (microseconds) turns ffmpeg's time into a fraction. */
    public static void exec(String[] cmds, long duration, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList(cmds));
        if (!args.isEmpty() && "ffmpeg".equals(args.get(0))) args.remove(0);
        exec(args, duration, listener);
    }

    public static void exec(List<String> args, long duration, OnEditorListener listener) {
        List<String> argv = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner", "-nostats", "-progress", "pipe:1"));
        argv.addAll(args);
        int code;
        LinkedList<String> tail = new LinkedList<>();
        try {
            Process p = new ProcessBuilder(argv).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("out_time_us=")) {
                    if (duration > 0 && listener != null) {
                        try {
                            listener.onProgress(Math.min(1f, Long.parseLong(line.substring(12)) / (float) duration));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                } else if (!line.matches("[a-z0-9_]+=.*")) {
                    tail.add(line);
                    if (tail.size() > 20) tail.removeFirst();
                }
            }
            code = p.waitFor();
        } catch (Exception e) {
            tail.add(e.toString());
            code = -1;
        }
        if (code == 0) {
            if (listener != null) {
                listener.onProgress(1f);
                listener.onSuccess();
            }
        } else {
            Log.w("FFmpegCmd", "ffmpeg failed (" + code + "): " + argv + "\n" + String.join("\n", tail));
            if (listener != null) listener.onFailure();
        }
    }
}
