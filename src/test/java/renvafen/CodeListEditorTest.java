package renvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the editor's own menu actions and forms; it needs a display (xvfb-run).
 */
public class CodeListEditorTest {
    private CodeListEditor editor;
    private JTree tree;
    private CodeList codeList;

    @Before
    public void openEditor() {
        editor = new CodeListEditor();
        tree = find(editor, JTree.class, 0);
        codeList = (CodeList) tree.getModel().getRoot();
    }

    @After
    public void closeEditor() {
        editor.dispose();
    }

    @Test
    public void addedGameFolderAndCodesGoUnderTheirParentsAndShowTheirForms() {
        assertEquals("Code List", codeList.toString());

        click("Add Game");
        Game game = (Game) codeList.getChildAt(0);
        assertSame(codeList, game.getParent());
        assertEquals(1, count(editor, EditGamePanel.class));

        click("Add Folder");
        Folder folder = (Folder) game.getChildAt(0);
        assertSame(game, folder.getParent());
        assertEquals(1, count(editor, EditFolderPanel.class));
        assertEquals(0, count(editor, EditGamePanel.class));

        click("Add Code");
        Code inFolder = (Code) folder.getChildAt(0);
        assertSame(folder, inFolder.getParent());
        assertEquals(1, count(editor, EditCodePanel.class));

        select(game);
        click("Add Code");
        assertTrue(game.getChildAt(1) instanceof Code);
        assertSame(game, game.getChildAt(1).getParent());
    }

    @Test
    public void gameFormEditsTheGameAndWarnsWhileAFieldIsEmpty() {
        click("Add Game");
        Game game = (Game) codeList.getChildAt(0);
        EditGamePanel form = find(editor, EditGamePanel.class, 0);
        JLabel message = label(form, "This game is invalid! All fields are required.");
        assertTrue(message.isVisible());

        find(form, JTextField.class, 0).setText("Mario");
        find(form, JTextField.class, 1).setText("AMKE 1a2b3c4d");
        find(form, JButton.class, 0).doClick();
        assertEquals("Mario", game.getName());
        assertEquals("AMKE 1a2b3c4d", game.getGameID());
        assertTrue(game.getDate().matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}"));
        assertFalse(message.isVisible());

        find(form, JTextField.class, 1).setText("");
        assertTrue(message.isVisible());
    }

    @Test
    public void folderFormWarnsWhileAllowedOnIsNotAWholeNumber() {
        click("Add Game");
        click("Add Folder");
        Folder folder = (Folder) codeList.getChildAt(0).getChildAt(0);
        EditFolderPanel form = find(editor, EditFolderPanel.class, 0);
        JLabel message = label(form, "One of the fields above is invalid!");
        assertFalse(message.isVisible());

        find(form, JTextField.class, 1).setText("abc");
        assertTrue(message.isVisible());

        find(form, JTextField.class, 1).setText("2");
        find(form, JTextField.class, 2).setText("Pick two");
        assertEquals("2", folder.getAllowedOn());
        assertEquals("Pick two", folder.getNote());
        assertFalse(message.isVisible());
    }

    @Test
    public void codeFormEditsTheCode() {
        click("Add Game");
        click("Add Code");
        Code code = (Code) codeList.getChildAt(0).getChildAt(0);
        EditCodePanel form = find(editor, EditCodePanel.class, 0);

        find(form, JTextField.class, 0).setText("Infinite coins");
        find(form, JTextField.class, 1).setText("Race mode");
        find(form, JTextArea.class, 0).setText("12345678 00000063");
        find(form, JComboBox.class, 0).setSelectedIndex(1);

        assertEquals("Infinite coins", code.getName());
        assertEquals("Race mode", code.getNote());
        assertEquals("12345678 00000063", code.getCode());
        assertSame(CodeType.GetTypeList().get(1), code.getCodeType());
    }

    @Test
    public void deleteRemovesACodeAndAGame() {
        click("Add Game");
        click("Add Code");
        Game game = (Game) codeList.getChildAt(0);

        click("Delete");
        assertEquals(0, game.getChildCount());
        assertEquals(0, count(editor, EditCodePanel.class));

        select(game);
        click("Delete");
        assertEquals(0, codeList.getChildCount());
    }

    @Test
    public void newEmptiesTheList() {
        click("Add Game");
        click("Add Code");

        click("New");
        assertEquals(0, codeList.getChildCount());
        assertEquals(0, count(editor, EditCodePanel.class));
    }

    @Test
    public void gameIDWindowShowsTheCharactersAt0x0CAndTheHexGameID() throws Exception {
        byte[] rom = new byte[600];
        System.arraycopy("AMKE".getBytes("US-ASCII"), 0, rom, 0x0C, 4);
        File file = File.createTempFile("rom", ".nds");
        file.deleteOnExit();
        Files.write(file.toPath(), rom);

        GameIDCalc window = new GameIDCalc(file);
        String expected = "AMKE " + Long.toString(GameIDCalc.calcGameID(Arrays.copyOf(rom, 512)), 16);
        assertEquals(expected, find(window, JTextField.class, 0).getText());
        window.dispose();
    }

    @Test
    public void gameIDWindowSaysWhenTheRomCannotBeRead() {
        GameIDCalc window = new GameIDCalc(new File("target", "no-such-rom.nds"));
        label(window, "The ROM could not be read:");
        assertTrue(find(window, JTextField.class, 0).getText().contains("no-such-rom.nds"));
        window.dispose();
    }

    @Test
    public void gameIDWindowStartsOnItsOwn() throws Exception {
        GameIDCalc.main(new String[0]);
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        boolean shown = false;
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof GameIDCalc && frame.isVisible()) {
                shown = true;
                frame.dispose();
            }
        }
        assertTrue(shown);
    }

    private void click(String menuItem) {
        for (int m = 0; m < editor.getJMenuBar().getMenuCount(); m++) {
            for (Component item : editor.getJMenuBar().getMenu(m).getMenuComponents()) {
                if (item instanceof JMenuItem && menuItem.equals(((JMenuItem) item).getText())) {
                    ((JMenuItem) item).doClick();
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + menuItem);
    }

    private void select(Object node) {
        tree.setSelectionPath(new TreePath(new Object[] { codeList, node }));
    }

    private static JLabel label(Container form, String text) {
        for (Component label : all(form, JLabel.class)) {
            if (text.equals(((JLabel) label).getText())) {
                return (JLabel) label;
            }
        }
        throw new AssertionError("no label " + text);
    }

    /** The index-th component of the given class, depth first. */
    private static <T> T find(Container root, Class<T> type, int index) {
        return type.cast(all(root, type).get(index));
    }

    private static int count(Container root, Class<?> type) {
        return all(root, type).size();
    }

    private static List<Component> all(Container root, Class<?> type) {
        List<Component> found = new ArrayList<Component>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(child);
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }
}
