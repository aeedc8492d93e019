/*
 * Stand-in for EpMedia (yangjie10930/EpMedia: VideoHandle.*, Jni.*), served only by JitPack and built on a native
 * FFmpeg: a working replacement that hands each edit to Debian's ffmpeg and ffprobe programs. Every call runs
 * synchronously on the calling thread and ends with onSuccess or onFailure; progress ends at 1.
 */
package VideoHandle;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import Jni.FFmpegCmd;
import Jni.VideoUitls;

public class EpEditor {

    public static class OutputOption {
        final String outPath;
        private int width;
        private int height;
        /** Frames per second of the output; 0 keeps the source's. */
        public int frameRate = 30;
        /** Video bit rate in Mbit/s; 0 lets the encoder choose. */
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public int getWidth() { return width; }

        public void setWidth(int width) { this.width = width; }

        public int getHeight() { return height; }

        public void setHeight(int height) { this.height = height; }
    }

    /** Cuts, rotates and scales (letterboxed) one video to the option's size and frame rate. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        input(args, video);
        args.add("-vf");
        args.add(videoFilter(video, option.width, option.height, option.frameRate));
        args.add("-c:a");
        args.add("aac");
        output(args, option);
        FFmpegCmd.exec(args, length(video), listener);
    }

    /** Joins the videos one after another (re-encoded through the concat filter) at the option's size. */
    public static void mergeByLc(Context context, List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        if (videos == null || videos.isEmpty()) {
            listener.onFailure();
            return;
        }
        int w = option.width, h = option.height;
        if (w <= 0 || h <= 0) {
            String[] size = VideoUitls.probe(videos.get(0).path, "-select_streams", "v:0", "-show_entries", "stream=width,height").split(",");
            try {
                w = Integer.parseInt(size[0]) / 2 * 2;
                h = Integer.parseInt(size[1]) / 2 * 2;
            } catch (RuntimeException e) {
                listener.onFailure();
                return;
            }
        }
        boolean[] audio = new boolean[videos.size()];
        boolean anyAudio = false;
        for (int i = 0; i < audio.length; i++) {
            audio[i] = hasAudio(videos.get(i).path);
            anyAudio |= audio[i];
        }
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        long total = 0;
        for (int i = 0; i < audio.length; i++) {
            EpVideo video = videos.get(i);
            long length = length(video);
            total += length;
            input(args, video);
            graph.append('[').append(i).append(":v]").append(videoFilter(video, w, h, option.frameRate)).append(",format=yuv420p[v").append(i).append("];");
            concat.append("[v").append(i).append(']');
            if (anyAudio) {
                if (audio[i]) graph.append('[').append(i).append(":a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo");
                else graph.append("anullsrc=r=44100:cl=stereo,atrim=duration=").append(length / 1e6);
                graph.append("[a").append(i).append("];");
                concat.append("[a").append(i).append(']');
            }
        }
        graph.append(concat).append("concat=n=").append(audio.length).append(":v=1:a=").append(anyAudio ? 1 : 0).append("[v]");
        if (anyAudio) graph.append("[a]");
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
        if (anyAudio) args.addAll(Arrays.asList("-map", "[a]", "-c:a", "aac"));
        output(args, option);
        FFmpegCmd.exec(args, total, listener);
    }

    /**
     * Lays the audio file over the video at the given volumes (the video's own sound is dropped at volume 0);
     * the result is as long as the video, the picture is copied.
     */
    public static void music(String videoIn, String audioIn, String output, float videoVolume, float audioVolume, OnEditorListener listener) {
        long length = VideoUitls.getDuration(videoIn);
        String graph = "[1:a]volume=" + audioVolume + ",apad";
        if (videoVolume > 0 && hasAudio(videoIn)) {
            graph = "[0:a]volume=" + videoVolume + ",apad[a0];" + graph + "[a1];[a0][a1]amix=inputs=2:duration=longest:normalize=0";
        }
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoIn, "-i", audioIn, "-filter_complex", graph + "[a]",
                "-map", "0:v:0", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", "-b:a", "128k"));
        if (length > 0) args.addAll(Arrays.asList("-t", String.valueOf(length / 1e6)));
        else args.add("-shortest");
        args.add(output);
        FFmpegCmd.exec(args, length, listener);
    }

    private static void input(List<String> args, EpVideo video) {
        if (video.clip) args.addAll(Arrays.asList("-ss", String.valueOf(video.clipStart), "-t", String.valueOf(video.clipDuration)));
        args.add("-i");
        args.add(video.path);
    }

    private static void output(List<String> args, OutputOption option) {
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p"));
        if (option.bitRate > 0) args.addAll(Arrays.asList("-b:v", option.bitRate + "M"));
        args.addAll(Arrays.asList("-movflags", "+faststart", option.outPath));
    }

    private static String videoFilter(EpVideo video, int w, int h, int frameRate) {
        StringBuilder f = new StringBuilder();
        int degrees = ((video.rotation % 360) + 360) % 360;
        if (degrees == 90) f.append("transpose=1,");
        else if (degrees == 180) f.append("hflip,vflip,");
        else if (degrees == 270) f.append("transpose=2,");
        else if (degrees != 0) f.append("rotate=").append(Math.toRadians(degrees)).append(":ow=rotw(iw):oh=roth(ih),");
        if (video.mirror) f.append("hflip,");
        if (w > 0 && h > 0) {
            f.append("scale=").append(w).append(':').append(h).append(":force_original_aspect_ratio=decrease,pad=")
                    .append(w).append(':').append(h).append(":(ow-iw)/2:(oh-ih)/2");
        } else {
            f.append("scale=trunc(iw/2)*2:trunc(ih/2)*2");
        }
        f.append(",setsar=1");
        if (frameRate > 0) f.append(",fps=").append(frameRate);
        return f.toString();
    }

    private static long length(EpVideo video) {
        if (!video.clip) return VideoUitls.getDuration(video.path);
        long rest = VideoUitls.getDuration(video.path) - (long) (video.clipStart * 1e6);
        long clip = (long) (video.clipDuration * 1e6);
        return rest > 0 && rest < clip ? rest : clip;
    }

    private static boolean hasAudio(String path) {
        return !VideoUitls.probe(path, "-select_streams", "a", "-show_entries", "stream=index").isEmpty();
    }
}
