/*
 * Serves files from the downloaded-videos directory over plain HTTP on the loopback interface.
 * execute starts one accept thread, and every connection gets its own thread running handle.
 * handle answers exactly one request and then closes the socket. isRunning is the only shared
 * state: it keeps execute from binding the port twice, and it is cleared again if the accept loop
 * dies.
 */
package com.syravan.module.net.m3u8server;

import com.syravan.module.utils.FileManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

/**
 * Local HTTP server for downloaded m3u8 videos: it serves the playlist, key and ts files kept
 * under FileManager.getSDCardRoot() + "videos/" to the player on the loopback address.
 */
public class M3u8KeyServer {
    /**
     * The player must build its URLs with this port; another process already holding it makes the
     * bind fail.
     */
    public static final int PORT = 8686;
    /**
     * This flag is guarded by the class lock in execute, but the accept thread clears it without
     * that lock.
     */
    private static boolean isRunning;

    /**
     * 启动本地服务（只启动一次）
     */
    public static synchronized void execute() {
        if (isRunning) {
            return;
        }
        // The flag is set before the thread starts, so a second call made while the socket is
        // still binding also returns early.
        isRunning = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The backlog is 10 pending connections. Binding to loopback keeps the server
                    // unreachable from other hosts.
                    ServerSocket serverSocket = new ServerSocket(PORT, 10, InetAddress.getLoopbackAddress());
                    while (true) {
                        final Socket socket = serverSocket.accept();
                        // One thread per connection, so a slow download doesn't hold up the
                        // playlist or key requests of the same player.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handle(socket);
                            }
                        }).start();
                    }
                } catch (Exception e) {
                    // This is reached only when bind or accept throws. Clearing the flag lets a
                    // later execute call try again.
                    isRunning = false;
                }
            }
        }, "M3u8KeyServer");
        // A daemon thread doesn't keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    private static void handle(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            // Only the request line is read; headers are ignored. For "GET /a/index.m3u8?t=1
            // HTTP/1.1", parts[1] is "/a/index.m3u8?t=1", which becomes "/a/index.m3u8".
            String line = reader.readLine();
            OutputStream os = socket.getOutputStream();
            String path = null;
            if (line != null) {
                String[] parts = line.split(" ");
                if (parts.length > 1) {
                    // Decoding happens before the ".." check below, so an encoded form of ".." is
                    // refused as well.
                    path = URLDecoder.decode(parts[1], "UTF-8");
                    int query = path.indexOf('?');
                    if (query != -1) {
                        path = path.substring(0, query);
                    }
                }
            }
            // A missing request line, a line with no path, or a path containing ".." all end in
            // the 404 branch.
            File file = path == null || path.contains("..") ? null : new File(FileManager.getSDCardRoot() + "videos/", path);
            if (file == null || !file.isFile()) {
                os.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
            } else {
                // Only ".m3u8" gets the playlist type; keys and ts segments go out as raw bytes.
                String type = file.getName().endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "application/octet-stream";
                // The length is taken from the file before streaming, so the body must not change
                // while it is sent.
                os.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + file.length()
                        + "\r\nConnection: close\r\n\r\n").getBytes());
                InputStream is = new FileInputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                    }
                } finally {
                    is.close();
                }
            }
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The socket is closed on every path, which matches the "Connection: close"
                // header: one request per connection.
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
