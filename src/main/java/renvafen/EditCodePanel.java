/*
 * Form for editing one Code: text fields for its name and note, a text area for its code data and
 * a combo box of code types. Each widget is tied to the matching Code property by a read-write
 * binding in one BindingGroup. Edits are written back through the Code setters, and those setters
 * fire property changes. The combo's action listener forwards to an empty handler, so the chosen
 * type reaches the Code only through its binding.
 */
package renvafen;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class EditCodePanel extends JPanel {
    /**
     * The Code passed to the constructor. initComponents reads it through cdeEditing, so it must
     * be assigned before initComponents runs.
     */
    private Code editing;
    private Code cdeEditing;
    private JComboBox ddlCodeType;
    private JScrollPane jScrollPane1;
    private JLabel lblCodeData;
    private JLabel lblCodeIdentifier;
    private JLabel lblName;
    private JLabel lblNotes;
    private JTextArea txtCodeData;
    private JTextField txtCodeName;
    private JTextField txtNotes;
    private BindingGroup bindingGroup;

    public EditCodePanel(Code content) {
        editing = content;
        initComponents();
    }

    /**
     * Builds the widgets, bindings and layout. The bindings do nothing until bindingGroup.bind()
     * at the end, so every binding and every combo item has to be added before that call.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        bindingGroup = new BindingGroup();

        cdeEditing = editing;
        lblName = new JLabel();
        txtCodeName = new JTextField();
        lblNotes = new JLabel();
        txtNotes = new JTextField();
        lblCodeData = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtCodeData = new JTextArea();
        lblCodeIdentifier = new JLabel();
        ddlCodeType = new JComboBox();

        lblName.setText("Code name:");

        // The "${name}" expression reads getName and writes setName on the Code. The note, code
        // and codeType bindings below work the same way with their own getters and setters.
        Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cdeEditing, org.jdesktop.beansbinding.ELProperty.create("${name}"), txtCodeName, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        lblNotes.setText("Notes: (optional)");

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cdeEditing, org.jdesktop.beansbinding.ELProperty.create("${note}"), txtNotes, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        lblCodeData.setText("Code data:");

        txtCodeData.setColumns(20);
        txtCodeData.setRows(5);

        // The area shows the stored code text exactly as it is. After setXMLFormattedCode it holds
        // two tokens per line, so "A B C" is stored as "A B\nC ". On output getXMLFormattedCode
        // splits on whitespace again, so any spacing the user types becomes single spaces.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cdeEditing, org.jdesktop.beansbinding.ELProperty.create("${code}"), txtCodeData, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        jScrollPane1.setViewportView(txtCodeData);

        lblCodeIdentifier.setText("Special code identifiers:");

        // The items are the shared instances from GetTypeList. CodeType does not override equals,
        // so the selectedItem binding can only select the Code's type if it is one of these same
        // objects, as setXMLFormattedCode assigns.
        for(CodeType ct : CodeType.GetTypeList()){
            ddlCodeType.addItem(ct);
        }

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cdeEditing, ELProperty.create("${codeType}"), ddlCodeType, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        ddlCodeType.addActionListener(new EditCodePanelActionListener(this));

        // One column. Every component starts at a preferred width of 256 and stretches. Only the
        // code-data scroll pane grows vertically, from 103 pixels, with a fixed 40-pixel gap below
        // it.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(lblNotes, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(lblName, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(txtCodeName, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(txtNotes, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(lblCodeIdentifier, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(ddlCodeType, 0, 256, Short.MAX_VALUE).add(lblCodeData, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(lblName).addPreferredGap(LayoutStyle.RELATED).add(txtCodeName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(lblNotes).addPreferredGap(LayoutStyle.RELATED).add(txtNotes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(lblCodeIdentifier).addPreferredGap(LayoutStyle.RELATED).add(ddlCodeType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(lblCodeData).addPreferredGap(LayoutStyle.RELATED).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE).add(40, 40, 40)));

        // Activates every binding in the group, which copies the Code's current values into the
        // widgets.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    void ddlCodeTypeActionPerformed(ActionEvent evt) {
        // The selected code type is applied through the codeType binding.
    }
    
}
