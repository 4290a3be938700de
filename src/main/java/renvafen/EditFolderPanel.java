/*
 * Form for editing a Folder's name, allowed-on count and note through read-write bindings. A red
 * error label is shown while Folder.isValid returns false. A property-change listener on the
 * folder rechecks validity after each change a setter fires, so the label follows the user's
 * edits. The constructor sets the label once after initComponents because no event fires for the
 * values the folder already holds.
 */
package renvafen;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class EditFolderPanel extends JPanel {
    private Folder editing;
    private Folder fldEditing;
    private JLabel lblAllowOn;
    private JLabel lblError;
    private JLabel lblName;
    private JLabel lblNote;
    private JTextField txtAllowOn;
    private JTextField txtFolderName;
    private JTextField txtNote;
    private BindingGroup bindingGroup;

    public EditFolderPanel(Folder content) {
        editing = content;
        initComponents();

        lblError.setVisible(!editing.isValid());
    }

    private void initComponents() {
        bindingGroup = new BindingGroup();

        fldEditing = editing;
        lblName = new JLabel();
        txtFolderName = new JTextField();
        lblAllowOn = new JLabel();
        txtAllowOn = new JTextField();
        lblNote = new JLabel();
        txtNote = new JTextField();
        lblError = new JLabel();

        // Every property change on the folder, whatever its name, leads to a full revalidation.
        fldEditing.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                fldEditingPropertyChange(evt);
            }
        });

        lblName.setText("Folder name:");

        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, fldEditing, ELProperty.create("${name}"), txtFolderName, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        lblAllowOn.setText("Number of codes allowed on: (optional)");

        // allowedOn is a String, so typed text is stored as it is and judged afterwards by
        // Folder.isValid. "3" and a blank field pass. "-1" fails the non-negative test, and "abc"
        // fails to parse, so both show the error label.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, fldEditing, ELProperty.create("${allowedOn}"), txtAllowOn, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        lblNote.setText("Note:");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, fldEditing, ELProperty.create("${note}"), txtNote, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        lblError.setForeground(new Color(255, 0, 0));
        lblError.setHorizontalAlignment(SwingConstants.CENTER);
        lblError.setText("One of the fields above is invalid!");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // One stretching column at a preferred width of 256. The elastic gap of at least 49 pixels
        // above the error label pushes the label to the bottom as the panel grows.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(lblAllowOn, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(lblName, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(txtFolderName, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(txtAllowOn, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(lblNote, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(GroupLayout.TRAILING, txtNote, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(lblError, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(lblName).addPreferredGap(LayoutStyle.RELATED).add(txtFolderName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(lblAllowOn).addPreferredGap(LayoutStyle.RELATED).add(txtAllowOn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(lblNote).addPreferredGap(LayoutStyle.RELATED).add(txtNote, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, 49, Short.MAX_VALUE).add(lblError).addContainerGap()));

        bindingGroup.bind();
    }

    /**
     * Ignores which property changed and checks the whole folder. A name cleared to empty
     * therefore also shows the label, since Folder.isValid needs a non-empty name.
     */
    private void fldEditingPropertyChange(PropertyChangeEvent evt) {
        lblError.setVisible(!editing.isValid());
    }
    
}
