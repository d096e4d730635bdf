package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stateless encoder; share INSTANCE.
 */
public final class LogEventEncoder implements ObjectEncoder 
{
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();
  
  static {
    // Tags 1 to 3 are assigned in the order logEventKey, eventCount, inferenceDurationStats.
    // Renumbering them changes the encoded field numbers.
    FieldDescriptor.Builder b = FieldDescriptor.builder("logEventKey");
    ProtoEncoding annotation = ProtoEncoding.DEFAULT;
    FieldDescriptor.Builder b1 = Messages.addProtoField(1, annotation, b, "eventCount");
    FieldDescriptor.Builder b2 = Messages.addProtoField(2, annotation, b1, "inferenceDurationStats");
    
    Messages.addLastProtoField(3, annotation, b2);
  }
  
  @Override
  public final void encode(Object object, Object data) 
  {
    if(object == null)
    {
      ObjectEncoderContext ctx = (ObjectEncoderContext)data;
      throw null;
    }
    throw new ClassCastException();
  }
}
