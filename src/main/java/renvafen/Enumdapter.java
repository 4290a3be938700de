/*
 * Adapts an Iterator to the Enumeration interface so that CodeList.children can return its child
 * list.
 */
package renvafen;

import java.util.Enumeration;
import java.util.Iterator;

public class Enumdapter implements Enumeration{
    Iterator iter;
    public Enumdapter(Iterator myit){
        super();
        iter = myit;
    }
    public Object nextElement() {
        return iter.next();
    }
    public boolean hasMoreElements() {
        return iter.hasNext();
    }
}
