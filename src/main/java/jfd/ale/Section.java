/*
 * Holds the constraints of one named section and checks their expressions before returning them.
 * getConstraints makes three passes over each component's w, h, x and y: a definition check
 * against all names plus parent and this, then an ordering check against a table that grows one
 * component at a time, then a gathering of external references into one shared table that is
 * handed to the receiver.
 */
package jfd.ale;

import java.util.Hashtable;

class Section extends ConstraintsContainer{
    
    private String section;
    
    public Section(String s){
        section=s;
    }
    
    public String toString(){
        StringBuffer temp = new StringBuffer("");
        for(int n=0; n<container.size(); n++){
            // Puts a blank line between entries but none before the first.
            temp.append((n>0 ? "\n\n" : "")+ container.elementAt(n));
        }
        return temp.toString();
    }
    
    public Constraints[] getConstraints(Object instance, MethodTableReciever mtp){
        Constraints[] c = super.getConstraints();
        
        Hashtable table = new Hashtable();
        for(int i=0; i<c.length; i++){ 
            String name = c[i].getName();
            table.put(name,name);
        }
        table.put("parent","parent");
        table.put("this","this");
        for(int i=0; i<c.length; i++){
            String name = c[i].getName();
            c[i].getWidth().accept(new DefinitionMethodVisitor(table, section, name, "w"));
            c[i].getHeight().accept(new DefinitionMethodVisitor(table, section, name, "h"));
            c[i].getX().accept(new DefinitionMethodVisitor(table, section, name, "x"));
            c[i].getY().accept(new DefinitionMethodVisitor(table, section, name, "y"));
        }
        // The second pass starts with only parent; each name is added after its own four checks,
        // so a component may refer only to components listed before it.
        table.clear();
        table.put("parent","parent");
        for(int i=0; i<c.length; i++){   
            String name = c[i].getName(); 
            c[i].getWidth().accept(new SizeMethodVisitor( table, 
                section, name, "w", new String[]{} ));
            // Height may use this component's own width, and y may use its own x, l or r.
            c[i].getHeight().accept(new SizeMethodVisitor( table, 
                section, name, "h", new String[]{"w"} ));
            c[i].getX().accept(new LocationMethodVisitor( table, 
                section, name, "x", new String[]{} ));
            c[i].getY().accept(new LocationMethodVisitor( table, 
                section, name, "y", new String[]{"x","l","r"} ));
            table.put(name,name);
        } 
        Hashtable externals = new Hashtable();
        for(int i=0; i<c.length; i++){
            c[i].getWidth().accept( 
                new ExternalMethodVisitor( instance, externals ) );
            c[i].getHeight().accept( 
                new ExternalMethodVisitor( instance, externals ) );
            c[i].getX().accept( 
                new ExternalMethodVisitor( instance, externals ) );
            c[i].getY().accept( 
                new ExternalMethodVisitor( instance, externals ) );
        }
        mtp.recieve(externals);
        
        return c;
    }
}
