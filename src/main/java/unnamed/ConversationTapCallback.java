package unnamed;

import android.content.Intent;

import io.flutter.plugin.common.MethodChannel;

/**
 * Reply to onNotificationTap. Once Dart has taken the tap, conversation_id is removed so
 * getInitialConversationId does not report it again; after an error or notImplemented it stays.
 * A conversation id replaced in the meantime is left alone.
 */
public final class ConversationTapCallback implements MethodChannel.Result {
    public final Intent intent;
    public final String conversationId;

    public ConversationTapCallback(Intent intent, String conversationId) {
        this.intent = intent;
        this.conversationId = conversationId;
    }

    @Override
    public void success(Object result) {
        if (conversationId.equals(intent.getStringExtra("conversation_id"))) {
            intent.removeExtra("conversation_id");
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
    }

    @Override
    public void notImplemented() {
    }
}
