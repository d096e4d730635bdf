package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Mutable builder. Every numeric field starts at -Float.MAX_VALUE or Integer.MIN_VALUE, and build
 * passes these through unchanged.
 */
public final class CueBuilder 
{
  public CharSequence text;
  public Bitmap bitmap;
  public Layout.Alignment textAlignment;
  public Layout.Alignment multiRowAlignment;
  public float line;
  public int lineType;
  public int lineAnchor;
  public float position;
  public int positionAnchor;
  public int size;
  public float width;
  public float height;
  public int textSizeType;
  /**
   * Not initialised, so it stays 0f unless it is set.
   */
  public float textSize;
  /**
   * These are final, so every cue from this builder shares the same defaultLine and window colour,
   * and windowColorSet is always false.
   */
  public final float defaultLine;
  public final boolean windowColorSet;
  public final int windowColor;
  
  public CueBuilder() 
  {
    this.text = null;
    this.bitmap = null;
    this.textAlignment = null;
    this.multiRowAlignment = null;
    this.line = -3.4028235E38F;
    this.lineType = Integer.MIN_VALUE;
    this.lineAnchor = Integer.MIN_VALUE;
    this.position = -3.4028235E38F;
    this.positionAnchor = Integer.MIN_VALUE;
    this.size = Integer.MIN_VALUE;
    this.width = -3.4028235E38F;
    this.height = -3.4028235E38F;
    this.defaultLine = -3.4028235E38F;
    this.windowColorSet = false;
    this.windowColor = -16777216;
    this.textSizeType = Integer.MIN_VALUE;
  }
  
  /**
   * Every call builds a new CueData from the current field values, so the builder can be reused
   * after changes.
   */
  public final CueData build() {
    CharSequence text = this.text;
    Layout.Alignment textAlignment = this.textAlignment;
    Layout.Alignment multiRowAlignment = this.multiRowAlignment;
    Bitmap bitmap = this.bitmap;
    float line = this.line;
    int lineType = this.lineType;
    int lineAnchor = this.lineAnchor;
    float position = this.position;
    int positionAnchor = this.positionAnchor;
    int size = this.size;
    float width = this.width;
    float height = this.height;
    int textSizeType = this.textSizeType;
    float textSize = this.textSize;
    
    CueData cue = new CueData(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, size, width, height,
            this.defaultLine, this.windowColorSet, this.windowColor, 
            textSizeType, textSize, 0);
    
    return cue;
  }
}
