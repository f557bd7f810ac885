/*
 * Defines nine shared Align instances, each named by two letters: the horizontal letter (L, C or
 * R) followed by the vertical letter (T, C or B). Layout code compares these instances by
 * identity. fromString turns a code into its instance through a static table. getHorizAlign and
 * getVertAlign split an instance back into the single-letter constants.
 */
package jfd.ale;

import java.util.Hashtable;

class Align
{
  public static final String LEFT = "L";
  public static final String CENTER = "C";
  public static final String RIGHT = "R";
  public static final String TOP = "T";
  public static final String BOTTOM = "B";



  private Align(String name)
  {
    this.name = name;
  }



  public String toString()
  {
    return name;
  }



  /**
   * Anything outside the L and C groups falls through to RIGHT, so CB yields CENTER and RC yields
   * RIGHT.
   */
  public String getHorizAlign()
  {
    if ((this == LT) || (this == LC) || (this == LB))
      return LEFT;

    if ((this == CT) || (this == CC) || (this == CB))
      return CENTER;

    return RIGHT;
  }

  /**
   * RB returns BOTTOM because it matches neither the T group nor the C group.
   */
  public String getVertAlign()
  {
    if ((this == LT) || (this == CT) || (this == RT))
      return TOP;

    if ((this == LC) || (this == CC) || (this == RC))
      return CENTER;

    return BOTTOM;
  }



  public static Align LT = new Align("LT");
  public static Align LC = new Align("LC");
  public static Align LB = new Align("LB");
  public static Align CT = new Align("CT");
  public static Align CC = new Align("CC");
  public static Align CB = new Align("CB");
  public static Align RT = new Align("RT");
  public static Align RC = new Align("RC");
  public static Align RB = new Align("RB");

  public static Align DEFAULT = CC;

  private static Hashtable table = new Hashtable();
  /**
   * Static initializers run in textual order, so the nine instances above already exist and every
   * put stores a non-null value.
   */
  static
  {
    table.put(LT.toString(), LT);
    table.put(LC.toString(), LC);
    table.put(LB.toString(), LB);
    table.put(CT.toString(), CT);
    table.put(CC.toString(), CC);
    table.put(CB.toString(), CB);
    table.put(RT.toString(), RT);
    table.put(RC.toString(), RC);
    table.put(RB.toString(), RB);
  }

  /**
   * The lookup is case-sensitive and returns null for any other string, such as "lt" or "XY".
   * Hashtable.get throws NullPointerException on a null key.
   */
  public static Align fromString(String str)
  {
    return (Align) table.get(str);
  }



  private String name;
}
