/*
 * Describes a kind of code by its id, display name and the prefix written before the code text in
 * the list file. GetTypeList builds the four kinds on its first call, then returns that same list
 * and the same instances to every later caller.
 */
package renvafen;

import java.util.ArrayList;
import java.util.List;

public class CodeType {
    private String xmlValue;
    protected int typeId;
    private String typeName;
    private static List<CodeType> builtTypes;

    public CodeType(){
    }


    public CodeType(int id, String name, String xmlVal){
        typeId = id;
        typeName = name;
        xmlValue = xmlVal;
    }

    public static List<CodeType> GetTypeList(){
        if(builtTypes != null)
            return builtTypes;

        ArrayList<CodeType> retval = new ArrayList<CodeType>();
        // Index 0 has an empty prefix, and Code.setXMLFormattedCode falls back to it. Each
        // non-empty prefix ends in a space, which keeps it apart from the first code token.
        retval.add(new CodeType(0, "Normal Code", ""));
        retval.add(new CodeType(1, "Master Code", "master "));
        retval.add(new CodeType(2, "Always On", "always_on "));
        retval.add(new CodeType(3, "On by default", "on "));
        builtTypes = retval;
        return retval;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getXmlValue() {
        return xmlValue;
    }

    public String getTypeName() {
        return typeName;
    }
    
    public String toString(){
        return typeName;
    }
}
