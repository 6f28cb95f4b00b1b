/*
 * Opens a TCP socket to the exam server, writes one message and gathers every line of the reply
 * into one string; the socket is always closed before returning.
 */
package com.tellenix.util;

import com.tellenix.exam.ExamConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends one message to the exam server's socket (ExamConfig.SERVER_HOST, port 10021) and reads the
 * reply until the server closes the connection. Blocks: call it off the main thread.
 */
public class MessageSender {

    private static final int SERVER_PORT = 10021;

    /**
     * @param timeoutMs connect and read timeout in milliseconds
     * @return the reply with its line breaks removed; "" (or what arrived before the failure) when
     * the exchange failed
     */
    public static String send(int timeoutMs, String message) {
        Socket socket = new Socket();
        StringBuilder reply = new StringBuilder();
        try {
            socket.connect(new InetSocketAddress(ExamConfig.SERVER_HOST, SERVER_PORT), timeoutMs);
            // The same limit then applies to each blocking read, not to the whole reply. A timeout
            // is an IOException, so the text read so far is returned.
            socket.setSoTimeout(timeoutMs);
            PrintWriter out = new PrintWriter(socket.getOutputStream());
            // No line break is added; the message goes out exactly as given.
            out.write(message);
            // PrintWriter buffers its output, so without the flush the message may never reach the
            // server before the read blocks.
            out.flush();

            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            String line;
            // readLine strips line endings, so the lines "a" and "b" come back joined as "ab".
            while ((line = reader.readLine()) != null) {
                reply.append(line);
            }
        } catch (IOException e) {
            LogUtils.logException(MessageSender.class, e);
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // nothing left to release
            }
        }
        return reply.toString();
    }
}
