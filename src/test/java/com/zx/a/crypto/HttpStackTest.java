/*
 * Runs the HTTP stack against a one-shot server on a loopback socket. answerOnce starts a thread
 * that accepts a single connection and reads the request head and body. It completes received with
 * the method and body, then writes back a fixed status and body. send builds a client with a
 * logging interceptor and executes a request to that server synchronously. answerOnce must run
 * before send, because execute waits for an answer and only that thread gives one; the socket is
 * closed after every test.
 */
package com.zx.a.crypto;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {
    final ServerSocket server;
    final CompletableFuture<String> received = new CompletableFuture<>();

    public HttpStackTest() throws Exception {
        // Port 0 lets the system pick a free port, a backlog of 1 suffices for the single
        // connection, and the loopback address keeps the server local.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** Answers one request with {@code status} and {@code body}; completes {@link #received} with its request line and body. */
    void answerOnce(final int status, final String body) {
        new Thread(() -> {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                String head = "";
                // The head is read one byte at a time until the blank line that ends it, so no
                // byte of the body is consumed here. Each byte becomes one char, which holds for
                // ASCII header lines.
                while (!head.endsWith("\r\n\r\n")) {
                    head += (char) in.read();
                }
                int length = 0;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        // 15 is the length of "content-length:", so the rest of the line, trimmed,
                        // is the byte count of the body.
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                // The request line starts with the method, so the text before its first space,
                // such as PUT, is followed by a space and the body to give "PUT ping".
                received.complete(head.substring(0, head.indexOf(' ')) + " " + new String(in.readNBytes(length), StandardCharsets.UTF_8));
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                // Content-Length tells the client where the body ends, and Connection: close tells
                // it that the connection will not be reused.
                out.write(("HTTP/1.1 " + status + " Answer\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: "
                        + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (Exception e) {
                received.completeExceptionally(e);
            }
        }).start();
    }

    Response send(String method, String body) throws Exception {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.interceptors.add(new LoggingInterceptor(Logger.LoggerHolder.instance.logger, 5));
        HttpRequest.HttpRequestBuilder request = new HttpRequest.HttpRequestBuilder()
                .setUrl("http://127.0.0.1:" + server.getLocalPort() + "/ids");
        request.method = method;
        request.body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), body.getBytes(StandardCharsets.UTF_8));
        return new RealCall(new HttpClient(builder), new HttpRequest(request)).execute();
    }

    @Test
    public void requestReachesTheServerAndTheAnswerIsRead() throws Exception {
        answerOnce(200, "pong");
        Response response = send("PUT", "ping");
        assertEquals("PUT ping", received.get(10, TimeUnit.SECONDS));
        assertEquals(200, response.code);
        assertEquals("pong", response.body.string());
    }

    @Test
    public void failureWithoutBodyReadsAsEmpty() throws Exception {
        answerOnce(404, "");
        Response response = send("POST", "ping");
        assertEquals(404, response.code);
        // A 404 with a zero-length body still yields a readable body, which reads as an empty
        // string.
        assertEquals("", response.body.string());
    }
}
