/*
 * Fixed set of two flow directions, with a static table that turns the names HORIZONTAL and
 * VERTICAL back into their instances.
 */
package jfd.ale;

import java.util.Hashtable;

class FlowDirection
{
   private static Hashtable table = new Hashtable();
   private String name;

   private FlowDirection(String name)
   { this.name = name;
   }

   public static FlowDirection HORIZONTAL = new FlowDirection("HORIZONTAL");
   public static FlowDirection VERTICAL = new FlowDirection("VERTICAL");
   public static FlowDirection DEFAULT = HORIZONTAL;

   /**
    * Static initializers run in textual order, so the constants exist by now; fromString returns
    * null for any other name.
    */
   static
   { table.put(HORIZONTAL.toString(), HORIZONTAL);
     table.put(VERTICAL.toString(), VERTICAL);
   }

   public String toString()
   { return name;
   }

   public static FlowDirection fromString(String s)
   { return (FlowDirection) table.get(s);
   }
}
