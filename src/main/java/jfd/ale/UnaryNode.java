/*
 * Negates one operand expression; accept visits this node before its operand, and execute flips
 * the operand's sign.
 */
package jfd.ale;

class UnaryNode extends Node{

    private Node operand;
    
    public UnaryNode( Node o ){
        operand = o;
    }
    
    public void accept(Visitor v){
        v.visited(this);
        operand.accept(v);
    }
    
    public String toString(){
        return "-(" + operand + ")";
    }
    
    public double execute(ConstraintLayout cl){
        return -operand.execute(cl);
    }
}
