package jfd.ale;

import java.util.Hashtable;

/*
Examines the expressions contained in the attributes of a component to determine
if the it refers to other components in invalid ways.  
*/
class SizeMethodVisitor extends ReferenceMethodVisitor{
    
    public SizeMethodVisitor(Hashtable table, String section, String name, String attrib, String[] safeAttributes){
        super(table, section, name, attrib, safeAttributes);
    }
    
    /*
    Returns true if the component identified by 'obj' has been defined.
    Returns true if the attribute 'method' of a component identified by 'obj'
        is a size method.
    Returns false if the component identified by 'obj' has not been defined.
    Returns false if the attribute 'method' of a component identified by 'obj'
        is a locaiton method.
    */
    protected boolean isValid(String obj, String method){
        // A reference to itself, by name or as "this", is judged only by the allowed self
        // attributes.
        if(obj.equals(name)||obj.equals("this")){
            return isAllowedSelfAttribute(method);
        } else if( (table.get(obj)!=null) && 
                        (!ConstraintLayout.isLocationMethod(method)) ){
            return true;
        }
        return false;
    }
}
