package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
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

public class FrmUnderSection extends JInternalFrame {
	/*
	 * This form will handle the under section entry maintenance
	 * the user while adding must enter the respective fields then click Save
	 * which will insert the record then at the right side a list will contain all
	 * the previous entries
	 * while editing the user must only select the record which has to be edited and click
	 * edit button after making the changes user must click save button again to apply the 
	 * changes
	 */
	/*
	 * Fields variables
	 */
	private JList list;
	private JTextField txt_description;
	private JTextField txt_article;
	
	/*
	 * button that opened this form, re-enabled on close
	 */
	private JButton parentObject=null;
	
	/*
	 * gets the parent button
	 */
	public JButton getParentObject() {
		return parentObject;
	}
	
	/*
	 * Toolbar Handles
	 */
	private JButton btnEdit;
	private JButton btnSave;
	private JButton btnClear;
	private JButton btnAdd;
	
	/*
	 * operation label
	 */
	private String operation;
	/*
	 * The Loaddataclass handler for vital queries
	 */
	public LoadData loadData;
	
	/*
	 * Stores the connection obj
	 */
	private Connection con;
	  /*
	   * stores the id of the selected under section record
	   */
	  private String us_id = "";
	  /**
	 * @wbp.parser.constructor
	 */
	public FrmUnderSection(JButton parentObject,Connection con,Identitysection_Mainfrm idm) {
		/*
		 * Window listener
		 */
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(InternalFrameEvent arg0) {
				getParentObject().setEnabled(true);
				/*
				 * closes the current frame
				 */
				dispose();
			}
		});
		this.con=con;
		this.parentObject=parentObject;
		this.idm=idm;
		setIconifiable(true);
		setTitle("Under Section Entry Form");
		setClosable(true);

		setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 480, 239);
		getContentPane().setLayout(new BorderLayout(0, 0));
		
		/*
		 * this panel will handle the fields
		 */
		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.CENTER);
		panel.setLayout(null);
		
		/*
		 * Description
		 */
		JLabel lblDescription = new JLabel("Description:");
		lblDescription.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblDescription.setBounds(10, 11, 73, 14);
		panel.add(lblDescription);
		
		/*
		 * Article
		 */
		JLabel lblArticle = new JLabel("Article:");
		lblArticle.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblArticle.setBounds(10, 43, 73, 14);
		panel.add(lblArticle);
		
		/*
		 * text fields
		 */
		txt_description = new JTextField();
		txt_description.setDisabledTextColor(SystemColor.desktop);
		txt_description.setBackground(SystemColor.info);
		txt_description.setFont(new Font("Tahoma", Font.PLAIN, 12));
		txt_description.setBounds(90, 9, 145, 20);
		panel.add(txt_description);
		txt_description.setColumns(10);
		
		txt_article = new JTextField();
		txt_article.setDisabledTextColor(SystemColor.desktop);
		txt_article.setFont(new Font("Tahoma", Font.PLAIN, 12));
		txt_article.setColumns(10);
		txt_article.setBackground(SystemColor.info);
		txt_article.setBounds(90, 41, 145, 20);
		panel.add(txt_article);
		
		/*
		 * this panel will handle the search list
		 */
		JPanel panel_1 = new JPanel();
		getContentPane().add(panel_1, BorderLayout.EAST);
		
		/*
		 * creat list
		 */
		list = new JList();
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				/*
				 * when double clicked
				 */
				if (evt.getClickCount() == 2 && getList().getSelectedValue() != null) {
					us_id=String.valueOf(((TypeEntry)getList().getSelectedValue()).getValue());
					String label=((TypeEntry)getList().getSelectedValue()).getLabel();
					// label is "description(article)": index of the article's opening bracket
					int i=label.lastIndexOf("(");
					// index of the closing bracket
					int j=label.lastIndexOf(")");
					/*
					 *  fill the user fields
					 */
					getTxt_description().setText(label.substring(0,i));
					label=label.substring(i, j);
					getTxt_article().setText(label.replace("(", "").replace(")", ""));
				}
				
			}
		});
		
		list.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		list.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setAlignmentY(Component.BOTTOM_ALIGNMENT);
		scrollPane.setAlignmentX(Component.RIGHT_ALIGNMENT);
		scrollPane.setViewportView(getList());
		GroupLayout gl_panel_1 = new GroupLayout(panel_1);
		gl_panel_1.setHorizontalGroup(
			gl_panel_1.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel_1.createSequentialGroup()
					.addGap(5)
					.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE))
		);
		gl_panel_1.setVerticalGroup(
			gl_panel_1.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel_1.createSequentialGroup()
					.addGap(5)
					.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE))
		);
		panel_1.setLayout(gl_panel_1);
		
		/*
		 * this panel will contain the toolbuttons used
		 * Add, Edit, Save, Cancel
		 */
		JToolBar toolBar = new JToolBar();
		getContentPane().add(toolBar, BorderLayout.NORTH);
		/*
		 * ADD
		 */
		btnAdd = new JButton("Add", new ImageIcon(getClass().getResource("images/New24.gif")));
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clear_all();
				operation="ADD";
				getBtnAdd().setEnabled(false);
				getBtnEdit().setEnabled(false);
				getBtnSave().setEnabled(true);
				getBtnClear().setEnabled(true);
				setTxtEnabled(true);
			}
		});
		btnAdd.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnAdd.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnAdd.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnAdd);
		/*
		 * EDIT
		 */
		btnEdit = new JButton("Edit", new ImageIcon(getClass().getResource("images/Edit24.gif")));
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!us_id.isEmpty() ) {
					operation="EDIT";
					getBtnAdd().setEnabled(false);
					getBtnEdit().setEnabled(false);
					getBtnSave().setEnabled(true);
					getBtnClear().setEnabled(true);
					setTxtEnabled(true);
				}else{
					JOptionPane.showMessageDialog(null, "Select the desire record to edit");
				}
			}
		});
		btnEdit.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnEdit.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnEdit.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnEdit);
		/*
		 * SAVE
		 */
		btnSave = new JButton("Save", new ImageIcon(getClass().getResource("images/Save24.gif")));
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (operation.equals("ADD")&& us_id.equals("")) {
					/*
					 * add data
					 */
					if (check_fields()) {
						/*
						 * able to add record
						 */
						try {
							loadData.insert_record(
									insert_query(getTxt_description().getText(), getTxt_article().getText())
								);
							/*
							 * change the buttons states
							 */
							setBtnEnabled(true);
							setTxtEnabled(false);
							/*
							 * clear the fields
							 */
							clear_all();
							
							/*
							 * refresh the list
							 */
							load_list();
							/*
							 * refresh primary grid
							 */
							if (getIDM()!=null) {
								getIDM().getInternalFrame().updateUI();
							}
						} catch (SQLException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, e1.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
						}
					}else{
						/*
						 * display error message
						 */
						JOptionPane.showMessageDialog(null, "Must fill all fields!!","ERROR",JOptionPane.ERROR_MESSAGE);
					}
				}else if(operation.equals("EDIT") && !us_id.equals("")){
					if (check_fields()) {
						/*
						 * able to update record
						 */
						try {
							loadData.insert_record(
									update_query(us_id,getTxt_description().getText(), getTxt_article().getText())
								);
							/*
							 * change the buttons states
							 */
							setBtnEnabled(true);
							/*
							 * clear the fields
							 */
							clear_all();
							
							setTxtEnabled(false);
							/*
							 * refresh the list
							 */
							load_list();
						} catch (SQLException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, e1.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
						}
					}else{
						/*
						 * display error message
						 */
						JOptionPane.showMessageDialog(null, "Must fill all fields!!","ERROR",JOptionPane.ERROR_MESSAGE);
					}
				}else{
					JOptionPane.showMessageDialog(null, "To Edit; Select record from right side list");
				}
				
				
			}
		});
		btnSave.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnSave.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnSave.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnSave);
		/*
		 * Clear
		 */
		btnClear = new JButton("Cancel", new ImageIcon(getClass().getResource("images/Stop24.gif")));
		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setBtnEnabled(true);
				operation="";
				setTxtEnabled(false);
				clear_all();
			}
		});
		btnClear.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnClear.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnClear.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnClear);
		
		setVisible(true);
		/*
		 * buttons states
		 */
		setBtnEnabled(true);
		/*
		 * text fields states
		 */
		setTxtEnabled(false);
		try {
		loadData=new LoadData(getCon());
		//load the list on shown
		load_list();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
	}

	/*
	 * Getters And Setters
	 */	
	public JList getList() {
		return list;
	}
	public JTextField getTxt_description() {
		return txt_description;
	}
	public JTextField getTxt_article() {
		return txt_article;
	}
	public JButton getBtnEdit() {
		return btnEdit;
	}
	public JButton getBtnSave() {
		return btnSave;
	}
	public JButton getBtnClear() {
		return btnClear;
	}
	public JButton getBtnAdd() {
		return btnAdd;
	}
	public void setBtnEnabled(boolean value){
		/*
		 * set button states
		 */
		getBtnAdd().setEnabled(value);
		getBtnEdit().setEnabled(value);
		getBtnSave().setEnabled(!value);
		getBtnClear().setEnabled(!value);
	}
	/*
	 * set text field state
	 */
	public void setTxtEnabled(boolean value){
		getTxt_article().setEnabled(value);
		getTxt_description().setEnabled(value);
	}
	public Connection getCon() {
		return con;
	}
	/*
	 * loads the list when user adds or edits
	 */
	public void load_list(){
		try {
			loadData.setSearchUnderSection(getList());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * checks the fields of the user
	 * returns true if all are fill
	 */
	public boolean check_fields(){
		
		if (!getTxt_article().getText().equals("") &&
			!getTxt_description().getText().equals("")
				) {
			return true;
		}else return false;
	}
	
	/*
	 * doubles single quotes so the value stays inside its SQL string literal
	 */
	private static String escape_quotes(String value){
		return value==null ? null : value.replace("'", "''");
	}
	
	/*
	 * creates the insert query
	 */
	public String insert_query(String description,String article){
		return "INSERT INTO CFMISIS.UNDER_SECTION"+
							"(DESCRIPTION,article)"+
							" VALUES('"+escape_quotes(description)+"','"+escape_quotes(article)+"')"
							;
	}
	
	/*
	 * creates the update query
	 */
	public String update_query(String us_id,String description,String article){
		return "UPDATE CFMISIS.UNDER_SECTION SET"+
		                    " DESCRIPTION='"+escape_quotes(description)+
		                    "',article='"+escape_quotes(article)+"'"+
		                    " WHERE US_ID="+us_id;
	}
	
	/*
	 * clears all text fields
	 */
	public void clear_all(){
		getTxt_article().setText("");
		getTxt_description().setText("");
		/*
		 * at last
		 */
		us_id="";
	}
	/*
	 * handles the parent frame
	 */
	private Identitysection_Mainfrm idm=null;

	public Identitysection_Mainfrm getIDM() {
		return idm;
	}
}
