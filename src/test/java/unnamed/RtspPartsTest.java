/*
 * Drives one RTSP client session through scripted server replies and checks what the client writes
 * and the state it keeps. The listener takes each Payload of lines and passes it to the client.
 * The client answers each reply by writing its next request to the shared byte stream, so the test
 * alternates between feeding a reply and reading the output with sent(). The CSeq values fed in
 * must follow the client's own numbering, which starts at 0 for the request written by start().
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Media3 RTSP messages, through DispatchTask kind 16 (responses and server requests). */
@RunWith(RobolectricTestRunner.class)
public class RtspPartsTest {
    /**
     * Every request and response the client writes lands here, so the assertions can inspect it.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Clears the buffer after reading it, so each check sees only what was written since the
     * previous call.
     */
    String sent() {
        String text = out.toString();
        out.reset();
        return text;
    }

    static Payload message(String... lines) {
        return new Payload(lines, lines.length);
    }

    @Test public void sessionRunsOptionsDescribeAuthSetupPlay() {
        List<String> errors = new ArrayList<>();
        long[] started = {-1};
        // The user and password in the URI supply the credentials for the Digest retry after the
        // 401. The two lambdas record failures as text and the playback start time.
        RtspSessionClient client = new RtspSessionClient(Uri.parse("rtsp://user:pw@cam.example/live"), "agent", out,
                (message, cause) -> errors.add(message), (startUs, timings) -> started[0] = startUs);
        RtspListener reader = new RtspListener(client);
        client.start();
        // Throws away what start() wrote, so the next check sees only the DESCRIBE request.
        sent();

        reader.onMessage(message("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY", ""));
        assertTrue(sent().startsWith("DESCRIBE "));

        reader.onMessage(message("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"b\"",
                "WWW-Authenticate: Digest realm=\"cam\", nonce=\"n1\"", ""));
        // The retry takes the Digest challenge over the Basic one.
        assertTrue(sent().contains("Authorization: Digest "));

        reader.onMessage(message("RTSP/1.0 200 OK", "CSeq: 2", "Content-Type: application/sdp", "",
                "v=0", "m=video 0 RTP/AVP 96", "a=control:track1"));
        assertTrue(sent().startsWith("SETUP "));

        reader.onMessage(message("RTSP/1.0 200 OK", "CSeq: 3", "Session: s1;timeout=30",
                "Transport: RTP/AVP/TCP;unicast;interleaved=0-1", ""));
        assertEquals(1, client.state);
        assertEquals("s1", client.sessionId);
        // Traced from "timeout=30": 30 seconds becomes 30000 milliseconds.
        assertEquals(30000, client.sessionTimeoutMs);
        assertTrue(sent().startsWith("PLAY "));

        // "npt=2.5-" gives 2.5 seconds, which is 2500000 microseconds. The keep-alive interval of
        // 15000 is half of the 30000 ms session timeout. The malformed RTP-Info header is expected
        // not to add an error.
        reader.onMessage(message("RTSP/1.0 200 OK", "CSeq: 4", "Range: npt=2.5-", "RTP-Info: bad", ""));
        assertEquals(2, client.state);
        assertEquals(2500000, started[0]);
        assertEquals(15000, client.keepAlive.intervalMs);
        assertTrue(client.keepAlive.scheduled);
        // A repeated response for the same CSeq is ignored.
        started[0] = -1;
        reader.onMessage(message("RTSP/1.0 200 OK", "CSeq: 4", "Range: npt=9-", ""));
        assertEquals(-1, started[0]);
        assertEquals("", sent());
        assertTrue(errors.isEmpty());

        // Requests from the server get 405 with its CSeq; our next CSeq moves past it.
        reader.onMessage(message("GET_PARAMETER rtsp://cam.example/live RTSP/1.0", "CSeq: 9", ""));
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nUser-Agent: agent\r\nCSeq: 9\r\nSession: s1\r\n\r\n", sent());
        // The server used CSeq 9, so the client's counter jumps to 10. That is why the next two
        // replies carry CSeq 10 and 11.
        assertEquals(10, client.requestSender.number);

        // A second 401 is not retried; other statuses fail the session.
        client.play(0);
        reader.onMessage(message("RTSP/1.0 401 Unauthorized", "CSeq: 10", "WWW-Authenticate: Basic realm=\"b\"", ""));
        client.play(0);
        reader.onMessage(message("RTSP/1.0 454 Session Not Found", "CSeq: 11", ""));
        assertEquals(Arrays.asList("PLAY 401", "PLAY 454"), errors);
        sent();
        // This message has no empty line ending its headers, and the listener rejects it.
        assertThrows(IllegalArgumentException.class, () -> reader.onMessage(message("RTSP/1.0 200 OK", "CSeq: 12")));
    }
}
