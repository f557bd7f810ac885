/*
 * Holds one component's name, its width, height, x and y expression nodes, and its alignment.
 * ConstraintLayout evaluates the size nodes before the position nodes and positions the component
 * by the alignment.
 */
package jfd.ale;

class Constraints
{
  public Constraints(
                     String name,
                     Node width, Node height,
                     Node x, Node y,
                     Align align
                    )
  {
    this.name = name;
    this.width = width;
    this.height = height;
    this.x = x;
    this.y = y;
    this.align = align;
  }



  /**
   * Lists the name and the four expressions one per line, with no trailing newline; the alignment
   * is not included.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("");

    buffer.append("name  : " + name + "\n");
    buffer.append("width : " + width + "\n");
    buffer.append("height: " + height + "\n");
    buffer.append("x     : " + x + "\n");
    buffer.append("y     : " + y);

    return buffer.toString();
  }



  /**
   * The name is the key ConstraintLayout stores the component under, and the one ALE matches
   * against mapped field names.
   */
  public String getName()
  {
    return name;
  }

  public Node getWidth()
  {
    return width;
  }

  public Node getHeight()
  {
    return height;
  }

  public Node getX()
  {
    return x;
  }

  public Node getY()
  {
    return y;
  }

  public Align getAlign()
  {
    return align;
  }



  private String name;
  private Node width;
  private Node height;
  private Node x;
  private Node y;
  private Align align;
}
