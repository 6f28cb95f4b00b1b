/*
 * Speaks FTP directly over sockets. upload lists the local files, open connects and logs in,
 * enterFolder walks to the target folder, store sends each file over its own passive data
 * connection, and close drops the control socket. Every command goes through command and
 * readReply. expect turns any reply without the wanted first digit into an IOException, which ends
 * the whole upload. The socket, reader and writer fields belong to one upload, so one instance
 * must not run two uploads at once.
 */
package com.tellenix.util.tools;

import com.tellenix.exam.ExamConfig;
import com.tellenix.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uploads a file, or every file of a folder, to a folder on the exam server's FTP service
 * (ExamConfig.SERVER_HOST, port 21, anonymous login), with plain FTP commands in passive binary
 * mode. Blocks until done: call it off the main thread. The listener hears once, at the end.
 */
public class FtpUploader {

    public static final String STATUS_SUCCESS = "ftp文件上传成功";
    public static final String STATUS_FAILED = "ftp文件上传失败";

    private static final int FTP_PORT = 21;
    private static final int TIMEOUT_MS = 10000;
    /**
     * Matches the six comma-separated numbers of a PASV reply; only the last two, which form the
     * port, are used.
     */
    private static final Pattern PASV_REPLY = Pattern.compile("(\\d+),(\\d+),(\\d+),(\\d+),(\\d+),(\\d+)");

    /**
     * Set by open and released by close at the end of every upload.
     */
    private Socket controlSocket;
    private BufferedReader reader;
    private Writer writer;

    public void upload(String localPath, String remoteDir, FileUploadListener listener) {
        File local = new File(localPath);
        long sent = 0;
        boolean success = false;
        try {
            // A folder gives only its direct entries, and non-files are skipped below, so the
            // upload is not recursive. An empty folder still logs in and reports success with 0
            // bytes.
            File[] files = local.isDirectory() ? local.listFiles() : new File[]{local};
            // listFiles returns null when the folder cannot be read.
            if (files == null) {
                throw new IOException("cannot list " + localPath);
            }
            open();
            enterFolder(remoteDir);
            for (File file : files) {
                if (file.isFile()) {
                    // A failing store throws before its count is added, so sent counts only fully
                    // stored files.
                    sent += store(file);
                }
            }
            command("QUIT");
            // Reached only when every earlier step returned without an exception.
            success = true;
        } catch (IOException e) {
            LogUtils.logException(FtpUploader.class, e);
        } finally {
            // Runs on success and failure alike, so the listener below is always called after the
            // socket is closed.
            close();
        }
        if (listener != null) {
            // Called once, on the uploading thread, with the given path as a File.
            listener.onUploadResult(success ? STATUS_SUCCESS : STATUS_FAILED, sent, local);
        }
    }

    private void open() throws IOException {
        controlSocket = new Socket();
        controlSocket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, FTP_PORT), TIMEOUT_MS);
        controlSocket.setSoTimeout(TIMEOUT_MS);
        // Only the command replies are read as UTF-8 text lines; file data never passes through
        // here.
        reader = new BufferedReader(new InputStreamReader(controlSocket.getInputStream(), "UTF-8"));
        writer = new OutputStreamWriter(controlSocket.getOutputStream(), "UTF-8");
        expect(readReply(), 2);
        String reply = command("USER anonymous");
        // A 3xx reply to USER means a password is wanted. A 2xx reply means login is already done,
        // and PASS is skipped.
        if (reply.startsWith("3")) {
            reply = command("PASS anonymous@");
        }
        expect(reply, 2);
        expect(command("TYPE I"), 2);
    }

    /** Changes into remoteDir, making each missing part of it. */
    private void enterFolder(String remoteDir) throws IOException {
        if (remoteDir == null) {
            return;
        }
        // A leading slash starts from the server's root; otherwise the parts are taken from the
        // login folder.
        if (remoteDir.startsWith("/")) {
            expect(command("CWD /"), 2);
        }
        // Empty parts from doubled or trailing slashes are skipped: /exam//logs/ enters exam, then
        // logs.
        for (String part : remoteDir.split("/")) {
            if (part.length() == 0) {
                continue;
            }
            if (!command("CWD " + part).startsWith("2")) {
                // The MKD reply is not checked; the CWD that follows decides whether the part can
                // be used.
                command("MKD " + part);
                expect(command("CWD " + part), 2);
            }
        }
    }

    /** Sends one file in passive mode; returns the number of bytes sent. */
    private long store(File file) throws IOException {
        String reply = command("PASV");
        expect(reply, 2);
        Matcher matcher = PASV_REPLY.matcher(reply);
        if (!matcher.find()) {
            throw new IOException("bad PASV reply: " + reply);
        }
        // The port is the fifth number times 256 plus the sixth: 195,80 gives 49920 + 80 = 50000.
        int port = Integer.parseInt(matcher.group(5)) * 256 + Integer.parseInt(matcher.group(6));

        // The data connection goes to the host of the control connection.
        Socket dataSocket = new Socket();
        long count = 0;
        try {
            // The data connection must be open before STOR, which the server answers with a 1xx
            // reply once the transfer can start.
            dataSocket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, port), TIMEOUT_MS);
            expect(command("STOR " + file.getName()), 1);
            InputStream in = new FileInputStream(file);
            OutputStream out = dataSocket.getOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    count += read;
                }
                out.flush();
            } finally {
                in.close();
            }
        } finally {
            // Closing the data socket ends the file for the server. Only then does the server send
            // the final 2xx reply read below, so reading it before closing would wait until the
            // timeout.
            dataSocket.close();
        }
        expect(readReply(), 2);
        return count;
    }

    private String command(String line) throws IOException {
        // FTP command lines end in CR LF.
        writer.write(line + "\r\n");
        writer.flush();
        return readReply();
    }

    /** Reads one reply, following a multi-line reply ("123-" ... "123 ") to its last line. */
    private String readReply() throws IOException {
        String line = reader.readLine();
        if (line == null) {
            throw new IOException("connection closed");
        }
        // A dash after the three-digit code marks a multi-line reply. Lines are skipped until one
        // starts with the same code and a space, so 220-Welcome ... 220 Ready returns 220 Ready.
        if (line.length() > 3 && line.charAt(3) == '-') {
            String end = line.substring(0, 3) + " ";
            String next;
            do {
                next = reader.readLine();
                if (next == null) {
                    throw new IOException("connection closed");
                }
            } while (!next.startsWith(end));
            return next;
        }
        return line;
    }

    private void expect(String reply, int firstDigit) throws IOException {
        // Compares only the first character: expect of 150 Opening with 1 passes, and expect of
        // 550 No with 2 throws.
        if (reply == null || reply.length() == 0 || reply.charAt(0) != (char) ('0' + firstDigit)) {
            throw new IOException("unexpected reply: " + reply);
        }
    }

    private void close() {
        if (controlSocket != null) {
            try {
                // Closing the socket also closes the streams that the reader and writer wrap.
                controlSocket.close();
            } catch (IOException e) {
                // nothing left to release
            }
            controlSocket = null;
        }
    }
}
