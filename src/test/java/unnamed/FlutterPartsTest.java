/*
 * Feeds framework replies to the reply handler, kind 13, which wraps a responder, kind 12, around
 * a callback that records results. Each reply produces exactly one callback value. It is true only
 * for a map whose "handled" entry is true; false, a missing key and a null reply all report false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.flutter.embedding.android.KeyboardManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** Flutter keyboard: the framework's reply to a key event, through MultiTypeHandler's reply and onFrameworkResponse. */
public class FlutterPartsTest {
    @Test public void keyEventCountsAsHandledOnlyWhenTheFrameworkSaysSo() {
        List<Boolean> handled = new ArrayList<>();
        MultiTypeHandler responder = new MultiTypeHandler(12, (KeyboardManager.Responder.OnKeyEventHandledCallback) handled::add);
        MultiTypeHandler reply = new MultiTypeHandler(13, responder);
        reply.reply(Collections.singletonMap("handled", true));
        reply.reply(Collections.singletonMap("handled", false));
        reply.reply(Collections.singletonMap("other", true));
        reply.reply(null);
        assertEquals(Arrays.asList(true, false, false, false), handled);
    }
}
