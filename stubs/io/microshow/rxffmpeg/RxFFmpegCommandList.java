/* Stand-in for the RxFFmpeg wrapper (io.microshow.rxffmpeg), which no registry serves: only the members this app calls. The native FFmpeg is not available, so every command fails. */
package io.microshow.rxffmpeg;

import java.util.ArrayList;
import java.util.List;

/** Builds an ffmpeg argument list; build() puts "ffmpeg" in front, as a command line has it. */
public class RxFFmpegCommandList {

    private final List<String> args = new ArrayList<>();

    public RxFFmpegCommandList append(String arg) {
        args.add(arg);
        return this;
    }

    public String[] build() {
        String[] command = new String[args.size() + 1];
        command[0] = "ffmpeg";
        for (int i = 0; i < args.size(); i++) {
            command[i + 1] = args.get(i);
        }
        return command;
    }
}
