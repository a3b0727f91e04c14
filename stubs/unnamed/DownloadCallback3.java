// Part of the stand-in for the Tiny image compressor (see ImageCompressor): a written file.
package unnamed;

public interface DownloadCallback3 {
    void onDownloadFinished(boolean success, String filePath);
}
