// Stand-in for the JPush SDK's CustomMessage (cn.jpush.android.api): a pass-through message, never shown.
package cn.jpush.android.api;

public class CustomMessage {
}
