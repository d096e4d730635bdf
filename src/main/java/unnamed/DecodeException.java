package unnamed;

public final class DecodeException extends BaseException
{
  /**
   * Carries only a message. No cause is attached.
   */
  public DecodeException(String msg) 
  {
    super(msg);
  }
}
