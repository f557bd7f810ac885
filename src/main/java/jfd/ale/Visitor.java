package jfd.ale;

class Visitor{
    
    /*
    These methods are called by the nodes of the prse tree in their accept 
    method. By default they do nothing.
    */
    public void visited(ConstantNode n){}
    public void visited(BinaryNode n){}
    public void visited(UnaryNode n){}
    public void visited(MethodNode n){}
    public void visited(ExternalMethodNode n){}
}
