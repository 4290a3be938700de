package renvafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to a package-private method, so this class must stay in the renvafen package.
 */
class EditCodePanelActionListener implements ActionListener {
    final EditCodePanel owner;

    EditCodePanelActionListener(EditCodePanel panel) {
        owner = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.ddlCodeTypeActionPerformed(evt);
    }
}
