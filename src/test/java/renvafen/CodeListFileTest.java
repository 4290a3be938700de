package renvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class CodeListFileTest {

    @Test
    public void savedListOpensWithTheSameGamesFoldersAndCodes() throws Exception {
        List<CodeType> types = CodeType.GetTypeList();
        CodeList list = new CodeList();
        Game game = new Game(list, "Mario Kart");
        game.setGameID("AMKE 1a2b3c4d");
        game.setDate("2026/12/15 10:00");
        list.addGame(game);
        Folder folder = new Folder(game, "Coins");
        folder.setAllowedOn("2");
        folder.setNote("Pick two");
        game.insert(folder, 0);
        Code master = new Code(folder, "Infinite coins");
        master.setCodeType(types.get(1));
        master.setCode("12345678 00000063\n9ABCDEF0 00000001");
        folder.insert(master, 0);
        Code alwaysOn = new Code(game, "Max speed");
        alwaysOn.setNote("Race only");
        alwaysOn.setCodeType(types.get(2));
        alwaysOn.setCode("02000000 000000FF");
        game.insert(alwaysOn, 1);

        File file = File.createTempFile("codelist", ".xml");
        file.deleteOnExit();
        CodeListFile.write(list, file);
        CodeList opened = new CodeList();
        CodeListFile.read(file, opened);

        assertEquals(1, opened.getChildCount());
        Game openedGame = (Game) opened.getChildAt(0);
        assertSame(opened, openedGame.getParent());
        assertEquals("Mario Kart", openedGame.getName());
        assertEquals("AMKE 1a2b3c4d", openedGame.getGameID());
        assertEquals("2026/12/15 10:00", openedGame.getDate());
        assertEquals(2, openedGame.getChildCount());

        Folder openedFolder = (Folder) openedGame.getChildAt(0);
        assertSame(openedGame, openedFolder.getParent());
        assertEquals("Coins", openedFolder.getName());
        assertEquals("2", openedFolder.getAllowedOn());
        assertEquals("Pick two", openedFolder.getNote());

        Code openedMaster = (Code) openedFolder.getChildAt(0);
        assertSame(openedFolder, openedMaster.getParent());
        assertEquals("Infinite coins", openedMaster.getName());
        assertEquals("", openedMaster.getNote());
        assertSame(types.get(1), openedMaster.getCodeType());
        assertEquals("12345678 00000063\n9ABCDEF0 00000001\n", openedMaster.getCode());

        Code openedAlwaysOn = (Code) openedGame.getChildAt(1);
        assertSame(openedGame, openedAlwaysOn.getParent());
        assertEquals("Max speed", openedAlwaysOn.getName());
        assertEquals("Race only", openedAlwaysOn.getNote());
        assertSame(types.get(2), openedAlwaysOn.getCodeType());
        assertEquals("02000000 000000FF\n", openedAlwaysOn.getCode());
    }

    @Test
    public void fileThatIsNotACodeListLeavesTheListAsItWas() throws Exception {
        CodeList list = new CodeList();
        Game game = new Game(list, "Kept");
        list.addGame(game);

        String[] broken = {
            "<codelist><game><name>Half",
            "<html><game><name>A</name><gameid>B</gameid><date>C</date></game></html>",
            "<codelist><game><name>A</name><gameid>B</gameid><date>C</date></game><game><name>D</name></game></codelist>",
        };
        for (String text : broken) {
            File file = File.createTempFile("broken", ".xml");
            file.deleteOnExit();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            try {
                CodeListFile.read(file, list);
                fail("opened " + text);
            } catch (Exception expected) {
            }
            assertEquals(1, list.getChildCount());
            assertSame(game, list.getChildAt(0));
        }
    }
}
