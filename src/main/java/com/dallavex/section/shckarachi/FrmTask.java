/*
 * Lets an operator choose a staff member, see which of six tasks (CNIC, PHOTO, BIOMATRIC, VERISYS,
 * ENTRY, CASH) are assigned to them, change them and save the result as one row of
 * CFMISIS.task_assign. The constructor builds the tabs, creates LoadData from the given connection
 * and fills the staff list through it. A double-click on the list sets ids_s_id, fetches that
 * staff member's flags into taskassign and load_details copies them onto the check boxes. Each box
 * click asks LoadData for a count and unticks the box when it is above zero. Save builds an UPDATE
 * or INSERT string from the boxes, runs it through LoadData and then clear_all resets the form; a
 * third tab sends a user id to LoadData to unlock records.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class FrmTask extends JInternalFrame {
	private static final long serialVersionUID = 1L;
	private JTextField txt_compcode;
	private JList list;
	/**
	 * Button of the calling form; the closing listener enables it again, so the caller can open
	 * this frame once more only after it closes.
	 */
	private JButton parentObject = null;
	private Connection con; //Class Object of Connection
	public LoadData loadData;
	/**
	 * Id of the selected staff member. The empty string means nothing is selected, and check_field
	 * blocks Save in that case. A list double-click sets it and clear_all resets it.
	 */
	private String ids_s_id="";
	private JCheckBox ch_cnic;
	private JCheckBox ch_photo;
	private JCheckBox ch_biomatric;
	private JCheckBox ch_verisys;
	/**
	 * Hidden field that receives a copy of ids_s_id in load_details; no shown code reads it back.
	 */
	private JTextField txt_ids_s_id;
	private JTextArea txt_name;
	/**
	 * Flags of the selected staff member as "T" or other strings, read by position in
	 * load_details: 0 CNIC, 1 PHOTO, 2 BIOMATRIC, 3 VERISYS, 4 ENTRY, 5 CASH.
	 */
	private ArrayList<String> taskassign; //Class String Array
	private JCheckBox ch_entry;
	private JCheckBox ch_cash;
	private JPanel panel_3;
	private JPanel panel_4;
	private JTextField txt_userid;	
	ReportViewer myReportViewer=null;
	/**
	 * Held only so getIDM can hand it out.
	 */
	private Identitysection_Mainfrm IDM=null; //Class Object of Identity Main Form
	
	//Getters and Setters Clip
	public JButton getParentObject() {return parentObject;}
	
	/**
	 * Create the frame.
	 */
	public FrmTask(JButton parentObject, Connection con, Identitysection_Mainfrm IDM) {
		//INTERNAL FRAME LISTENER
		getFrame().addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(InternalFrameEvent e) {
				// The caller's button is enabled again before the frame is disposed.
				getParentObject().setEnabled(true);
                getFrame().dispose();
            }
        });
		getFrame().setIconifiable(true);
		getFrame().setClosable(true);
		getFrame().setTitle("Assign Task To Identity Staff");
		getFrame().setBounds(100, 100, 728, 300);
		getFrame().setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.parentObject=parentObject;
		this.con=con;
		this.IDM=IDM;
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		getFrame().getContentPane().add(tabbedPane, BorderLayout.CENTER);
		
		JPanel panel = new JPanel();
		tabbedPane.addTab("Assign Task", null, panel, null);
		// Null layout, so every component on this tab is placed by the setBounds pixel values that
		// follow.
		panel.setLayout(null);
		
		JLabel lblCompCode = new JLabel("Comp. Code:");
		lblCompCode.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblCompCode.setBounds(10, 24, 84, 14);
		panel.add(lblCompCode);
		
		//Text Field Comp_Code
		txt_compcode = new JTextField();
		txt_compcode.setEditable(false);
		txt_compcode.setFont(new Font("Tahoma", Font.PLAIN, 12));
		// Disabled with black disabled text, so the comp code reads clearly but the user cannot
		// edit it; only load_details and clear_all change it.
		txt_compcode.setEnabled(false);
		txt_compcode.setDisabledTextColor(Color.BLACK);
		txt_compcode.setColumns(10);
		txt_compcode.setBackground(SystemColor.info);
		txt_compcode.setBounds(104, 21, 106, 20);
		panel.add(txt_compcode);
		
		JLabel lblName = new JLabel("Name:");
		lblName.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblName.setBounds(10, 49, 84, 14);
		panel.add(lblName);
		
		JScrollPane scrollPane_1 = new JScrollPane();
		scrollPane_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		// The name area scrolls sideways only, which keeps a long name on one line inside the
		// 49-pixel high pane.
		scrollPane_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		scrollPane_1.setBounds(104, 46, 338, 49);
		panel.add(scrollPane_1);
		
		//Text area name
		txt_name = new JTextArea();
		txt_name.setBackground(SystemColor.info);
		txt_name.setEditable(false);
		scrollPane_1.setViewportView(txt_name);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Tasks to be performed", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
		panel_1.setBounds(10, 94, 434, 105);
		panel.add(panel_1);
		// Zero rows and three columns lets the grid add rows as needed: the six boxes fill two
		// rows in the order added, which is not the order used in taskassign.
		panel_1.setLayout(new GridLayout(0, 3, 1, 1));
		
		//Check Box CNIC
		ch_cnic = new JCheckBox("@ CNIC");
		ch_cnic.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				try {
					loadData.getCheckStaffTask(getCh_cnic().getActionCommand(),getIds_s_id());
					if(loadData.getCheckstafftask()>0) {
						JOptionPane.showMessageDialog(null, "This task is already assigned to other staff member;First revoke "+getCh_cnic().getActionCommand()+" task from pervious staff!!","WARNNING", JOptionPane.WARNING_MESSAGE);
						getCh_cnic().setSelected(false);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		});
		// This string is the task key used in the query and in the warning text, so changing it
		// changes what is checked.
		ch_cnic.setActionCommand("CNIC");
		ch_cnic.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		ch_cnic.setFont(new Font("Tahoma", Font.BOLD, 12));
		panel_1.add(ch_cnic);
		
		//Check Box BIOMATRIC
		ch_biomatric = new JCheckBox("@ BIOMATRIC");
		ch_biomatric.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				try {
					loadData.getCheckStaffTask(getCh_biomatric().getActionCommand(),getIds_s_id());
					if(loadData.getCheckstafftask()>0) {
						JOptionPane.showMessageDialog(null, "This task is already assigned to other staff member;First revoke "+getCh_biomatric().getActionCommand()+" task from pervious staff!!","WARNNING", JOptionPane.WARNING_MESSAGE);
						getCh_biomatric().setSelected(false);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
			}
		});
		ch_biomatric.setActionCommand("BIOMATRIC");
		ch_biomatric.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		ch_biomatric.setFont(new Font("Tahoma", Font.BOLD, 12));
		panel_1.add(ch_biomatric);
		
		//Check Box PHOTO
		ch_photo = new JCheckBox("@ PHOTO");
		ch_photo.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				try {
					loadData.getCheckStaffTask(getCh_photo().getActionCommand(),getIds_s_id());
					if(loadData.getCheckstafftask()>0) {
						JOptionPane.showMessageDialog(null, "This task is already assigned to other staff member;First revoke "+getCh_photo().getActionCommand()+" task from pervious staff!!","WARNNING", JOptionPane.WARNING_MESSAGE);
						getCh_photo().setSelected(false);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		});
		ch_photo.setActionCommand("PHOTO");
		ch_photo.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		ch_photo.setFont(new Font("Tahoma", Font.BOLD, 12));
		panel_1.add(ch_photo);
		
		//Check Box VERISYS
		ch_verisys = new JCheckBox("@ VERISYS");
		ch_verisys.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				try {
					loadData.getCheckStaffTask(getCh_verisys().getActionCommand(),getIds_s_id());
					if(loadData.getCheckstafftask()>0) {
						JOptionPane.showMessageDialog(null, "This task is already assigned to other staff member;First revoke "+getCh_verisys().getActionCommand()+" task from pervious staff!!","WARNNING", JOptionPane.WARNING_MESSAGE);
						getCh_verisys().setSelected(false);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		});
		ch_verisys.setActionCommand("VERISYS");
		ch_verisys.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		ch_verisys.setFont(new Font("Tahoma", Font.BOLD, 12));
		panel_1.add(ch_verisys);

		//Check Box ENTRY
		ch_entry = new JCheckBox("@ ENTRY");
		ch_entry.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				try {
					loadData.getCheckStaffTask(getCh_entry().getActionCommand(),getIds_s_id());
					if(loadData.getCheckstafftask()>0) {
						JOptionPane.showMessageDialog(null, "This task is already assigned to other staff member;First revoke "+getCh_entry().getActionCommand()+" task from pervious staff!!","WARNNING", JOptionPane.WARNING_MESSAGE);
						getCh_entry().setSelected(false);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
			}
		});
		ch_entry.setFont(new Font("Tahoma", Font.BOLD, 12));
		ch_entry.setActionCommand("ENTRY");
		panel_1.add(ch_entry);

		//Check Box CASH
		ch_cash = new JCheckBox("@ CASH");
		ch_cash.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				try {
					loadData.getCheckStaffTask(getCh_cash().getActionCommand(),getIds_s_id());
					if(loadData.getCheckstafftask()>0) {
						JOptionPane.showMessageDialog(null, "This task is already assigned to other staff member;First revoke "+getCh_cash().getActionCommand()+" task from pervious staff!!","WARNNING", JOptionPane.WARNING_MESSAGE);
						getCh_cash().setSelected(false);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
			}
		});
		ch_cash.setActionCommand("CASH");
		ch_cash.setFont(new Font("Tahoma", Font.BOLD, 12));
		panel_1.add(ch_cash);

		JButton btnSave = new JButton("Save");
		//SAVE BUTTON
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// check_field only confirms a staff member was picked by double-click; the box
				// states are taken as they are.
				if(check_field()) {
					try {
						loadData.getCheckTaskAssign(getIds_s_id());
						// A count above zero means a row for this staff id already exists, so it
						// is rewritten with UPDATE; otherwise a new row is inserted. Both
						// statements go through LoadData.insert_record.
						if(loadData.getChecktaskassign()>0) {
							//Update Record
							loadData.insert_record(update_record(getIds_s_id()));
							// The form is cleared only after the statement ran without an
							// SQLException; on failure the selection and boxes stay so the user
							// can retry.
							clear_all();
						}
						else {
							//INsert Record
							loadData.insert_record(insert_record(getIds_s_id()));
							clear_all();
						}
					} catch (SQLException e) {
						e.printStackTrace();
						JOptionPane.showMessageDialog(null, e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
					}
				}
				else {
					JOptionPane.showMessageDialog(null, "Select the desire record!!","ERROR",JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		btnSave.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnSave.setBounds(104, 210, 160, 23);
		panel.add(btnSave);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Staff @ I.S.", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
		panel_2.setBounds(452, 11, 245, 222);
		panel.add(panel_2);
		panel_2.setLayout(new BorderLayout(0, 0));
		
		JScrollPane scrollPane = new JScrollPane();
		panel_2.add(scrollPane, BorderLayout.CENTER);
		
		//List
		list = new JList();
		//List Double Click Listener
		list.addMouseListener(new MouseAdapter() {
			@SuppressWarnings("rawtypes")
			@Override
			public void mouseClicked(MouseEvent theEvent) {
				// Only double-clicks load a staff member; single clicks just move the list
				// selection.
				if(theEvent.getClickCount()==2) {
					String full_name="";
					String comp_code="";
					String name="";
					// Each list entry is a TypeEntry whose value is the staff id and whose label
					// starts with the comp code.
					ids_s_id=String.valueOf(((TypeEntry) getList().getSelectedValue()).getValue());
					full_name=((TypeEntry) getList().getSelectedValue()).getLabel();
					//First six characters of the label hold the comp code
					comp_code=full_name.substring(0, 6);
					name=full_name.substring(6,full_name.length());
					try {
						// The flags are fetched before load_details, which reads taskassign. On
						// failure the form is cleared and the method returns, so boxes are not
						// filled from the previous staff member's flags.
						loadData.get_TaskAssign(ids_s_id);
						setTaskassign(loadData.getTaskassign());
					} catch (SQLException e) {
						e.printStackTrace();
						JOptionPane.showMessageDialog(null, e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
						clear_all();
						return;
					}
					load_details(comp_code,name);
				}
			}
		});
		list.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		scrollPane.setViewportView(list);
		// The frame is shown before LoadData exists; the tabs and list built below are added to an
		// already visible frame.
		getFrame().setVisible(true);
		try {
			//Load Data
			loadData=new LoadData(getCon());
			
			//Text Field Staff ID
			txt_ids_s_id = new JTextField();
			txt_ids_s_id.setVisible(false);
			txt_ids_s_id.setFont(new Font("Tahoma", Font.PLAIN, 12));
			txt_ids_s_id.setEnabled(false);
			txt_ids_s_id.setEditable(false);
			txt_ids_s_id.setDisabledTextColor(Color.BLACK);
			txt_ids_s_id.setColumns(10);
			txt_ids_s_id.setBackground(SystemColor.info);
			txt_ids_s_id.setBounds(220, 22, 106, 20);
			panel.add(txt_ids_s_id);
			
			panel_3 = new JPanel();
			// Added as an empty tab; no components are placed on it here.
			tabbedPane.addTab("Assign Fee per Affidavit", null, panel_3, null);
			panel_3.setLayout(null);
			
			panel_4 = new JPanel();
			tabbedPane.addTab("Unlock Record", null, panel_4, null);
			panel_4.setLayout(null);
			
			JLabel lblUserid = new JLabel("USERID:");
			lblUserid.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblUserid.setBounds(119, 31, 77, 22);
			panel_4.add(lblUserid);
			
			txt_userid = new JTextField();
			txt_userid.setBounds(195, 33, 86, 20);
			panel_4.add(txt_userid);
			txt_userid.setColumns(10);
			
			JButton btnUnlock = new JButton("Unlock");
			btnUnlock.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The emptiness test uses the raw text, while the value sent to LoadData is
					// trimmed. A failure is only printed, and a success shows no message.
					if(!getTxt_userid().getText().isEmpty()) {
						try {
							loadData.getUNLockRec_User(getTxt_userid().getText().trim());
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
					else {
						JOptionPane.showMessageDialog(null, "Enter desire USERID!!");
					}
				}
			});
			btnUnlock.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btnUnlock.setBounds(192, 64, 89, 23);
			panel_4.add(btnUnlock);
			
			//Load Staff List, once the frame is whole
			loadData.setStaffList(getList());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	//Getters and Setters Clip
	public JList getList() {return list;}
	public Connection getCon() {return con;}
	/**
	 * Returns this frame itself; the constructor uses it for every setting made on the frame.
	 */
	public FrmTask getFrame() {return this;}

	//LOAD DETAIL
	public void load_details(String comp_code, String name) {
		// Fills the display fields and then the boxes. It must run after setTaskassign, since it
		// reads taskassign.
		getTxt_compcode().setText(comp_code.trim());
		getTxt_name().setText(name);
		getTxt_ids_s_id().setText(getIds_s_id());
		//Get ArrayList of Task Assigned yes/no
		if(taskassign.size()>0) {
			if(taskassign.get(0).equals("T")) {getCh_cnic().setSelected(true);} else {getCh_cnic().setSelected(false);}
			if(taskassign.get(1).equals("T")) {getCh_photo().setSelected(true);} else {getCh_photo().setSelected(false);}
			if(taskassign.get(2).equals("T")) {getCh_biomatric().setSelected(true);} else {getCh_biomatric().setSelected(false);}
			if(taskassign.get(3).equals("T")) {getCh_verisys().setSelected(true);} else {getCh_verisys().setSelected(false);}
			if(taskassign.get(4).equals("T")) {getCh_entry().setSelected(true);} else {getCh_entry().setSelected(false);}
			if(taskassign.get(5).equals("T")) {getCh_cash().setSelected(true);} else {getCh_cash().setSelected(false);}
		}
		else {
			// An empty list, such as a staff member with no stored row, leaves every box unticked.
			getCh_cnic().setSelected(false);
			getCh_photo().setSelected(false);
			getCh_biomatric().setSelected(false);
			getCh_verisys().setSelected(false);
			getCh_entry().setSelected(false);
			getCh_cash().setSelected(false);
		}
	}

	//Getters and Setters Clip
	public JTextField getTxt_compcode() {return txt_compcode;}
	public JTextArea getTxt_name() {return txt_name;}
	public JCheckBox getCh_cnic() {return ch_cnic;}
	public JCheckBox getCh_photo() {return ch_photo;}	
	public JCheckBox getCh_biomatric() {return ch_biomatric;}
	public JCheckBox getCh_verisys() {return ch_verisys;}
	public JTextField getTxt_ids_s_id() {return txt_ids_s_id;}
	public String getIds_s_id() {return ids_s_id;}
	public void setTaskassign(ArrayList<String> taskassign) {this.taskassign = taskassign;}
	
	//CHECK FIELD----
	public boolean check_field() {
		// Returns true only when a staff member has been picked by double-click and not cleared
		// since.
		if(!(ids_s_id.isEmpty()) && !(ids_s_id.equals("")))
			return true;
		else
			return false;
	}
	
	//INSERT
	public String insert_record(String id) {
		// Turns each box into 'T' when ticked or 'F' when not, in the same column order as
		// taskassign. The id goes in without quotes, so it is written as a numeric value. For
		// example, id 42 with only CNIC and CASH ticked gives VALUES(42,'T','F','F','F','F','T').
		String cnic="F";
		String photo="F";
		String biomatric="F";
		String verisys="F";
		String entry="F";
		String cash="F";
		if(getCh_cnic().isSelected())
			cnic="T";
		else
			cnic="F";
		if(getCh_photo().isSelected())
			photo="T";
		else
			photo="F";
		if(getCh_biomatric().isSelected())
			biomatric="T";
		else
			biomatric="F";
		if(getCh_verisys().isSelected())
			verisys="T";
		else
			verisys="F";
		if(getCh_entry().isSelected())
			entry="T";
		else
			entry="F";
		if(getCh_cash().isSelected())
			cash="T";
		else
			cash="F";
		return "INSERT INTO CFMISIS.task_assign(IDS_S_ID,CNIC,PHOTO,BIOMATRIC,VERISYS,ENTRY,CASH) VALUES("+id+",'"+cnic+"','"+photo+"','"+biomatric+"','"+verisys+"','"+entry+"','"+cash+"')";
	}
	
	//CLEAR ALL
	public void clear_all() {
		// Resets every field and box and sets ids_s_id back to the empty string, so Save reports
		// an error until the next double-click.
		getTxt_compcode().setText("");
		getTxt_ids_s_id().setText("");
		getTxt_name().setText("");
		getCh_cnic().setSelected(false);
		getCh_photo().setSelected(false);
		getCh_biomatric().setSelected(false);
		getCh_verisys().setSelected(false);
		getCh_entry().setSelected(false);
		getCh_cash().setSelected(false);
		ids_s_id="";
	}
	
	//Update
	public String update_record(String id) {
		String cnic="";
		String photo="";
		String biomatric="";
		String verisys="";
		String entry="";
		String cash="";
		if(getCh_cnic().isSelected())
			cnic="T";
		else
			cnic="F";
		if(getCh_photo().isSelected())
			photo="T";
		else
			photo="F";
		if(getCh_biomatric().isSelected())
			biomatric="T";
		else
			biomatric="F";
		if(getCh_verisys().isSelected())
			verisys="T";
		else
			verisys="F";
		if(getCh_entry().isSelected())
			entry="T";
		else
			entry="F";
		if(getCh_cash().isSelected())
			cash="T";
		else
			cash="F";
		return "UPDATE CFMISIS.task_assign SET CNIC='"+cnic+"',PHOTO='"+photo+"',BIOMATRIC='"+biomatric+"',VERISYS='"+verisys+"',ENTRY='"+entry+"',CASH='"+cash+"' WHERE IDS_S_ID="+id;
	}
	
	public JCheckBox getCh_entry() {
		return ch_entry;
	}
	public JCheckBox getCh_cash() {
		return ch_cash;
	}
	public JTextField getTxt_userid() {
		return txt_userid;
	}
	/**
	 * @return the IDM
	 */
	public Identitysection_Mainfrm getIDM() {
		// Returns the main form passed to the constructor; nothing else in this class reads it.
		return IDM;
	}
}
