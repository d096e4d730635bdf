// Stand-in for Media3's RtspResponse and RtspClient.MessageSender, which share this class here under the name RtspEntity.
package unnamed;

import android.net.Uri;
import java.util.Arrays;
import java.util.Map;

public final class RtspEntity {
    /** A response's status; a sender's next CSeq. */
    public int number;
    /** A response's MessageHeaders. */
    public final Object headers;
    /** A response's body; a sender's RtspSessionClient. */
    public final Object payload;
    PendingRequest lastRequest;

    public RtspEntity(int number, Object headers, Object payload) {
        this.number = number;
        this.headers = headers;
        this.payload = payload;
    }

    /** A request with the common headers (agent, CSeq, session, authorization) and the given ones. */
    public PendingRequest buildRequest(int method, String sessionId, Map extra, Uri uri) {
        RtspSessionClient client = (RtspSessionClient) payload;
        MessageHeaders.Builder builder = new MessageHeaders.Builder(client.agent, sessionId, number++);
        if (client.authInfo != null && client.credentials != null) {
            builder.add("Authorization", client.authInfo.authorization(client.credentials, uri, method));
        }
        for (Object e : extra.entrySet()) {
            builder.add((String) ((Map.Entry) e).getKey(), (String) ((Map.Entry) e).getValue());
        }
        return new PendingRequest(uri, method, new MessageHeaders(builder), "");
    }

    /** Writes the request and waits for the response under its CSeq. */
    public void send(PendingRequest request) {
        RtspSessionClient client = (RtspSessionClient) payload;
        client.pendingRequests.put(Integer.parseInt(request.headers.get("CSeq")), request);
        ResultBuilder lines = new ResultBuilder(4);
        lines.add(RtspMessages.methodName(request.method) + " " + request.uri + " RTSP/1.0");
        HeaderMultimap values = request.headers.values;
        for (Object name : values.map.keySet()) {
            for (Object value : values.get((String) name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.body);
        client.channel.send(lines.build());
        lastRequest = request;
    }

    /** Sends the last request again under a new CSeq, with the authorization now known. */
    public void retryLastRequest() {
        RtspSessionClient client = (RtspSessionClient) payload;
        FrozenMap values = lastRequest.headers.values.map;
        ResultBuilder kept = new ResultBuilder(4);
        for (Object name : values.keySet()) {
            if (!Arrays.asList("CSeq", "User-Agent", "Session", "Authorization").contains(name)) {
                kept.add(name);
                kept.add(((Payload) values.get(name)).get(0));
            }
        }
        Payload extra = kept.build();
        send(buildRequest(lastRequest.method, client.sessionId,
                FrozenMap.fromEntries(extra.size() / 2, extra.toArray(), null), lastRequest.uri));
    }
}
