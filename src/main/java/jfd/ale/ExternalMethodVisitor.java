/*
 * Walks expression nodes and, for each external method call, finds the public no-argument method
 * of that name on the given object's class. The method is cached in the shared name-to-Method
 * table, and a missing method or a non-double return type ends the program.
 */
package jfd.ale;

import java.lang.reflect.Method;
import java.util.Hashtable;

class ExternalMethodVisitor extends Visitor
{
   private Class theClass;
   private Hashtable methodNameToMethod;

   public ExternalMethodVisitor(Object theObject, Hashtable methodNameToMethod)
   { theClass = theObject.getClass();
     this.methodNameToMethod = methodNameToMethod;
   }

   public void visited(ExternalMethodNode node)
   { Exception e = null;
     String methodName = node.getName();
     Method method;

     // Only names not yet in the table are looked up, so a method used many times is found by
     // reflection once.
     if ((method = (Method) methodNameToMethod.get(methodName)) == null)
     { try
       { method = theClass.getMethod(methodName);
       }
       catch (Exception e2)
       { System.out.println("No accessible method with signature \"" +
             methodName + "()\" found for " + theClass);
         e = e2;
       }
       if (e != null) System.exit(-1);
       if (method.getReturnType() != Double.TYPE)
       { System.out.println("Return type of \"" +
                            methodName + "()\" must be \"double\" in " + theClass);
         System.exit(-1);
       }
       methodNameToMethod.put(methodName, method);
     }
   }
}
