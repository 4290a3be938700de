package renvafen;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.jdesktop.layout.GroupLayout;

/**
 * Main window of the editor. The code list is shown as a tree on the left, and the form of the
 * selected node on the right.
 */
public class CodeListEditor extends JFrame {
    private CodeList codeList;
    private DefaultTreeModel treeModel;
    private JMenuBar menuBar;
    private JMenu mnuEdit;
    private JMenu mnuFile;
    private JMenu mnuTools;
    private JMenuItem mniAddCode;
    private JMenuItem mniAddFolder;
    private JMenuItem mniAddGame;
    private JMenuItem mniDelete;
    private JMenuItem mniGameID;
    private JMenuItem mniNew;
    private JMenuItem mniOpen;
    private JMenuItem mniSave;
    private JPanel pnlForm;
    private JScrollPane scrTree;
    private JSplitPane splitPane;
    private JTree trCodeList;

    // Refreshes the tree label of a node edited in its form.
    private PropertyChangeListener nodeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            treeModel.nodeChanged((TreeNode) evt.getSource());
        }
    };

    public CodeListEditor() {
        codeList = new CodeList();
        treeModel = new DefaultTreeModel(codeList);
        initComponents();
    }

    private void initComponents() {
        splitPane = new JSplitPane();
        scrTree = new JScrollPane();
        trCodeList = new JTree(treeModel);
        pnlForm = new JPanel();
        menuBar = new JMenuBar();
        mnuFile = new JMenu();
        mniNew = new JMenuItem();
        mniOpen = new JMenuItem();
        mniSave = new JMenuItem();
        mnuEdit = new JMenu();
        mniAddGame = new JMenuItem();
        mniAddFolder = new JMenuItem();
        mniAddCode = new JMenuItem();
        mniDelete = new JMenuItem();
        mnuTools = new JMenu();
        mniGameID = new JMenuItem();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Code List Editor");

        trCodeList.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        trCodeList.addTreeSelectionListener(new TreeSelectionListener() {
            @Override
            public void valueChanged(TreeSelectionEvent evt) {
                trCodeListValueChanged(evt);
            }
        });
        scrTree.setViewportView(trCodeList);

        splitPane.setDividerLocation(200);
        splitPane.setLeftComponent(scrTree);
        pnlForm.setLayout(new BorderLayout());
        splitPane.setRightComponent(pnlForm);

        mnuFile.setText("File");
        mniNew.setText("New");
        mniNew.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mniNewActionPerformed(evt);
            }
        });
        mnuFile.add(mniNew);

        mniOpen.setText("Open\u2026");
        mniOpen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mniOpenActionPerformed(evt);
            }
        });
        mnuFile.add(mniOpen);

        mniSave.setText("Save\u2026");
        mniSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mniSaveActionPerformed(evt);
            }
        });
        mnuFile.add(mniSave);
        menuBar.add(mnuFile);

        mnuEdit.setText("Edit");
        mniAddGame.setText("Add Game");
        mniAddGame.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mniAddGameActionPerformed(evt);
            }
        });
        mnuEdit.add(mniAddGame);

        mniAddFolder.setText("Add Folder");
        mniAddFolder.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mniAddFolderActionPerformed(evt);
            }
        });
        mnuEdit.add(mniAddFolder);

        mniAddCode.setText("Add Code");
        mniAddCode.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mniAddCodeActionPerformed(evt);
            }
        });
        mnuEdit.add(mniAddCode);

        mniDelete.setText("Delete");
        mniDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mniDeleteActionPerformed(evt);
            }
        });
        mnuEdit.add(mniDelete);
        menuBar.add(mnuEdit);

        mnuTools.setText("Tools");
        mniGameID.setText("GameID from ROM\u2026");
        mniGameID.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mniGameIDActionPerformed(evt);
            }
        });
        mnuTools.add(mniGameID);
        menuBar.add(mnuTools);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(splitPane, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(splitPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));

        pack();
    }

    /**
     * Shows a new form for the selected node. A Folder is tested before Game, because a Folder is
     * a Game. The root has no form.
     */
    private void trCodeListValueChanged(TreeSelectionEvent evt) {
        Object node = trCodeList.getLastSelectedPathComponent();
        pnlForm.removeAll();
        if (node instanceof Game) {
            Game game = (Game) node;
            game.removePropertyChangeListener(nodeListener);
            game.addPropertyChangeListener(nodeListener);
            pnlForm.add(node instanceof Folder ? new EditFolderPanel((Folder) node) : new EditGamePanel(game));
        } else if (node instanceof Code) {
            Code code = (Code) node;
            code.removePropertyChangeListener(nodeListener);
            code.addPropertyChangeListener(nodeListener);
            pnlForm.add(new EditCodePanel(code));
        }
        pnlForm.revalidate();
        pnlForm.repaint();
    }

    private void mniNewActionPerformed(ActionEvent evt) {
        codeList.clearGames();
        treeModel.reload();
    }

    /**
     * A file that can't be read leaves the list as it was.
     */
    private void mniOpenActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                CodeListFile.read(chooser.getSelectedFile(), codeList);
                treeModel.reload();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this, "The code list file could not be opened:\n" + ex.getMessage(), "Open", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private void mniSaveActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                CodeListFile.write(codeList, chooser.getSelectedFile());
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this, "The code list file could not be saved:\n" + ex.getMessage(), "Save", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private void mniAddGameActionPerformed(ActionEvent evt) {
        Game game = new Game(codeList, "New Game");
        codeList.addGame(game);
        treeModel.nodesWereInserted(codeList, new int[] { codeList.getChildCount() - 1 });
        select(game);
    }

    private void mniAddFolderActionPerformed(ActionEvent evt) {
        Object node = trCodeList.getLastSelectedPathComponent();
        if (node instanceof Game && !(node instanceof Folder)) {
            addChild((Game) node, new Folder((Game) node, "New Folder"));
        }
    }

    /**
     * Neither Code constructor assigns a type, and writing the code list needs one.
     */
    private void mniAddCodeActionPerformed(ActionEvent evt) {
        Object node = trCodeList.getLastSelectedPathComponent();
        if (node instanceof Game) {
            Code code = new Code((Game) node, "New Code");
            code.setCodeType(CodeType.GetTypeList().get(0));
            addChild((Game) node, code);
        }
    }

    private void mniDeleteActionPerformed(ActionEvent evt) {
        Object node = trCodeList.getLastSelectedPathComponent();
        if (node instanceof Game || node instanceof Code) {
            MutableTreeNode child = (MutableTreeNode) node;
            TreeNode parent = child.getParent();
            int index = parent.getIndex(child);
            if (parent == codeList) {
                codeList.removeGame((Game) child);
            } else {
                child.removeFromParent();
            }
            treeModel.nodesWereRemoved(parent, new int[] { index }, new Object[] { child });
        }
    }

    private void mniGameIDActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            new GameIDCalc(chooser.getSelectedFile()).setVisible(true);
        }
    }

    private void addChild(Game parent, MutableTreeNode child) {
        parent.insert(child, parent.getChildCount());
        treeModel.nodesWereInserted(parent, new int[] { parent.getChildCount() - 1 });
        select(child);
    }

    private void select(TreeNode node) {
        TreePath path = new TreePath(treeModel.getPathToRoot(node));
        trCodeList.setSelectionPath(path);
        trCodeList.scrollPathToVisible(path);
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new CodeListEditor().setVisible(true);
            }
        });
    }
}
