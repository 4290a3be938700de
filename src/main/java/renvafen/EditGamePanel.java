/*
 * Form for editing a Game's name, ID and last-modified date through read-write bindings. A red
 * label is shown while Game.isValid returns false. A listener on the game rechecks validity after
 * each property change, and the constructor sets the label once after initComponents for the
 * starting values. The insert-date button fills the date field with getNow's text, and the date
 * binding carries that text into the game.
 */
package renvafen;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;

import javax.swing.JButton;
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

public class EditGamePanel extends JPanel {
    private Game editing;
    private JButton btnInsertDate;
    private Game gmbEditing;
    private JLabel lblDate;
    private JLabel lblGameID;
    private JLabel lblName;
    private JLabel lblValidity;
    private JTextField txtDate;
    private JTextField txtGameID;
    private JTextField txtGameName;
    private BindingGroup bindingGroup;

    public EditGamePanel(Game content) {
        editing = content;
        initComponents();
        lblValidity.setVisible(!editing.isValid());
    }

    /**
     * Formats the current local time from Calendar as year/month/day hour:minute on the 24-hour
     * clock. Every part except the year is padded to two digits.
     */
    public static String getNow() {
        String date;
        Calendar now = Calendar.getInstance();

        date = "" + now.get(Calendar.YEAR) + "/";

        // Each part is measured with its trailing separator attached, so a one-digit value has
        // length 2. Month 3 becomes "3/" and is padded to "03/", while 11 gives "11/", length 3,
        // and is kept.
        String temp = "" + ((now.get(Calendar.MONTH) + 1)) + "/"; // Calendar months are zero-based.
        if (temp.length() == 2) {
            temp = "0" + temp;  // Add the zero if the character length is one.
        }
        date += temp;

        temp = "" + (now.get(Calendar.DAY_OF_MONTH)) + " ";
        if (temp.length() == 2) {
            temp = "0" + temp;  // Add the zero if the character length is one.
        }
        date += temp;

        // HOUR_OF_DAY runs from 0 to 23, so hour 0 gives "0:" and is padded to "00:".
        temp = "" + (now.get(Calendar.HOUR_OF_DAY)) + ":";
        if (temp.length() == 2) {
            temp = "0" + temp;  // Add the zero if the character length is one.
        }
        date += temp;

        // No separator follows the minute, so here a length of 1 marks a single digit: 5 becomes
        // "05".
        temp = "" + (now.get(Calendar.MINUTE));
        if (temp.length() == 1) {
            temp = "0" + temp;  // Add the zero if the character length is one.
        }
        date += temp;

        return date;
    }

    private void initComponents() {
        bindingGroup = new BindingGroup();

        gmbEditing = editing;
        lblName = new JLabel();
        txtGameName = new JTextField();
        lblGameID = new JLabel();
        txtGameID = new JTextField();
        lblDate = new JLabel();
        txtDate = new JTextField();
        btnInsertDate = new JButton();
        lblValidity = new JLabel();

        // Fires for any property the game reports; the handler does not look at which one changed.
        gmbEditing.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                gmbEditingPropertyChange(evt);
            }
        });

        lblName.setText("Game name:");

        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, gmbEditing, ELProperty.create("${name}"), txtGameName, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        lblGameID.setText("Game ID:");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, gmbEditing, ELProperty.create("${gameID}"), txtGameID, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        lblDate.setText("Date last modified:");

        // The date is bound as plain text, so typed values are not checked against the getNow
        // format.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, gmbEditing, ELProperty.create("${date}"), txtDate, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        btnInsertDate.setText("Insert current date");
        btnInsertDate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnInsertDateActionPerformed(evt);
            }
        });

        lblValidity.setForeground(Color.red);
        lblValidity.setHorizontalAlignment(SwingConstants.CENTER);
        lblValidity.setText("This game is invalid! All fields are required.");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(lblValidity, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(lblGameID, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(lblName, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(txtGameName, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(txtGameID, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(lblDate, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(GroupLayout.TRAILING, txtDate, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE).add(GroupLayout.TRAILING, btnInsertDate)).addContainerGap()));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(lblName).addPreferredGap(LayoutStyle.RELATED).add(txtGameName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(lblGameID).addPreferredGap(LayoutStyle.RELATED).add(txtGameID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(lblDate).addPreferredGap(LayoutStyle.RELATED).add(txtDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(btnInsertDate).addPreferredGap(LayoutStyle.RELATED, 15, Short.MAX_VALUE).add(lblValidity).addContainerGap()));

        bindingGroup.bind();
    }

    /**
     * Changes only the text field; the READ_WRITE date binding is what passes the new text on to
     * the game.
     */
    private void btnInsertDateActionPerformed(ActionEvent evt) {
        txtDate.setText(getNow());
    }

    /**
     * Recomputes from the whole game rather than from the changed property, so after each event
     * the label matches isValid.
     */
    private void gmbEditingPropertyChange(PropertyChangeEvent evt) {
        lblValidity.setVisible(!editing.isValid());
    }
    
}
