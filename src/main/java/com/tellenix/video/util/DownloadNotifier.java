/*
 * Protects a file by XOR-scrambling its first 4096 bytes (fewer if the file is shorter) in place
 * and saving the scrambled bytes as a copy. A file counts as protected only while its head equals
 * that copy. Restoring scrambles the copy back and writes it over the head. The public methods
 * that touch files are synchronized on the class, so within the process a restore, a protect and a
 * forget never interleave.
 */
package com.tellenix.video.util;

import com.tellenix.util.LogUtils;
import com.tellenix.util.ThreadUtil;
import com.tellenix.video.model.VideoPlayInfoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Map;

/**
 * Protects the downloaded video files (VideoFileUtil.getFilePath(title)): the head of a protected
 * file is scrambled, so the file does not play outside the app. The scrambled head is also kept
 * beside the file (title + ".mp4.head"); a file whose head equals that copy is protected.
 * <p>
 * The download listener calls notifyDownload as a download goes on and when it is done; the play
 * screens restore a file (decryptVideo, prepareLocal) before playing it from disk and protect the
 * played files again when they close (encryptVideos).
 */
public class DownloadNotifier {

    /**
     * Bytes at the start of the file that are scrambled.
     */
    private static final int HEAD_LENGTH = 4096;
    /**
     * The copy sits next to the video: a video at videos/abc.mp4 has its copy at
     * videos/abc.mp4.head.
     */
    private static final String HEAD_SUFFIX = ".head";

    /**
     * A download has moved on (or finished): the part on disk is protected.
     */
    public static void notifyDownload(String title) {
        // Calls during a download change nothing once the head is protected, because encryptVideo
        // sees that the file is already protected.
        encryptVideo(title);
    }

    /**
     * Protects the files of the videos in the map that were played from disk.
     *
     * @return how many files were protected by this call
     */
    public static int encryptVideos(Map<String, VideoPlayInfoBean> playInfos) {
        int count = 0;
        // A null map protects nothing and returns 0.
        if (playInfos == null) {
            return count;
        }
        for (VideoPlayInfoBean info : playInfos.values()) {
            // Entries are skipped when null, when not played locally, or when they have no title.
            if (info != null && info.isHasLocalPlay() && info.getTitle() != null) {
                if (encryptVideo(info.getTitle())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Restores the downloaded file of this title so it can be played; a file that is not
     * protected stays as it is.
     *
     * @return true when the file was restored by this call
     */
    public static synchronized boolean decryptVideo(String title) {
        File video = new File(VideoFileUtil.getFilePath(title));
        File head = headFile(video);
        try {
            // Null means the file is not protected (no copy, a copy of the wrong size, or heads
            // that differ); then nothing is written and the result is false.
            byte[] saved = savedHead(video, head);
            if (saved == null) {
                return false;
            }
            // The copy holds scrambled bytes, so scrambling it once more yields the original head.
            scramble(saved);
            writeHead(video, saved);
            // The copy is deleted after the head is written back; once the head no longer equals
            // the copy, the file counts as unprotected.
            head.delete();
            return true;
        } catch (IOException e) {
            LogUtils.logException(DownloadNotifier.class, e);
            return false;
        }
    }

    /**
     * Restores the file of this title on a worker thread, then runs onReady on that thread.
     */
    public static void prepareLocal(String title, Runnable onReady) {
        // Returns at once, and onReady runs even when nothing needed restoring.
        ThreadUtil.runInBackground(new PrepareLocalTask(title, onReady));
    }

    /**
     * Protects the downloaded file of this title; a file already protected, or not there yet, is
     * left alone.
     *
     * @return true when the file was protected by this call
     */
    public static synchronized boolean encryptVideo(String title) {
        File video = new File(VideoFileUtil.getFilePath(title));
        // A missing file or a directory is not protected, and the result is false.
        if (!video.isFile()) {
            return false;
        }
        File head = headFile(video);
        try {
            // This check keeps an already protected file from being scrambled a second time, which
            // would give back the plain head.
            if (savedHead(video, head) != null) {
                return false;
            }
            // At most HEAD_LENGTH bytes: a 1000-byte file has all 1000 bytes scrambled, and a
            // 10000-byte file only its first 4096. The cast is safe because the value is at most
            // 4096.
            int length = (int) Math.min(HEAD_LENGTH, video.length());
            // An empty file has nothing to protect.
            if (length <= 0) {
                return false;
            }
            byte[] bytes = readHead(video, length);
            scramble(bytes);
            // The copy is written first: a file whose head differs from its copy counts as not
            // protected, so an interrupted call leaves the file playable.
            FileOutputStream out = new FileOutputStream(head);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            // Only after the copy is on disk does the head of the video change.
            writeHead(video, bytes);
            return true;
        } catch (IOException e) {
            LogUtils.logException(DownloadNotifier.class, e);
            return false;
        }
    }

    /**
     * Drops the kept head of this title (the download was deleted).
     */
    static synchronized void forget(String title) {
        // Only the copy is removed here; deleting the video itself is left to the caller, as
        // DownloadReporter does.
        File head = headFile(new File(VideoFileUtil.getFilePath(title)));
        if (head.exists()) {
            head.delete();
        }
    }

    private static File headFile(File video) {
        return new File(video.getPath() + HEAD_SUFFIX);
    }

    /**
     * @return the kept head when the file is protected (its head equals the copy), otherwise null
     */
    private static byte[] savedHead(File video, File head) throws IOException {
        if (!head.isFile() || !video.isFile()) {
            return null;
        }
        int length = (int) head.length();
        // The copy must be 1 to 4096 bytes and no longer than the video: a 2000-byte copy beside a
        // 1500-byte video means the file is not protected.
        if (length <= 0 || length > HEAD_LENGTH || video.length() < length) {
            return null;
        }
        byte[] saved = new byte[length];
        FileInputStream in = new FileInputStream(head);
        try {
            readFully(in, saved);
        } finally {
            in.close();
        }
        // Compares the copy with the video's first bytes of the same length, so any change to
        // those bytes drops the protected state.
        return Arrays.equals(saved, readHead(video, length)) ? saved : null;
    }

    private static byte[] readHead(File video, int length) throws IOException {
        byte[] bytes = new byte[length];
        FileInputStream in = new FileInputStream(video);
        try {
            readFully(in, bytes);
        } finally {
            in.close();
        }
        return bytes;
    }

    private static void readFully(FileInputStream in, byte[] bytes) throws IOException {
        int offset = 0;
        while (offset < bytes.length) {
            int read = in.read(bytes, offset, bytes.length - offset);
            // End of file before the buffer is full throws; the public callers log it and return
            // false.
            if (read < 0) {
                throw new IOException("file shorter than expected");
            }
            offset += read;
        }
    }

    private static void writeHead(File video, byte[] bytes) throws IOException {
        // Mode "rw" rewrites the bytes in place without truncating, so everything after the head
        // stays as it is.
        RandomAccessFile file = new RandomAccessFile(video, "rw");
        try {
            file.seek(0);
            file.write(bytes);
        } finally {
            file.close();
        }
    }

    /**
     * Flips the bytes with a position-dependent mask; applying it twice gives the bytes back.
     */
    private static void scramble(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            // The mask is computed as an int, and the cast keeps only its low 8 bits.
            bytes[i] = (byte) (bytes[i] ^ (0xA5 + i * 7));
        }
    }
}
