/*
 * Expression-tree node for a method reference written as target.name; evaluating it asks the
 * layout to invoke that name on that target.
 */
package jfd.ale;

class MethodNode extends Node
{
   private String target;
   private String name;

   public MethodNode(String target, String name)
   { this.target = target;
     this.name = name;
   }

   public String getTarget()
   { return target;
   }

   public String getName()
   { return name;
   }

   public void accept(Visitor visitor)
   { visitor.visited(this);
   }

   public String toString()
   { return target + "." + name;
   }

   public double execute(ConstraintLayout layout)
   { return layout.invoke(target, name);
   }
}
