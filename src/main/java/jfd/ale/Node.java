/*
 * Base of parsed expression trees, whose nodes can be printed, visited and evaluated against a
 * layout.
 */
package jfd.ale;

abstract class Node
{
   public abstract String toString();
   public abstract void accept(Visitor visitor);
   public abstract double execute(ConstraintLayout layout);
}
