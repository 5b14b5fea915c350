/* Stand-in for RxHttp 2.x (rxhttp.wrapper), which no registry serves: only the members this app calls. */
package rxhttp.wrapper.entity;

/** A download's progress, handed to the progress callback of asDownload. */
public class Progress {

    private final int progress;

    public Progress(long currentSize, long totalSize) {
        this.progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
    }

    /** Percent done, 0 to 100 (0 while the total size is unknown). */
    public int getProgress() {
        return progress;
    }
}
