package jfd.ale;

/**
 * In parse trees, <i>ConstantNode</i> always represents a numeric literal.
 */
class ConstantNode extends Node
{
  /**
   * Literal leaf in a parse tree; execute ignores the layout and always returns the stored value.
   */
  public void accept(Visitor v)
  {
    /* standard implmentation of AcceptVisitor pattern: always
       call thru to visitor specialized for receiving type */
    v.visited(this);
  }

  public String toString()
  {
    return String.valueOf(value);
  }

  public double execute(ConstraintLayout layout)
  {
    return value;
  }

/**
 * Initialize node to represent value.
 */
  public ConstantNode(double value)
  {
    this.value = value;
  }

  private double value;
}
