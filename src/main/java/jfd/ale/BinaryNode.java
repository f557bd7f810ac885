package jfd.ale;

/**
 * Expression node for one of + - * / between two operands, printed in parentheses.
 */
class BinaryNode extends Node{

    private char operator;
    private Node left;
    private Node right;
    
    public BinaryNode( char operator, Node left, Node right ){
        this.operator = operator;
        this.left = left;
        this.right = right;
    }
    
    public void accept(Visitor v){
        // The node is reported before its operands, so visitors see the tree in prefix order.
        v.visited(this);
        left.accept(v);
        right.accept(v);
    }
    
    public String toString(){
        // Every pair is wrapped in parentheses, so the printed text keeps its grouping without
        // relying on precedence.
        return "(" + left + operator + right + ")";
    }
    
    public double execute(ConstraintLayout cl){
        double a = left.execute(cl);
        double b = right.execute(cl);
        switch (operator){
            case '+': return a + b;
            case '-': return a - b;
            case '*': return a * b;
            // Any operator other than + - * falls here. Dividing by zero yields an infinity or NaN
            // rather than an exception.
            default:  return a / b;
        }
    }
}
