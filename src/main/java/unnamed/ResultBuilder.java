package unnamed;

public final class ResultBuilder extends ArrayBuilder
{
  public ResultBuilder(int i) {
    super(i);
  }
  
  @Override
  public final ArrayBuilder add(Object obj) {
    append(obj);
    return this;
  }
  
  /**
   * Sets forceCopy before passing contents and size to Objects2.ofArray. Only the first size slots
   * are meaningful.
   */
  public final Payload build() 
  {
    forceCopy = true;
    return Objects2.ofArray(size, contents);
  }
}
