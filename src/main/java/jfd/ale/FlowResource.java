/*
 * Lays out its child constraints in a row or column. Each child's position is rewritten as
 * expression text placed after the previous child's edge, spaced evenly between the start and end
 * nodes, and parsed back into nodes. The cross-axis coordinate is the same coord node for every
 * child.
 */
package jfd.ale;

class FlowResource extends ConstraintsContainer
{
   private FlowDirection flowDirection;
   private Node start;
   private Node end;
   private Node coord;

   public FlowResource(FlowDirection flowDirection,
                       Node start, Node end, Node coord )
   { this.flowDirection = flowDirection;
     this.start = start;
     this.end = end;
     this.coord = coord;
   }

   public Constraints[] getConstraints()
   { Constraints[] constraints = super.getConstraints();
     if (constraints.length > 0)
     { StringBuffer buffer = new StringBuffer("((");
       buffer.append(end).append('-').append(start).append(")");
       buffer.append('-').append('(');
       boolean horizontal = (flowDirection == FlowDirection.HORIZONTAL);

       for (int i = 0; i < constraints.length; i++)
       { String name = constraints[i].getName();
         if (i > 0) buffer.append('+');
         buffer.append(name).append('.').append(horizontal ? 'w' : 'h');
       }
       buffer.append("))").append('/').append(constraints.length+1);
       buffer.append('+').append("this.").append(horizontal ? 'w' : 'h');
       buffer.append("/2");
       String gap = buffer.toString();
       NodePair nodePair;

       for (int i = 0; i < constraints.length; i++)
       { String xy;
         // The first child is measured from start, each later one from the previous child's right
         // (r) or bottom (b) edge.
         if (i == 0) xy = start.toString();
         else xy = constraints[i-1].getName() + "."
                             + (horizontal ? "r" : "b");
         String in;
         if (horizontal) in = xy + "+" + gap + "," + coord;
         else in = coord + "," + xy + "+" + gap;
         try
         { nodePair = Parser.parseNodePair(in);
           constraints[i] = new Constraints(
                              constraints[i].getName(),
                              constraints[i].getWidth(),
                              constraints[i].getHeight(),
                              nodePair.getFirst(),
                              nodePair.getSecond(),
                              constraints[i].getAlign() );
         }
         catch (Exception e)
         { System.out.println(
              "FlowResource - problem parsing: [" + in + "]");
           System.out.println(e.getMessage());
         }
       }
     }
     return constraints;
   }
}
