/*
 * Lets the user add and rename party type descriptions stored in the CFMISIS.PARTY_TYPE table,
 * inside an internal frame. The toolbar drives a small mode machine: Add or Edit set the operation
 * field and swap which buttons are enabled, Save builds an INSERT or UPDATE string and passes it
 * to LoadData, and Cancel returns the form to its idle state. The list on the right is filled
 * through LoadData.setSearchPartyType. Double-clicking an entry stores its id in pt_id and its
 * label in the text field, and Edit refuses to start until that has happened. Closing the frame
 * re-enables the button that was passed in as parentObject.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class FrmPartyType extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	private JButton btnAdd;	
	private JButton btnEdit;
	private JButton btnSave;
	private JButton btnCancel;
	private JList list;
	private JTextField txt_description;
	/**
	 * Button that opened this frame; the closing listener enables it again.
	 */
	private JButton parentObject = null;
	/**
	 * Holds "ADD" or "EDIT" while a record is being entered, and "" after Cancel.
	 */
	private String operation;
	public LoadData loadData;
	private Connection con;
	/**
	 * Id of the record picked from the list, kept as a string; empty means nothing is selected,
	 * and clear_all resets it to empty.
	 */
	private String pt_id = "";
	/**
	 * Main frame whose party type data is reloaded after an insert; that reload is skipped when
	 * this is null.
	 */
	private Identitysection_Mainfrm idm = null;

	public JButton getParentObject() {
		return parentObject;
	}

	public FrmPartyType(JButton parentObject, Connection con,Identitysection_Mainfrm idm) {
		// Closing both re-enables the opening button and disposes the frame, so the frame cannot
		// be opened twice at once.
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(InternalFrameEvent arg0) {
				getParentObject().setEnabled(true);
				dispose();
			}
		});
		this.con = con;
		this.parentObject = parentObject;
		this.idm = idm;
		setIconifiable(true);
		setClosable(true);
		setTitle("Party Type Entry Form");
		setBounds(100, 100, 480, 239);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		JToolBar toolBar = new JToolBar();
		getContentPane().add(toolBar, BorderLayout.NORTH);

		btnAdd = new JButton("Add", new ImageIcon(
		getClass().getResource("images/New24.gif")));
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Clearing first empties pt_id, which the ADD branch of Save requires.
				clear_all();
				operation = "ADD";
				getBtnAdd().setEnabled(false);
				getBtnEdit().setEnabled(false);
				getBtnSave().setEnabled(true);
				getBtnCancel().setEnabled(true);
				setTxtEnabled(true);
			}
		});
		btnAdd.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnAdd.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnAdd.setHorizontalTextPosition(SwingConstants.CENTER);
		btnAdd.setEnabled(true);
		toolBar.add(btnAdd);

		btnEdit = new JButton("Edit", new ImageIcon(
		getClass().getResource("images/Edit24.gif")));
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// pt_id is only set by double-clicking a list entry, so Edit needs a record loaded
				// that way first.
				if (!pt_id.isEmpty()) {
					operation = "EDIT";
					getBtnAdd().setEnabled(false);
					getBtnEdit().setEnabled(false);
					getBtnSave().setEnabled(true);
					getBtnCancel().setEnabled(true);
					setTxtEnabled(true);
				} else {
					JOptionPane.showMessageDialog(null,
					"Select the desire record to edit");
				}
			}
		});
		btnEdit.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnEdit.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnEdit.setHorizontalTextPosition(SwingConstants.CENTER);
		btnEdit.setEnabled(true);
		toolBar.add(btnEdit);

		btnSave = new JButton("Save", new ImageIcon(
		getClass().getResource("images/Save24.gif")));
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// operation starts null. Save starts disabled, and Add or Edit assign
				// operation before enabling it.
				if (operation.equals("ADD") && pt_id.equals("")) {
					if (check_fields()) {
						try {
							// On success the buttons return to idle, the field is locked and
							// cleared, the list is reloaded, and the main frame's party type data
							// is refreshed so it shows the new entry.
							loadData.insert_record(insert_query(getTxt_description().getText()));
							setBtnEnabled(true);
							setTxtEnabled(false);
							clear_all();
							load_list();
							if(getIDM()!=null) {
								getIDM().load_partyType();
								getIDM().getInternalFrame().updateUI();
							}
						} catch (SQLException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, e1.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
						}
					} else {
						JOptionPane.showMessageDialog(null,
						"Must fill all fields!!", "ERROR",
						JOptionPane.ERROR_MESSAGE);
					}
				} else if (operation.equals("EDIT")
				&& !pt_id.equals("")) {

					if (check_fields()) {
						try {
							// The update string is also run through insert_record; pt_id stays set
							// until clear_all runs after the call succeeds.
							loadData.insert_record(update_query(pt_id,getTxt_description().getText()));
							setBtnEnabled(true);
							clear_all();
							setTxtEnabled(false);
							load_list();
						} catch (SQLException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, e1.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
						}
					} else {
						JOptionPane.showMessageDialog(null,
						"Must fill all fields!!", "ERROR",
						JOptionPane.ERROR_MESSAGE);
					}
				} else {
					// Reached, for example, when Add was pressed and an entry was then
					// double-clicked: operation is "ADD" but pt_id is no longer empty.
					JOptionPane.showMessageDialog(null,
					"To Edit; Select record from right side list");
				}
			}
		});
		btnSave.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnSave.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnSave.setHorizontalTextPosition(SwingConstants.CENTER);
		btnSave.setEnabled(false);
		toolBar.add(btnSave);

		btnCancel = new JButton("Cancel", new ImageIcon(this.getClass()
		.getResource("images/Stop24.gif")));
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setBtnEnabled(true);
				// Cancel sets operation to an empty string rather than null, and clear_all also
				// drops any selected pt_id.
				operation ="";
				setTxtEnabled(false);
				clear_all();
			}
		});
		btnCancel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnCancel.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnCancel.setHorizontalTextPosition(SwingConstants.CENTER);
		btnCancel.setEnabled(false);
		toolBar.add(btnCancel);

		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.EAST);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setAlignmentY(Component.BOTTOM_ALIGNMENT);
		scrollPane.setAlignmentX(Component.RIGHT_ALIGNMENT);
		GroupLayout gl_panel = new GroupLayout(panel);
		gl_panel.setHorizontalGroup(gl_panel.createParallelGroup(
				Alignment.LEADING).addGap(0, 205, Short.MAX_VALUE).addGroup(
						gl_panel
						.createSequentialGroup()
						.addContainerGap()
						.addComponent(scrollPane,
								GroupLayout.PREFERRED_SIZE, 185,
								GroupLayout.PREFERRED_SIZE)
								.addContainerGap(	GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		gl_panel
		.setVerticalGroup(gl_panel
				.createParallelGroup(Alignment.LEADING)
				.addGap(0, 98, Short.MAX_VALUE)
				.addGroup(
						gl_panel
						.createSequentialGroup()
						.addContainerGap()
						.addComponent(scrollPane,
								GroupLayout.PREFERRED_SIZE, 127,
								GroupLayout.PREFERRED_SIZE)
								.addContainerGap(	GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		// Items are supplied by load_list.
		list = new JList();
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				// Only a double click on a selected entry loads a record. The cast assumes that
				// every list item is a TypeEntry.
				if (evt.getClickCount()==2 && getList().getSelectedValue()!=null) {
					// The entry's value becomes the id used later in the UPDATE's WHERE clause.
					pt_id = String.valueOf(((TypeEntry)getList().getSelectedValue()).getValue());
					getTxt_description().setText(((TypeEntry)getList().getSelectedValue()).getLabel());
				}

			}
		});
		list.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		list.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		scrollPane.setViewportView(list);
		panel.setLayout(gl_panel);

		JPanel panel_1 = new JPanel();
		// Null layout, so every child of this panel must be given explicit bounds.
		panel_1.setLayout(null);
		getContentPane().add(panel_1, BorderLayout.CENTER);

		JLabel label = new JLabel("Description:");
		label.setFont(new Font("Tahoma", Font.BOLD, 12));		
		label.setBounds(10, 24, 73, 14);
		panel_1.add(label);

		txt_description = new JTextField();
		txt_description.setFont(new Font("Tahoma", Font.PLAIN, 12));
		txt_description.setEnabled(false);
		// Black disabled text keeps a loaded description readable while the field is locked.
		txt_description.setDisabledTextColor(Color.BLACK);
		txt_description.setColumns(10);
		txt_description.setBackground(SystemColor.info);
		txt_description.setBounds(93, 22, 145, 20);
		panel_1.add(txt_description);
		this.setVisible(true);
		// Puts the buttons in the idle state: Add and Edit on, Save and Cancel off.
		setBtnEnabled(true);
		setTxtEnabled(false);
		try {
			// LoadData is built from the connection before the first list load; on
			// FileNotFoundException only the stack trace is printed and the list stays empty.
			loadData = new LoadData(getCon());
			load_list();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	public JButton getBtnAdd() {
		return btnAdd;
	}

	public JButton getBtnEdit() {
		return btnEdit;
	}

	public JButton getBtnSave() {
		return btnSave;
	}

	public JButton getBtnCancel() {
		return btnCancel;
	}

	public JList getList() {
		return list;
	}

	public JTextField getTxt_description() {
		return txt_description;
	}

	public void clear_all() {
		getTxt_description().setText("");
		pt_id = "";
	}

	public void setTxtEnabled(boolean value) {
		getTxt_description().setEnabled(value);
	}

	/**
	 * Only an empty string fails this check, so a description of " " counts as filled.
	 */
	public boolean check_fields() {
		if(!getTxt_description().getText().equals(""))
			return true;
		else
			return false;
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Example: description O'Neil yields VALUES('O''Neil'), so the quote does not end the literal.
	 */
	public String insert_query(String description) {
		return "INSERT INTO CFMISIS.PARTY_TYPE(DESCRIPTION) VALUES('" + escapeSql(description)
		+ "')";
	}

	/**
	 * true gives the idle state and false the editing state; Save and Cancel are always set to the
	 * opposite of Add and Edit.
	 */
	public void setBtnEnabled(boolean value) {
		getBtnAdd().setEnabled(value);
		getBtnEdit().setEnabled(value);
		getBtnSave().setEnabled(!value);
		getBtnCancel().setEnabled(!value);
	}

	/**
	 * SQL errors from filling the list are only printed, and the list keeps its previous contents.
	 */
	public void load_list() {
		try {
			loadData.setSearchPartyType(getList());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * pt_id is placed in the statement as it is; example: pt_id "7" and "Retail" give UPDATE
	 * CFMISIS.PARTY_TYPE SET DESCRIPTION='Retail' WHERE PT_ID=7.
	 */
	public String update_query(String pt_id,String description) {
		return "UPDATE CFMISIS.PARTY_TYPE SET DESCRIPTION='" + escapeSql(description)
		+ "' WHERE PT_ID=" + pt_id;
	}

	public Connection getCon() {
		return con;
	}
	
	 public FrmPartyType getFrame() {
	        return this;
		}

	public Identitysection_Mainfrm getIDM() {
		return idm;
	}
}
