package unnamed;

import java.io.IOException;

/**
 * Per-message-type operations. Only writeTo and mergeFromStream declare IOException.
 */
public interface MessageSchema
{
  ProtoMessage newInstance();
  
  boolean equalsFields(ProtoMessage first, ProtoMessage second);
  
  int getHashCode(ProtoMessage msg);
  
  void makeImmutable(Object type);
  
  boolean isInitialized(Object type);
  
  void writeTo(Object type, SharedHelper writer) throws IOException;
  
  void mergeFrom(Object dest, Object source);
  
  void mergeFromStream(Object dest, ProtoReader reader, ExtensionLookup extensions) throws IOException;
  int getSerializedSize(ProtoMessage message);
}
