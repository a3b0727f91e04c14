/*
 * Keeps a fill and a style for each of four view states (normal, pressed, selected and disabled),
 * all starting at two shared defaults. Getters read each value, and normalStyle is the only one
 * with a setter, though every field is public and can be assigned directly.
 */
package unnamed;

public class StateStyleHolder {
  /**
   * The constructor points all four fill fields of every holder at this one instance, and does the
   * same with DEFAULT_STYLE for the four style fields.
   */
  public static final FillSpec DEFAULT_FILL = new FillSpec();
  
  public static final StyleSpec DEFAULT_STYLE = new StyleSpec();
  
  public FillSpec disabledFill;
  
  public StyleSpec disabledStyle;
  
  public FillSpec normalFill;
  
  public StyleSpec normalStyle;
  
  public FillSpec pressedFill;
  
  public StyleSpec pressedStyle;
  
  public FillSpec selectedFill;
  
  public StyleSpec selectedStyle;
  
  public StateStyleHolder() {
    this.normalFill = this.pressedFill = this.selectedFill = this.disabledFill = DEFAULT_FILL;
    this.normalStyle = this.pressedStyle = this.selectedStyle = this.disabledStyle = DEFAULT_STYLE;
  }
  
  public FillSpec getDisabledFill() {
    return this.disabledFill;
  }
  
  public StyleSpec getDisabledStyle() {
    return this.disabledStyle;
  }
  
  public FillSpec getNormalFill() {
    return this.normalFill;
  }
  
  public StyleSpec getNormalStyle() {
    return this.normalStyle;
  }
  
  public FillSpec getPressedFill() {
    return this.pressedFill;
  }
  
  public StyleSpec getPressedStyle() {
    return this.pressedStyle;
  }
  
  public FillSpec getSelectedFill() {
    return this.selectedFill;
  }
  
  public StyleSpec getSelectedStyle() {
    return this.selectedStyle;
  }
  
  public void setNormalStyle(StyleSpec normalStyle) {
    this.normalStyle = normalStyle;
  }
}
