package jfd.ale;

import java.util.Hashtable;

/*
Examines the expressions contained in the attributes of a component to determine
if the it refers to other components in invalid ways.  
*/
abstract class ReferenceMethodVisitor extends MethodVisitor{
    
    private String[] allowedSelfAttributes;
    /**
     * The placeholders are filled in order with section, attribute, component, referenced
     * component and referenced attribute.
     */
    private static final String format = 
        "In section \"{0}\", attribute \"{1}\" of Component \"{2}\"\n" +
        "depends upon Component \"{3}\", attribute \"{4}\"\n" +
        "\n" +
        "Components are sized and located in the following order:\n" +
        "   (1) All components' widths/heights are calculated\n" +
        "   (2) All components' locations are calculated\n" +
        "\n" +
        "It is not allowed for any attribute of any component to depend\n" +
        "upon an attribute of another component whose value has not been\n" +
        "already calculated.";
                            
        
    public ReferenceMethodVisitor(Hashtable table, String section, String name, String attrib, String[] allowedSelfAttributes){
        super(table, section, name, attrib);
        this.allowedSelfAttributes=allowedSelfAttributes;
    }
    /* 
    Returns the text used to format an error message when 
    a component of this section references another component that hasn't been 
    sized or located yet.
    */
    protected String getFormat(){
        return format;
    }
    /* 
    Used by methods in subclasses.
    */ 
    protected boolean isAllowedSelfAttribute(String name){
        // A null array throws here; an empty array means no attribute of the component itself may
        // be referenced.
        for(int i=0; i<allowedSelfAttributes.length; i++)
            if(name.equals(allowedSelfAttributes[i])) return true;
        return false;
    }
}
