/*
 * Swing internal frame for adding and editing affidavit type descriptions in
 * CFMISIS.AFFIDAVIT_TYPE. The toolbar has two states: browse, with Add and Edit on, and entry,
 * with Save and Cancel on. setBtnEnabled switches between them. The operation and at_id fields
 * tell Save whether to build an INSERT or an UPDATE. at_id is filled by double-clicking an entry
 * in the list on the right. Statements run through LoadData, which also fills the list. After an
 * insert, the optional main form reloads its own affidavit type data.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Color;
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

public class FrmAffidavit extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	
	private JButton btnAdd;
	private JButton btnEdit;
	private JButton btnSave;
	private JButton btnCancel;
	private JPanel panel;
	private JTextField txt_description;
	private JList list;
	/**
	 * Button that opened this frame. It is re-enabled when the frame is closed.
	 */
	private JButton parentObject=null;
	/**
	 * Either "ADD" or "EDIT" while entering data, and "" after Cancel. It stays null until Add or
	 * Edit is pressed, and Save is disabled until then.
	 */
	private String operation;
	public LoadData loadData;	
	private Connection con;
	/**
	 * Id of the record chosen from the list. An empty string means no record is chosen, which is
	 * the state an insert needs.
	 */
	private String at_id="";
	/**
	 * Main form to refresh after an insert. It may be null, and Save checks for that.
	 */
	private Identitysection_Mainfrm idm=null;
	public JButton getParentObject()
	{
		return parentObject;
	}
	public FrmAffidavit(JButton parentObject,Connection con,Identitysection_Mainfrm idm) {
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(InternalFrameEvent arg0) {
				getParentObject().setEnabled(true);
				dispose();
			}
		});
		
	
		this.con=con;		
		this.parentObject=parentObject;
		this.idm=idm;
		setIconifiable(true);
		setClosable(true);
		setTitle("Affidavit Type Entry Form");
		setBounds(100, 100, 480, 239);
		
		setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		
		JToolBar toolBar = new JToolBar();
		getContentPane().add(toolBar, BorderLayout.NORTH);
		
		btnAdd = new JButton("Add", new ImageIcon(getClass().getResource("images/New24.gif")));
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {				
				// Clearing at_id here is what lets Save take the ADD branch.
				clear_all();
				operation="ADD";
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
		
		btnEdit = new JButton("Edit", new ImageIcon(getClass().getResource("images/Edit24.gif")));
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {				
				// Edit works only after a double-click on the list has filled at_id.
				if(!at_id.isEmpty())
				{
					operation="EDIT";
					getBtnAdd().setEnabled(false);
					getBtnEdit().setEnabled(false);
					getBtnSave().setEnabled(true);
					getBtnCancel().setEnabled(true);
					setTxtEnabled(true);
				}
				else
				{
					JOptionPane.showMessageDialog(null, "Select the desire record to edit");
				}
			}
		});
		btnEdit.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnEdit.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnEdit.setHorizontalTextPosition(SwingConstants.CENTER);
		btnEdit.setEnabled(true);
		toolBar.add(btnEdit);
		
		btnSave = new JButton("Save", new ImageIcon(getClass().getResource("images/Save24.gif")));
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {				
				// Save is enabled only after Add or Edit has set operation. An empty at_id
				// marks a new record, and Add clears it through clear_all.
				if(operation.equals("ADD") && at_id.equals(""))
				{
					if(check_fields())
					{
						try {
							loadData.insert_record(insert_query(getTxt_description().getText()));
							setBtnEnabled(true);
							setTxtEnabled(false);
							clear_all();
							load_list();
							// Only the insert path refreshes the main form, so its affidavit type
							// data and frame pick up the new row.
							if(getIDM()!=null)
							{
								getIDM().load_affidavitType();
								getIDM().getInternalFrame().updateUI();
							}
						}
						catch (SQLException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, e1.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
						}									
					}
					else
					{
						JOptionPane.showMessageDialog(null, "Must fill all fields!!", "ERROR", JOptionPane.ERROR_MESSAGE);
					}
				}
				else if(operation.equals("EDIT") && !at_id.equals(""))
				{
					if(check_fields())
					{
						try {
							// The UPDATE goes through the same insert_record call as inserts, and
							// leaves the main form as it is.
							loadData.insert_record(update_query(at_id,getTxt_description().getText()));
							setBtnEnabled(true);
							clear_all();
							setTxtEnabled(false);							
							load_list();
						}
						catch (SQLException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, e1.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
						}									
					}
					else
					{
						JOptionPane.showMessageDialog(null, "Must fill all fields!!", "ERROR", JOptionPane.ERROR_MESSAGE);
					}
				}
				else
				{
					// Reached when, for example, a double-click after Add has filled at_id, so the
					// ADD condition no longer holds.
					JOptionPane.showMessageDialog(null, "To Edit; Select record from right side list");
				}
			}
		});
		btnSave.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnSave.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnSave.setHorizontalTextPosition(SwingConstants.CENTER);
		// Save and Cancel start disabled, so operation is always set before Save can run.
		btnSave.setEnabled(false);
		toolBar.add(btnSave);
		
		btnCancel = new JButton("Cancel", new ImageIcon(getClass().getResource("images/Stop24.gif")));
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {				
				setBtnEnabled(true);
				operation="";
				setTxtEnabled(false);	
				clear_all();
			}
		});
		btnCancel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnCancel.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnCancel.setHorizontalTextPosition(SwingConstants.CENTER);
		btnCancel.setEnabled(false);
		toolBar.add(btnCancel);
		
		panel = new JPanel();
		getContentPane().add(panel, BorderLayout.EAST);
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setAlignmentY(1.0f);
        scrollPane.setAlignmentX(1.0f);
		GroupLayout gl_panel = new GroupLayout(panel);
		gl_panel.setHorizontalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addContainerGap()
					.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		gl_panel.setVerticalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addContainerGap()
					.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		list = new JList();
		list.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
		        // A single click does nothing. A double-click on a selected entry copies its id and
		        // label into the form without changing the button state. Each item is cast to TypeEntry.
		        if (evt.getClickCount() == 2 && getList().getSelectedValue() != null) {
		        	at_id=String.valueOf(((TypeEntry)getList().getSelectedValue()).getValue());
		        	getTxt_description().setText(((TypeEntry)getList().getSelectedValue()).getLabel());
		        }
		    }
		});
		list.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setAlignmentY(1.0f);
        scrollPane.setAlignmentX(1.0f);
		scrollPane.setViewportView(getList());
		panel.setLayout(gl_panel);
		
		JPanel panel_1 = new JPanel();
		getContentPane().add(panel_1, BorderLayout.CENTER);
		// A null layout means the label and text field are placed by the absolute setBounds values
		// below.
		panel_1.setLayout(null);
		
		JLabel label = new JLabel("Description:");
		label.setFont(new Font("Tahoma", Font.BOLD, 12));
		label.setBounds(10, 24, 73, 14);
		panel_1.add(label);
		
		txt_description = new JTextField();
		txt_description.setFont(new Font("Tahoma", Font.PLAIN, 12));
		txt_description.setEnabled(false);
		txt_description.setDisabledTextColor(Color.BLACK);
		txt_description.setColumns(10);
		txt_description.setBackground(SystemColor.info);
		txt_description.setBounds(93, 22, 145, 20);
		panel_1.add(txt_description);

		setVisible(true);
		// Starts the form in browse state with the description locked. At this point Save and
		// Cancel are off.
		setBtnEnabled(true);
		setTxtEnabled(false);	
		// loadData is created only here. If this constructor throws FileNotFoundException,
		// loadData stays null and the list is never filled.
		try {
			loadData=new LoadData(getCon());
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
	public JTextField getTxt_description() {
		return txt_description;
	}
	public JList getList() {
		return list;
	}
	public JButton getBtnCancel() {
		return btnCancel;
	}
	/**
	 * Returns the form to the new-record state by emptying both the text and the selected id.
	 */
	public void clear_all()
	{
		getTxt_description().setText("");
		at_id="";
	}
	public void setTxtEnabled(boolean value)
	{
		getTxt_description().setEnabled(value);
	}
	/**
	 * Only an exactly empty string fails. Text made only of spaces passes.
	 */
	public boolean check_fields()
	{
		if(getTxt_description().getText().equals(""))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	/**
	 * For example, a description of O'Neil becomes VALUES('O''Neil'). A null description is
	 * concatenated as the text null inside the quotes.
	 */
	public String insert_query(String description)
	{
		// single quotes are doubled so the text stays inside the SQL literal
		String safeDescription = description == null ? null : description.replace("'", "''");
		return "INSERT INTO CFMISIS.AFFIDAVIT_TYPE(DESCRIPTION) VALUES('" + safeDescription + "')";
	}
	/**
	 * Passing true gives browse state (Add and Edit on, Save and Cancel off). Passing false gives
	 * the reverse.
	 */
	public void setBtnEnabled(boolean value)
	{
		getBtnAdd().setEnabled(value);
		getBtnEdit().setEnabled(value);
		getBtnSave().setEnabled(!value);
		getBtnCancel().setEnabled(!value);
	}
	/**
	 * Delegates filling the JList to LoadData. SQL errors are only printed, not shown to the user.
	 */
	public void load_list()
	{
		try {
			loadData.setSearchAffidavit(getList());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * at_id is appended without quotes, because it is String.valueOf of the numeric value of the
	 * entry. For example, at_id 7 and Bank give UPDATE CFMISIS.AFFIDAVIT_TYPE SET
	 * DESCRIPTION='Bank' WHERE AT_ID=7.
	 */
	public String update_query(String at_id,String description)
	{
		// single quotes are doubled so the text stays inside the SQL literal
		String safeDescription = description == null ? null : description.replace("'", "''");
		return "UPDATE CFMISIS.AFFIDAVIT_TYPE SET DESCRIPTION='" + safeDescription + "' WHERE AT_ID=" + at_id;
	}
	public Connection getCon() {
		return con;
	}

	/**
	 * May return null when the frame was opened without a main form.
	 */
	public Identitysection_Mainfrm getIDM()
	{
		return idm;
	}	
}
