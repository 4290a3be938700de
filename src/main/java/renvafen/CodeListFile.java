package renvafen;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreeNode;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes a CodeList to an XML code list file and reads such a file into a CodeList. The root
 * element is codelist; a game holds its name, gameid and date, then its folders and cheats in
 * order; a folder holds its name, allowedon and note, then its cheats; a cheat holds its name,
 * note and codes, the text of Code.getXMLFormattedCode.
 */
public class CodeListFile {

    public static void write(CodeList list, File file) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("codelist");
        doc.appendChild(root);
        for (int i = 0; i < list.getChildCount(); i++) {
            Game game = (Game) list.getChildAt(i);
            Element gameElement = add(root, "game", null);
            add(gameElement, "name", game.getName());
            add(gameElement, "gameid", game.getGameID());
            add(gameElement, "date", game.getDate());
            writeChildren(game, gameElement);
        }

        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(file));
    }

    /**
     * Replaces the games of the list with those of the file. The list is changed only once the
     * whole file has been read.
     */
    public static void read(File file, CodeList list) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        if (!root.getTagName().equals("codelist")) {
            throw new IOException("Not a code list file: " + file);
        }

        List<Game> games = new ArrayList<Game>();
        for (Element gameElement : children(root)) {
            if (gameElement.getTagName().equals("game")) {
                Game game = new Game(list, text(gameElement, "name"));
                game.setGameID(text(gameElement, "gameid"));
                game.setDate(text(gameElement, "date"));
                readChildren(gameElement, game);
                games.add(game);
            }
        }

        list.clearGames();
        for (Game game : games) {
            list.addGame(game);
        }
    }

    private static void writeChildren(Game parent, Element element) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            TreeNode node = parent.getChildAt(i);
            if (node instanceof Folder) {
                Folder folder = (Folder) node;
                Element folderElement = add(element, "folder", null);
                add(folderElement, "name", folder.getName());
                add(folderElement, "allowedon", folder.getAllowedOn());
                add(folderElement, "note", folder.getNote());
                writeChildren(folder, folderElement);
            } else {
                Code code = (Code) node;
                Element cheat = add(element, "cheat", null);
                add(cheat, "name", code.getName());
                add(cheat, "note", code.getNote());
                add(cheat, "codes", code.getXMLFormattedCode());
            }
        }
    }

    private static void readChildren(Element element, Game parent) throws IOException {
        for (Element child : children(element)) {
            if (child.getTagName().equals("folder")) {
                Folder folder = new Folder(parent, text(child, "name"));
                folder.setAllowedOn(text(child, "allowedon"));
                folder.setNote(text(child, "note"));
                readChildren(child, folder);
                parent.insert(folder, parent.getChildCount());
            } else if (child.getTagName().equals("cheat")) {
                Code code = new Code(parent, text(child, "name"));
                code.setNote(text(child, "note"));
                code.setXMLFormattedCode(text(child, "codes"));
                parent.insert(code, parent.getChildCount());
            }
        }
    }

    private static Element add(Element parent, String tag, String text) {
        Element child = parent.getOwnerDocument().createElement(tag);
        child.setTextContent(text);
        parent.appendChild(child);
        return child;
    }

    private static List<Element> children(Element element) {
        List<Element> result = new ArrayList<Element>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                result.add((Element) node);
            }
        }
        return result;
    }

    private static String text(Element element, String tag) throws IOException {
        for (Element child : children(element)) {
            if (child.getTagName().equals(tag)) {
                return child.getTextContent();
            }
        }
        throw new IOException("<" + element.getTagName() + "> has no <" + tag + ">");
    }
}
