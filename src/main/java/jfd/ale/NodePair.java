package jfd.ale;

/**
 * The two expressions of a text "expr,expr", as Parser.parseNodePair returns them.
 */
class NodePair{

    private Node first;
    private Node second;
    
    public NodePair( Node first, Node second ){
        this.first = first;
        this.second = second;
    }
    
    /**
     * This is the expression before the comma; getSecond gives the one after it.
     */
    public Node getFirst(){
        return first;
    }
    
    public Node getSecond(){
        return second;
    }
}
