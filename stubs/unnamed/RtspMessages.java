// Stand-in for Media3's RtspMessageUtil (androidx.media3.exoplayer.rtsp), called here under the name RtspMessages.
package unnamed;

import android.net.Uri;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RtspMessages {
    public static final String LINE_SEPARATOR = "\r\n";
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /** Method names by number; 0 is unset. */
    static final String[] METHODS = {null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    /**
     * Method 0, the unset slot, gives null here, and a number above 12 throws
     * ArrayIndexOutOfBoundsException, unlike Media3's RtspMessageUtil.toMethodString, which throws
     * IllegalStateException for the unset method or any unknown one.
     */
    public static String methodName(int method) {
        return METHODS[method];
    }

    public static int parseMethod(String name) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** The methods a "Public" header lists; none when the header is absent. */
    public static List<Integer> parsePublicMethods(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header != null) {
            for (String name : header.split(",\\s?")) {
                methods.add(parseMethod(name));
            }
        }
        return methods;
    }

    /** The user and password in the URI, or null when it has none. */
    public static UserInfo parseUserInfo(Uri uri) {
        String info = uri.getUserInfo();
        if (info == null || !info.contains(":")) {
            return null;
        }
        int colon = info.indexOf(':');
        return new UserInfo(info.substring(0, colon), info.substring(colon + 1));
    }

    /** "12345;timeout=30": the timeout is in seconds, 60 when absent. */
    public static SessionHeader parseSessionHeader(String header) throws MalformedMessageException {
        Matcher m = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?").matcher(header);
        if (!m.matches()) {
            throw MalformedMessageException.malformed(header, null);
        }
        return new SessionHeader(m.group(1), m.group(2) == null ? 60000L : Long.parseLong(m.group(2)) * 1000L);
    }

    public static AuthInfo parseAuthHeader(String header) throws MalformedMessageException {
        if (header.startsWith("Basic")) {
            return new AuthInfo(1, attribute(header, "realm"), "", "");
        }
        if (header.startsWith("Digest")) {
            return new AuthInfo(2, attribute(header, "realm"), attribute(header, "nonce"), attribute(header, "opaque"));
        }
        throw MalformedMessageException.malformed("Invalid WWW-Authenticate header " + header, null);
    }

    static String attribute(String header, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : "";
    }

    /** A WWW-Authenticate challenge: scheme 1 is Basic, 2 is Digest. */
    public static final class AuthInfo {
        public final int scheme;
        public final String realm;
        public final String nonce;
        public final String opaque;

        public AuthInfo(int scheme, String realm, String nonce, String opaque) {
            this.scheme = scheme;
            this.realm = realm;
            this.nonce = nonce;
            this.opaque = opaque;
        }

        /** The Authorization header value answering this challenge for one request. */
        public String authorization(UserInfo user, Uri uri, int method) {
            if (scheme == 1) {
                byte[] plain = (user.username + ":" + user.password).getBytes(StandardCharsets.UTF_8);
                return "Basic " + Base64.encodeToString(plain, Base64.NO_WRAP);
            }
            String ha1 = md5(user.username + ":" + realm + ":" + user.password);
            String response = md5(ha1 + ":" + nonce + ":" + md5(methodName(method) + ":" + uri));
            return "Digest username=\"" + user.username + "\", realm=\"" + realm + "\", nonce=\"" + nonce
                    + "\", uri=\"" + uri + "\", response=\"" + response + "\""
                    + (opaque.isEmpty() ? "" : ", opaque=\"" + opaque + "\"");
        }

        static String md5(String text) {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
