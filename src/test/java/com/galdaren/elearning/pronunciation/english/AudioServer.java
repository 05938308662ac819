/*
 * Runs Python's http.server over stubs/audio on a free loopback port as a JUnit rule and points
 * the audio.server.url property at it. Startup blocks until the port accepts a connection, and
 * teardown sets the property back to DOWN.
 */
package com.galdaren.elearning.pronunciation.english;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/** Starts the audio server's stand-in on loopback and points the app's setting at it. */
public class AudioServer extends ExternalResource {

    /** An address where nothing answers: the server is down. */
    public static final String DOWN = "http://127.0.0.1:9/";

    private Process process;

    @Override
    protected void before() throws Exception {
        int port;
        // Binding port 0 makes the system pick a free port. The socket is closed at once so the
        // Python process can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port),
                "--bind", "127.0.0.1", "--directory", "stubs/audio")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Retries the connection: attempts 0 to 99 each sleep 100 ms after a refusal, and attempt
        // 100 rethrows. Startup gets about ten seconds.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        System.setProperty("audio.server.url", "http://127.0.0.1:" + port + "/");
    }

    @Override
    protected void after() {
        process.destroy();
        System.setProperty("audio.server.url", DOWN);
    }
}
