/*
 * Places its child constraints on a grid of evenly spaced points inside the box from (xMin,yMin)
 * to (xMax,yMax). Each child's coordinate pair is built as expression text and parsed into nodes.
 * Children fill each row left to right, with columns children per row.
 */
package jfd.ale;

class GridResource extends ConstraintsContainer
{
   private int rows;
   private int columns;
   private Node xMin;
   private Node yMin;
   private Node xMax;
   private Node yMax;

   public GridResource(
    int rows, int columns, Node xmin, Node ymin, Node xmax, Node ymax)
   { this.rows = rows;
     this.columns = columns;
     this.xMin = xmin;
     this.yMin = ymin;
     this.xMax = xmax;
     this.yMax = ymax;
   }

   public Constraints[] getConstraints()
   { Constraints[] constraints = super.getConstraints();
     String xValuePart = xMin + "+";
     String yValuePart = yMin + "+";
     // The span is divided into columns+1 (or rows+1) steps, so points sit inside the box and
     // never on its edges.
     String xScalePart =
       "*(" + xMax + "-" + xMin + ")/" + (columns+1);
     String yScalePart =
       "*(" + yMax + "-" + yMin + ")/" + (rows+1);
     NodePair nodePair;

     for (int k = 0; k < constraints.length; k++)
     { int i = k / columns;
       int j = k % columns;
       String value =
           xValuePart + (j+1) + xScalePart + "," +
               yValuePart + (i+1) + yScalePart;

       try
       { nodePair = Parser.parseNodePair(value);
         constraints[k] = new Constraints(
                            constraints[k].getName(),
                            constraints[k].getWidth(),
                            constraints[k].getHeight(),
                            nodePair.getFirst(),
                            nodePair.getSecond(),
                            constraints[k].getAlign() );
       }
       catch (Exception e)
       { System.out.println(
            "GridResource - problem parsing: [" + value + "]");
         System.out.println(e.getMessage());
       }
     }
     return constraints;
   }
}
