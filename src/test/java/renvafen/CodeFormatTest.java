package renvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CodeFormatTest {

    @Test
    public void masterPrefixSelectsTheTypeAndIsWrittenBack() {
        Code code = new Code(null, "Master");
        code.setXMLFormattedCode("master 1111 2222 3333 4444 5555");

        assertSame(CodeType.GetTypeList().get(1), code.getCodeType());
        assertEquals("1111 2222\n3333 4444\n5555 ", code.getCode());
        assertEquals("master 1111 2222 3333 4444 5555 ", code.getXMLFormattedCode());
    }

    @Test
    public void textWithoutKnownPrefixIsANormalCode() {
        Code code = new Code(null, "Normal");
        code.setXMLFormattedCode("masterX 1111");

        assertSame(CodeType.GetTypeList().get(0), code.getCodeType());
        assertEquals("masterX 1111\n", code.getCode());
    }
}
