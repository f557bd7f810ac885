/*
 * Expression-tree leaf for a call to a no-argument method named by the user; evaluating it hands
 * that name to the layout's invokeExternal.
 */
package jfd.ale;

class ExternalMethodNode extends Node
{
   private String methodName;

   public ExternalMethodNode(String methodName)
   { this.methodName = methodName;
   }

   public void accept(Visitor visitor)
   { visitor.visited(this);
   }

   public String toString()
   { return methodName + "()";
   }

   public String getName()
   { return methodName;
   }

   public double execute(ConstraintLayout layout)
   { return layout.invokeExternal(methodName);
   }
}
