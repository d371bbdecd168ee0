/*
 * Builds the main Swing window: its toolbar opens internal forms, and its Deponent Entry form
 * finds a deponent by CNIC or user code, shows their stored details and images, and writes
 * identity, user, affidavit and audit rows back through SQL statements assembled as strings. Every
 * database read goes through the shared LoadData instance created in the constructor, which
 * returns results through its getters, and this class copies them into its own fields. A typical
 * path runs from a search that fills the result list, to a double click that calls
 * get_UserDetails, to load_userDetails, which fills the form. Save and the add/remove affidavit
 * buttons first re-read the record lock, then run insert_record or delete_record, then write an
 * ENTRY_TRACK row. The role string, plus the pendingcounter flag (1 while an editable record is
 * open), decide whether searching, clearing and closing may go ahead.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Holds both the widgets and the state of the loaded record in instance fields. Most widgets are
 * built lazily by their getters, so the first call to a getter sets that widget's bounds,
 * listeners and document.
 */
public class Identitysection_Mainfrm extends JFrame {
	/**
	 * Connection shared with every child form and with LoadData; the window-closing handler closes
	 * it just before exiting.
	 */
	private Connection con;
	private Splash sp;
	/**
	 * Positional column list of the loaded user. load_userDetails reads entries 0 to 32 by index,
	 * and the string "0" in any entry means the value is absent.
	 */
	private ArrayList<String> dataArray = null;
	/**
	 * Per-role permission flags read by position, where "T" enables: index 0 the Generate
	 * Affidavite button, 1 the endorsement box and pending button, 2 Assign Tasks, 3 Reports.
	 */
	private ArrayList<String> operationArray = null;
	/**
	 * Lists returned by LoadData for the task labels. load_userDetails takes index 2 and index 1
	 * for the label text and index 0 for the tooltip, and update_query later writes that tooltip
	 * into TBLUSERS.
	 */
	private ArrayList<String> whoisattask = new ArrayList<String>();
	private ArrayList<String> whowasattask = new ArrayList<String>();
	/**
	 * Readers for the native-script name, father and address. unicode_string reads each one to its
	 * end and closes it, so a loaded Reader fills its field once.
	 */
	private Reader name_native = null;
	private Reader father_native = null;
	private Reader resident_native = null;
	private byte[] fingerimage;
	private byte[] userimage;
	private ImageIcon biomatrix;
	/**
	 * Copy of LoadData's identity count for the loaded user. Save inserts an IDENTITY row when it
	 * is 0 and updates the existing row when it is positive.
	 */
	private int checkidentity = 0;
	private int checkaffidavitsubmited = 0;
	private JSplitPane splitPane = null;
	ReportViewer myReportViewer = null;
	/**
	 * Holds the native name with its characters reversed; it is set by unicode_string when the
	 * "name" reader is read.
	 */
	private StringBuilder sb_name_native = null;
	public FrmUnderSection frmUnderSection = null;
	public FrmAffidavit frmAffidavitType = null;
	public FrmPartyType frmPartyType = null;
	public FrmTask frmTask = null;
	public FrmReports frmReport = null;
	public FrmCopy frmcopy = null;
	public FrmPassword frmpassword = null;
	/**
	 * Created lazily by getPendinglist and fed this frame. The entry form's closing handler stops
	 * it and sets it back to null, so the next entry form gets a new one.
	 */
	public ListUpdateTest pendinglist = null;
	public ListUpdateReusableIds reusableidslist = null;
	/**
	 * Plain holder set and read through setReportingDate/getReportingDate by other forms.
	 */
	public String reporting_date = null;
	private String Role = "";
	private String JudicialSide = "";
	private String UserLogin = "";
	/**
	 * Lock flag re-read from the database before each Save, add or remove. Any value other than 0
	 * blocks the write and shows "Record has been locked!!".
	 */
	private int lock_rec = 0;
	/**
	 * 1 while an editable record is open and 0 otherwise. For roles other than IS_STAFF it blocks
	 * new searches and Clear, and it makes the close handlers park the record through the pending
	 * button.
	 */
	private int pendingcounter = 0;
	/**
	 * Local address and its network interface, looked up once by getIp/getNetwork and then reused
	 * for every ENTRY_TRACK row.
	 */
	private InetAddress ip = null;
	private NetworkInterface network = null;
	public void setFingerimage(byte[] fingerimage) {
		this.fingerimage = fingerimage;
	}
	public byte[] getFingerimage() {
		return fingerimage;
	}		
	public void setUserimage(byte[] userimage) {
		this.userimage = userimage;
	}
	public byte[] getUserimage() {
		return userimage;
	}	
	public void setName_native(Reader name_native) {
		this.name_native = name_native;
	}
	public Reader getName_native() {
		return name_native;
	}
	public void setDataArray(ArrayList<String> dataArray) {
		this.dataArray = dataArray;
	}
	public ArrayList<String> getDataArray() {
		return dataArray;
	}
	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private JInternalFrame internalFrame;
	private JDesktopPane desktopPane;
	private JButton btnEntry;
	
	public void setSp(Splash sp) {
		this.sp = sp;
	}
	public Splash getSp() {
		return sp;
	}
	public void setCon(Connection con) {
		this.con = con;
	}
	public Connection getCon() {
		return con;
	}
	private JTextField txt_cnic1 = null;
	private JTextField txt_cnic2 = null;
	private JTextField txt_cnic3 = null;
	private JButton btnSearch = null;
	private JTextField txt_name_eng = null;
	private JTextField txt_name_native = null;
	private JLabel lblTagName = null;
	private JTextField txt_tagid = null;
	private JLabel lblEnteryDate = null;
	private JXDatePicker cb_datepicker = null;
	private JLabel lblidentitytype = null;
	private JTextField txt_party1 = null;
	private JTextField txt_party2 = null;
	private JLabel lblParty = null;
	public int USERID;
	private JComboBox cb_identitytype = null;
	private JComboBox cb_casecategory = null;
	public LoadData loadData;
	private JTextField txt_userid = null;
	private JTextField txt_dob = null;
	private JLabel lblFingerImg = null;
	private JLabel lblUserImage = null;
	private JButton btnAffidavite = null;
	private JButton btnSave = null;
	private JButton btnClear = null;
	ActionListener actionListener = null;
	
	public void setUSERID(int uSERID) {
		this.USERID = uSERID;
	}
	public int getUSERID() {
		return USERID;
	}
	/**
	 * Built on first call. That call reads loadData.getSysDate, so loadData must already exist;
	 * the first caller is deponentDetails, which runs after the constructor. The picker is created
	 * disabled.
	 */
	public JXDatePicker getCb_datepicker() {
		if(cb_datepicker == null) 
		{
			cb_datepicker = new JXDatePicker();
			cb_datepicker.setEnabled(false);
			cb_datepicker.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Recomputes the tag ID only once a user has been loaded into txt_userid.
					// getTagID takes its date from the database system date, not from the picker,
					// so on a given day the result depends on the user id alone.
					if(!getTxt_userid().getText().equals(""))
					{
						try {
							getTxt_tagid().setText(getTagID( getTxt_userid().getText()));
						} catch (ParseException e) {
							e.printStackTrace();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					} else {
						JOptionPane.showMessageDialog(null, "First search the desire CNIC Number", "Information",JOptionPane.INFORMATION_MESSAGE);
					}
				}
			});
			cb_datepicker.getEditor().setBackground(SystemColor.info);
			cb_datepicker.setBackground(SystemColor.info);
			cb_datepicker.setFont(new Font("Tahoma", Font.BOLD, 12));
			try {
				// The start date is the database date parsed as dd-MM-yyyy. A parse or SQL failure
				// only prints the trace and leaves the picker's own default date.
				cb_datepicker.setDate(new SimpleDateFormat("dd-MM-yyyy").parse(loadData.getSysDate()));
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			cb_datepicker.setBounds(105, 140, 143, 24);
			
			cb_datepicker.setOpaque(false);
			// Display and parse format matches the dd-MM-yyyy strings that insert_query and
			// update_identity format from getDate().
			cb_datepicker.setFormats(new String[] {"dd-MM-yyyy"});
			cb_datepicker.setSize(143, 24);
			cb_datepicker.setPreferredSize(new Dimension(143, 47));
		}
		return cb_datepicker;
	}
	/**
	 * Create the frame.
	 */
	public Identitysection_Mainfrm(Connection con, Splash sp, String UserLogin) {
		
		// JFrame notifies this listener before applying EXIT_ON_CLOSE. An editable open record is
		// first parked through the pending button, which needs the open connection, and only then
		// is the connection closed. If close throws, the error dialog is shown and EXIT_ON_CLOSE
		// still ends the process afterward.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				
				if(getCon() != null) {
					try {
						if(getPendingcounter() == 1)
							getBtnPending().doClick();
						getCon().close();
						System.exit(0);
					} catch (SQLException e) {
						JOptionPane.showMessageDialog(null, e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
					}
				} else {
					System.exit(0);
				}
					
			}
		});
		setTitle("IDENTITY SECTION: SINDH HIGH COURT KARACHI");
		
		// Exit is also the default close action, so the window ends the process even when the
		// listener does not reach System.exit.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		// The toolbar cannot be dragged off; all toolbar buttons below are added to it in display
		// order.
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		contentPane.add(toolBar, BorderLayout.NORTH);
		
		// Icons are resolved relative to this class's package through getResource, so the images
		// folder must sit beside the class on the classpath.
		btnEntry = new JButton("Deponent Entry", new ImageIcon(getClass().getResource("images/dataentry.png")));
		btnEntry.setMnemonic('D');
		btnEntry.setMnemonic(KeyEvent.VK_D);
		// Besides the Alt+D mnemonic, pressing D while this button has focus clicks it as well.
		btnEntry.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_D)
					getBtnEntry().doClick();
			}
		});
		btnEntry.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnEntry.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Adding the lazily built entry frame to the desktop is the first step. Fee
				// loading, selection and rights come after it because setOperationRights touches
				// widgets that only exist once getInternalFrame has run.
				getDesktopPane().add(getInternalFrame());			
				try {
					// Loads the per-affidavit fee into LoadData and shows it in txt_actual_fee.
					// update_feepaid_query later parses that text as an integer, so this step must
					// come before any affidavit is added.
					loadData.getFeeperAffidavit();
					getTxt_actual_fee().setText(String.valueOf(loadData.getFee_perAffidavit()));
					getInternalFrame().setSelected(true);					
					setOperationRights();
				} catch (PropertyVetoException e) {
					e.printStackTrace();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				// Stays disabled until the entry frame's closing handler enables it again, so only
				// one entry form is open at a time.
				getBtnEntry().setEnabled(false);
				
			}
		});
		btnEntry.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnEntry.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnEntry);
		
		// Created hidden, yet its action and key handling are wired so doClick still opens the
		// Under Section form.
		btnUnderSection = new JButton("Under Section", new ImageIcon(getClass().getResource("images/undersection.png")));
		btnUnderSection.setVisible(false);
		btnUnderSection.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_U)
					getBtnUnderSection().doClick();
			}
		});
		btnUnderSection.setMnemonic('U');
		btnUnderSection.setMnemonic(KeyEvent.VK_U);
		btnUnderSection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				
				// getInternalFrame builds the entry form if none exists yet. The child form
				// receives this frame when that form reports itself visible, and null otherwise.
				if(getInternalFrame().isVisible())
					frmUnderSection = new FrmUnderSection(getBtnUnderSection(), getCon(), getIDM());
				else
					frmUnderSection = new FrmUnderSection(getBtnUnderSection(), getCon(), null);
					
				// Each toolbar form follows the same order: disable the opening button, add the
				// form to the desktop, then activate the last frame in the desktop's list. The
				// button passed to the form is the one it can enable again.
				getBtnUnderSection().setEnabled(false);
				getDesktopPane().add(frmUnderSection);
				activateFrame_OnTop();
			}
		});
		btnUnderSection.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnUnderSection.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnUnderSection.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnUnderSection);
		toolBar.add(getBtnAffidavit());
		
		btnParty = new JButton("Party Type", new ImageIcon(getClass().getResource("images/party.png")));
		btnParty.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_P)
					getBtnParty().doClick();
			}
		});
		btnParty.setMnemonic('P');
		btnParty.setMnemonic(KeyEvent.VK_P);
		btnParty.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				
				if(getInternalFrame().isVisible())
					frmPartyType = new FrmPartyType(getBtnParty(), getCon(), getIDM());
				else
					frmPartyType = new FrmPartyType(getBtnParty(), getCon(), null);
				getBtnParty().setEnabled(false);
				getDesktopPane().add(frmPartyType);
				activateFrame_OnTop();
			}
		});
		btnParty.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnParty.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnParty.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnParty);
		
		btnTask = new JButton("Assign Tasks", new ImageIcon(getClass().getResource("images/task.png")));
		btnTask.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnTask.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				
				// Unlike Party and Affidavit Type, the task form always receives this frame.
				frmTask = new FrmTask(getBtnTask(), getCon(), getIDM());
				getBtnTask().setEnabled(false);
				getDesktopPane().add(frmTask);
				activateFrame_OnTop();
			}
		});
		btnTask.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnTask.setMnemonic('A');
		btnTask.setMnemonic(KeyEvent.VK_A);
		btnTask.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnTask);
		
		btnReport = new JButton("Reports", new ImageIcon(getClass().getResource("images/Paper-Money.png")));
		btnReport.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnReport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) 
			{
				// FrmReports and FrmCopy take the connection first and the button last, a
				// different argument order from the other forms.
				frmReport = new FrmReports(getCon(), getIDM(), getBtnReport());
				getBtnReport().setEnabled(false);
				getDesktopPane().add(frmReport);
				activateFrame_OnTop();
			}
		});
		btnReport.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnReport.setMnemonic('A');
		btnReport.setMnemonic(KeyEvent.VK_A);
		btnReport.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnReport);
		
		btnCopy = new JButton("Copy", new ImageIcon(getClass().getResource("images/copy-icon.png")));
		btnCopy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				frmcopy = new FrmCopy(getCon(), getIDM(), getBtnCopy());
				getBtnCopy().setEnabled(false);				
				getDesktopPane().add(frmcopy);
				activateFrame_OnTop();				
			}
		});
		btnCopy.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnCopy.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnCopy);
		
		btnPassword = new JButton("Change Password", new ImageIcon(getClass().getResource("images/password.png")));
		btnPassword.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The password form also gets the login name read by getUserLogin.
				frmpassword = new FrmPassword(getCon(), getBtnPassword(), getUserLogin(), getIDM());
				getBtnPassword().setEnabled(false);				
				getDesktopPane().add(frmpassword);
				activateFrame_OnTop();
			}
		});
		btnPassword.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnPassword.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnPassword.setHorizontalTextPosition(SwingConstants.CENTER);
		toolBar.add(btnPassword);
		contentPane.add(getDesktopPane(), BorderLayout.CENTER);
		
		// The connection and login are stored only after the toolbar exists. The toolbar listeners
		// read them when clicked, not while being built.
		setCon(con);
		setSp(sp);
		this.UserLogin = UserLogin;
		// The frame is shown first and then sized to a fixed 1316 by 782 pixels.
		setVisible(true);				
		
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();		
		int screenWidth = new Double(dim.getWidth()).intValue();
		int screenHeight = new Double(dim.getHeight()).intValue();
		setSize(1316,782);
		int x = (dim.width-screenWidth)/2; 
		int y = (dim.height-screenHeight)/2; 
		setLocation(x,y);		
		
		try {
			// LoadData is opened on the shared connection. A FileNotFoundException from it shows
			// its message and leaves loadData null, and any later handler calls loadData methods.
			loadData = new LoadData(getCon());
			try {
			// Role lookup fills LoadData, then its role and judicial-side values are copied here
			// and shown on the desktop labels.
			loadData.getUserRole(getUserLogin());
			setRole(loadData.getRole());
			setJudicialSide(loadData.getJudicial_side());
			getLbl_role().setText(getRole());
			// Judicial side "A" is shown as APPELLATE SIDE. Any other code, including an empty
			// one, is shown as ORIGINAL SIDE.
			getLbl_judicialside().setText(getJudicialSide().equals("A")? "APPELLATE SIDE" : "ORIGINAL SIDE");
			// Only positions 2 and 3 of the operation flags are applied here. Positions 0 and 1
			// belong to entry-form widgets, so setOperationRights applies them when the entry form
			// opens. A list with fewer than four entries makes get throw.
			loadData.getOperation(getRole());
			setOperationArray(loadData.getOperationArray());
			
			if(operationArray.get(2).equals("T"))
				getBtnTask().setEnabled(true);
			else
				getBtnTask().setEnabled(false);
			
			if(operationArray.get(3).equals("T"))
				getBtnReport().setEnabled(true);
			else
				getBtnReport().setEnabled(false);
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, e1.getMessage());
		}		
	}
	/**
	 * Builds the entry form once and caches it in internalFrame until its closing handler sets the
	 * field back to null. The cached search, detail and image panels survive a close and are
	 * placed in the next frame.
	 */
	public JInternalFrame getInternalFrame() {
		if(internalFrame == null) {
			internalFrame = new JInternalFrame("Deponent Entry Form");
			internalFrame.setResizable(true);
			internalFrame.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			internalFrame.addInternalFrameListener(new InternalFrameAdapter() {
				// Closing is handled fully here because the default close operation is
				// DO_NOTHING_ON_CLOSE.
				public void internalFrameClosing(InternalFrameEvent event) {
					getBtnEntry().setEnabled(true);
					// The open record is parked before clearing, because the pending button reads
					// txt_userid and sends update_pending for it.
					if(getPendingcounter() == 1)
						getBtnPending().doClick();
					getInternalFrame().dispose();
					// Setting the field to null makes the next getInternalFrame build a new frame.
					// clear_field still works after dispose because the text fields are cached
					// elsewhere.
					internalFrame = null;
					clear_field();
					// The pending list is stopped and dropped, and panel_6/panel_7 are set to
					// null, so the next frame builds and attaches new ones.
					pendinglist.StopList();
					pendinglist = null;
					panel_6 = null;
					panel_7 = null;
				}
			});
			internalFrame.setClosable(true);
			internalFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			internalFrame.setBounds(10, 11, 1235, 621);
			internalFrame.getContentPane().setLayout(null);			
			
			// Panels use absolute bounds inside a null layout, so adding them in this order only
			// affects which one paints on top.
			internalFrame.getContentPane().add(rightSplitPane());
			internalFrame.getContentPane().add(getPanel());
			
			internalFrame.getContentPane().add(searchCNIC_panel());			
			internalFrame.getContentPane().add(deponentDetails());
			JPanel panel_1 = new JPanel();
			panel_1.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Search Deponent via USER CODE", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
			panel_1.setBounds(381, 11, 224, 57);
			internalFrame.getContentPane().add(panel_1);
			panel_1.setLayout(null);
			
			txt_searchUSERID = new JTextField();
			txt_searchUSERID.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent evt) {
					// getKeyChar is compared with VK_ENTER; both are the newline value 10, so
					// Enter in this field clicks Search.
					if(evt.getKeyChar() == KeyEvent.VK_ENTER)
						getBtnSearchUSERID().doClick();
				}
			});
			txt_searchUSERID.setHorizontalAlignment(SwingConstants.CENTER);
			txt_searchUSERID.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_searchUSERID.setBackground(SystemColor.info);
			txt_searchUSERID.setBounds(10, 22, 86, 24);
			panel_1.add(txt_searchUSERID);
			txt_searchUSERID.setColumns(10);
			
			btnSearchUSERID = new JButton("Search");
			btnSearchUSERID.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// For roles other than IS_STAFF, a new search is refused while an editable
					// record is still open. The box text is put back to the open user's id so
					// Previous/Next keep counting from that record.
					if(!getRole().equals("IS_STAFF")) {
						if(getPendingcounter() == 0) {
							task_SearchByUserID();
						} else {
							JOptionPane.showMessageDialog(null, "Previous Pending record already in process", "WARNING", JOptionPane.WARNING_MESSAGE);
							getTxt_searchUSERID().setText(getTxt_userid().getText());
						}						
					} else {
						// IS_STAFF searches without the pending check.
						task_SearchByUserID();
					}
				}
			});
			btnSearchUSERID.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btnSearchUSERID.setBounds(101, 23, 113, 23);
			panel_1.add(btnSearchUSERID);
			
			JPanel panel_2 = new JPanel();
			panel_2.setBounds(615, 70, 234, 465);
			panel_2.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Add Affidavit", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
			internalFrame.getContentPane().add(panel_2);
			panel_2.setLayout(null);
			
			panel_2.add(getPanel_3());
			panel_2.add(getPanel_4());
			
			btnAdd_at = new JButton("", new ImageIcon(getClass().getResource("images/add-icon32.png")));
			btnAdd_at.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					try {
						// The lock is read from the database before writing. If the read throws,
						// lock_rec keeps its previous value and the check below uses that.
						loadData.getLockRec_User(getTxt_userid().getText());
						setLock_rec(loadData.getLock_rec());
					} catch (SQLException e3) {
						e3.printStackTrace();
					}
					
					if(getLock_rec() == 0)
					{
						// checkfileds_at runs first. If it fails, the generic warning below is the
						// only message. If it passes and checkfileds fails, checkfileds shows its
						// own numbered list and then the generic warning appears as well.
						if(checkfileds_at() && checkfileds()) {
							String userid = getTxt_userid().getText();
							String undersection = "";
							// An empty under-section box becomes the string "NULL", which
							// insert_affidavit writes as SQL NULL. Typing the word NULL into the
							// box has the same effect.
							if(!getTxt_undersection().getText().isEmpty())
								undersection = getTxt_undersection().getText().trim();
							else
								undersection = "NULL";
							int usid = 0;
							// The selected affidavit type's numeric id goes unquoted into the
							// INSERT.
							Long atid = ((TypeEntry)getCb_affidavittype().getSelectedItem()).getValue();
							
							try 
							{
								checkaffidavitsubmited = 0;
								if(checkaffidavitsubmited <= 0) 
								{
										// getASID loads the id for the new row into LoadData.
										// getAs_id supplies that same id to the INSERT and to the
										// ENTRY_TRACK row below.
										loadData.getASID();
										loadData.insert_record(insert_affidavit(String.valueOf(usid),String.valueOf(atid),userid,loadData.getAs_id(),undersection));
										// The list is reloaded before the fee update because
										// update_feepaid_query multiplies the fee by the number of
										// list entries. For example, a fee of 100 and a reloaded
										// list of 3 stores FEE_PAID=300 and AFFIDAVIT_QTY=3.
										load_affidavitsubmited(userid);
										loadData.insert_record(update_feepaid_query(userid));
										load_totalFeePaid(userid);
										try {
											// The audit row records the new AS_ID. A failure to
											// resolve the local address or interface only prints
											// the trace, and the affidavit row stays written.
											loadData.insert_trackrecord(insert_entrytrack(userid,getUserLogin(),getIPAddress(),getMacAddress(),"AFFIDAVIT INSERTED",String.valueOf(loadData.getAs_id())));
										} catch (UnknownHostException e) {
											e.printStackTrace();
										} catch (SocketException e) {
											e.printStackTrace();
										}								
								} else {
									JOptionPane.showMessageDialog(null, "Affidavit of same under section already exists!","WARNING",JOptionPane.WARNING_MESSAGE);
								}								
							} catch (SQLException e) {
								e.printStackTrace();
							}
						} else {
							JOptionPane.showMessageDialog(null, "All fields marked as (*) must be filled!!","WARNING",JOptionPane.WARNING_MESSAGE);
						}
					} else {
						JOptionPane.showMessageDialog(null, "Record has been locked!!","WARNING",JOptionPane.WARNING_MESSAGE);
					}
				}
			});
			btnAdd_at.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btnAdd_at.setVerticalTextPosition(SwingConstants.BOTTOM);
			btnAdd_at.setHorizontalTextPosition(SwingConstants.CENTER);
			// Add and delete buttons sit side by side below the under-section and affidavit-type
			// selectors.
			btnAdd_at.setBounds(55, 128, 34, 34);
			panel_2.add(btnAdd_at);
			
			panel_2.add(getBtnDel_at());
			
			JPanel panel_5 = new JPanel();
			panel_5.setBounds(10, 169, 214, 220);
			panel_2.add(panel_5);
			panel_5.setLayout(new BorderLayout(0, 0));
			
			JScrollPane scrollPane_1 = new JScrollPane();
			scrollPane_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			panel_5.add(scrollPane_1, BorderLayout.CENTER);
			
			// list_1 shows the affidavits submitted for the loaded user. load_affidavitsubmited
			// fills it, and its size drives both fee totals and the report's "total" parameter.
			list_1 = new JList();
			scrollPane_1.setViewportView(list_1);
			
			
			// Display-only field. The Deponent Entry button writes the per-affidavit fee here, and
			// update_feepaid_query parses it with Integer.valueOf, so empty or non-numeric text
			// throws NumberFormatException there.
			txt_actual_fee = new JTextField(10);
			txt_actual_fee.setEnabled(false);
			txt_actual_fee.setEditable(false);
			txt_actual_fee.setHorizontalAlignment(SwingConstants.CENTER);
			txt_actual_fee.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_actual_fee.setDisabledTextColor(Color.BLACK);
			txt_actual_fee.setBackground(SystemColor.info);
			txt_actual_fee.setBounds(107, 400, 84, 24);
			panel_2.add(txt_actual_fee);
			
			JLabel lblPriceaffidavit = new JLabel("<html>Price/Affidavit:<p>(in Rupees)");
			lblPriceaffidavit.setVerticalAlignment(SwingConstants.TOP);
			lblPriceaffidavit.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblPriceaffidavit.setBounds(10, 400, 93, 34);
			panel_2.add(lblPriceaffidavit);
			
			JLabel lblTotalFee = new JLabel("<html>Total Fee:<p>(in Rupees)");
			lblTotalFee.setVerticalAlignment(SwingConstants.TOP);
			lblTotalFee.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblTotalFee.setBounds(10, 432, 93, 35);
			panel_2.add(lblTotalFee);
			
			// Shows FEE_PAID as stored, refreshed by load_totalFeePaid after each add or remove.
			txt_total_fee = new JTextField(10);
			txt_total_fee.setHorizontalAlignment(SwingConstants.CENTER);
			txt_total_fee.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_total_fee.setEnabled(false);
			txt_total_fee.setEditable(false);
			txt_total_fee.setDisabledTextColor(Color.BLACK);
			txt_total_fee.setBackground(SystemColor.info);
			txt_total_fee.setBounds(107, 432, 84, 24);
			panel_2.add(txt_total_fee);
			
			// Combo contents come from the database through loadData. Salutation is filled before
			// relation because selecting a relation sets a salutation index through the relation
			// listener.
			load_caseCategory();
			load_identityType();
			load_salutation();
			load_gender();
			load_partyType();
			load_affidavitType();
			// Both panels add themselves to internalFrame, so they must be built here, after the
			// field is assigned.
			getPanel_6();
			getPanel_7();
						
			JPanel panel_8 = new JPanel();
			panel_8.setBounds(615, 11, 234, 57);
			panel_8.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "NAVIGATION", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
			internalFrame.getContentPane().add(panel_8);
			panel_8.setLayout(null);
			
			panel_8.add(getBtnPrevious());			
			panel_8.add(getBtnNext());			
			
			JPanel panel_9 = new JPanel();
			panel_9.setBounds(615, 540, 604, 36);
			internalFrame.getContentPane().add(panel_9);
			// Twelve columns hold six label/value pairs, one pair per task: CNIC, photo,
			// biometric, verisys, entry and cash.
			panel_9.setLayout(new GridLayout(0, 12, 0, 0));
			panel_9.add(getLblcnic());
			panel_9.add(getLbl_atcnic());
			panel_9.add(getLblphoto());
			panel_9.add(getLbl_atphoto());
			panel_9.add(getLblbiomatric());
			panel_9.add(getLbl_atbiomatric());
			panel_9.add(getLblverisys());
			panel_9.add(getLbl_atverisys());
			panel_9.add(getLblentry());
			panel_9.add(getLbl_atentry());
			panel_9.add(getLblcash());
			panel_9.add(getLbl_atcash());
			
			// A newly built form starts with no open record.
			setPendingcounter(0);
			internalFrame.setVisible(true);		
		}
		
		return internalFrame;
	}
	/**
	 * Third CNIC part, limited to one character by CharLimiter. Enter here clicks Search.
	 */
	public JTextField getTxt_cnic3() {
		if(txt_cnic3 == null) 
		{
			txt_cnic3 = new JTextField(1);
			txt_cnic3.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if(e.getKeyChar() == KeyEvent.VK_ENTER)
						getBtnSearch().doClick();
				}
			});
			txt_cnic3.setHorizontalAlignment(SwingConstants.CENTER);
			txt_cnic3.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_cnic3.setBackground(SystemColor.info);
			txt_cnic3.setBounds(179, 22, 24, 24);
			txt_cnic3.setDocument(new CharLimiter(1));
		}
		return txt_cnic3;
	}
	public JTextField getTxt_cnic2() {
		if(txt_cnic2 == null) 
		{
			txt_cnic2 = new JTextField(7);
			txt_cnic2.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if(e.getKeyChar() == KeyEvent.VK_ENTER)
						getBtnSearch().doClick();
				}
				public void keyReleased(KeyEvent e) {
					// Focus jumps to the last part when the seventh character is typed. The
					// backspace test keeps focus in place while the user deletes back from a full
					// field.
					if((getTxt_cnic2().getText().length() == 7) && (e.getKeyCode() != KeyEvent.VK_BACK_SPACE)) {
						getTxt_cnic3().requestFocusInWindow();
					}
				}
				 
			});
			txt_cnic2.setHorizontalAlignment(SwingConstants.CENTER);
			txt_cnic2.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_cnic2.setBackground(SystemColor.info);
			txt_cnic2.setBounds(87, 22, 68, 24);
			txt_cnic2.setDocument(new CharLimiter(7));
		}
		return txt_cnic2;
	}
	public JTextField getTxt_cnic1() {
		if(txt_cnic1 == null)
		{
			txt_cnic1 = new JTextField(5);
			txt_cnic1.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if(e.getKeyChar() == KeyEvent.VK_ENTER)
						getBtnSearch().doClick();
				}
				public void keyReleased(KeyEvent e) {
					// The same auto-advance as the middle part, triggered at five characters.
					if((getTxt_cnic1().getText().length() == 5) && (e.getKeyCode() != KeyEvent.VK_BACK_SPACE)) {
						getTxt_cnic2().requestFocusInWindow();
					}
				}
				
			});
			txt_cnic1.setBackground(SystemColor.info);
			txt_cnic1.setHorizontalAlignment(SwingConstants.CENTER);
			txt_cnic1.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_cnic1.setBounds(10, 22, 51, 24);
			txt_cnic1.setDocument(new CharLimiter(5));			
		}
		return txt_cnic1;
	}
	/**
	 * Built on first call and placed in the CNIC panel. The role and pending rules match the
	 * user-code search.
	 */
	public JButton getBtnSearch() {
		if(btnSearch == null)
		{
			btnSearch = new JButton("Search");
			btnSearch.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btnSearch.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					if(!getRole().equals("IS_STAFF")) {
						if(getPendingcounter() == 0) {
							task_SearchByCNIC();
						} else {
							JOptionPane.showMessageDialog(null, "Previous Pending record already in process", "WARNING", JOptionPane.WARNING_MESSAGE);
						}						
					} else {
						task_SearchByCNIC();
					}					
				}
			});
			btnSearch.setBounds(213, 23, 113, 23);
		}
		return btnSearch;
	}
	public JDesktopPane getDesktopPane() {
		if(desktopPane == null)
		{
			// The role and judicial-side labels are placed directly on the desktop, behind any
			// internal frames.
			desktopPane = new JDesktopPane();
			desktopPane.setBackground(SystemColor.activeCaption);
			
			lbl_role = new JLabel("");
			lbl_role.setForeground(Color.WHITE);
			lbl_role.setFont(new Font("Tahoma", Font.BOLD, 16));
			lbl_role.setBounds(10, 11, 348, 44);
			desktopPane.add(lbl_role);
			
			desktopPane.add(getLbl_judicialside());
			
		}
		return desktopPane;
	}
	public JButton getBtnEntry() {
		return btnEntry;
	}
	// Document that accepts at most limit characters and beeps on overflow
	class CharLimiter extends PlainDocument {
		int limit  = 0;
		CharLimiter(int limit) { this.limit = limit; }
		@Override public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			if(str == null) return;
			// The whole insertion is rejected, not cut short. With a limit of 5 and 4 characters
			// present, pasting "12" gives 6 > 5, so the toolkit beeps and nothing is inserted.
			if (getLength()+str.length() <= limit) {
			    super.insertString(offs, str, a);
			} else {
				Toolkit.getDefaultToolkit().beep();
			}
		}
	}
	/**
	 * Case category combo with autocomplete. Items are TypeEntry objects whose numeric value 0
	 * marks the unselected entry in checkfileds and the SQL builders.
	 */
	public JComboBox getCb_casecategory() {
		if(cb_casecategory == null) 
		{
			cb_casecategory = new JComboBox();
			cb_casecategory.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			cb_casecategory.setOpaque(false);
			cb_casecategory.setBackground(SystemColor.info);
			
			cb_casecategory.setBounds(104, 297, 282, 24);
			AutoCompleteDecorator.decorate(cb_casecategory);
		}
		
		return cb_casecategory;
	}	
	public JComboBox getCb_identitytype() {
		if(cb_identitytype == null)
		{
			cb_identitytype = new JComboBox();
			cb_identitytype.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			cb_identitytype.setOpaque(false);
			cb_identitytype.setBackground(SystemColor.info);
			
			cb_identitytype.setBounds(102, 385, 282, 24);
			AutoCompleteDecorator.decorate(cb_identitytype);
		}
		
		return cb_identitytype;
	}
	
	/**
	 * Each load_* method asks LoadData to fill a combo. An SQLException only prints the trace and
	 * leaves the combo as it was.
	 */
	public void load_caseCategory() {
		try {
			loadData.setCB_Casecategory(getCb_casecategory());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
		
	public void load_identityType() {
		try 
		{
			loadData.setCB_IdentityType(getCb_identitytype());
		} catch (SQLException e) 
		{
			e.printStackTrace();
		}
	}
	public void load_affidavitType() {
		try 
		{
			loadData.setCB_AffidavitType(getCb_affidavittype());
		} catch (SQLException e) 
		{
			e.printStackTrace();
		}
	}
	public void load_partyType() {
		try 
		{
			// Both party-type combos are filled from the same source, so their indexes line up.
			loadData.setCB_PartyType(getCb_party1());
			loadData.setCB_PartyType(getCb_party2());
		} catch (SQLException e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Fixed salutation list. Existing items are removed first so repeated calls do not add
	 * duplicates, and "Select" at index 0 counts as not chosen.
	 */
	public void load_salutation() {
		if(getCb_salutation().getItemCount() > 0)
			getCb_salutation().removeAllItems();
		getCb_salutation().addItem(new TypeEntry("Select", "Select"));
		getCb_salutation().addItem(new TypeEntry("Mr.", "Mr."));
		getCb_salutation().addItem(new TypeEntry("Ms.", "Ms."));
	}
	/**
	 * Relation list. The relation listener maps index 0 to salutation "Select", index 1 (Son) to
	 * "Mr.", and every later index to "Ms.".
	 */
	public void load_gender() {
		if(getCb_relation().getItemCount() > 0)
			getCb_relation().removeAllItems();
		getCb_relation().addItem(new TypeEntry("Select", "Select"));
		getCb_relation().addItem(new TypeEntry("Son", "Son"));
		getCb_relation().addItem(new TypeEntry("Daughter", "Daughter"));
		getCb_relation().addItem(new TypeEntry("Wife", "Wife"));
		getCb_relation().addItem(new TypeEntry("Widow", "Widow"));
		
	}
	/**
	 * Shared empty vector handed to setListData to empty both lists.
	 */
	Vector<TypeEntry> list_empty = new Vector<TypeEntry>();
	/**
	 * Resets every input to its default. It needs deponentDetails and rightSplitPane to have run,
	 * because several getters here return fields only those methods create. The identity-type
	 * combo must hold at least two items for index 1.
	 */
	public void clear_field() {
		getTxt_ssno().setText("");
		getTxt_party1().setText("");
		getTxt_userid().setText("");
		getTxt_dob().setText("");
		getTxt_name_eng().setText("");
		getTxt_name_native().setText("");
		getTxt_father_eng().setText("");
		getTxt_father_native().setText("");
		getTxt_caseno().setText("");
		getTxt_caseyear().setText("");
		getTxt_mobile().setText("");
		getTxt_resident().setText("");
		getTxt_resident_native().setText("");
		getTxt_tagid().setText("");
		getTxt_party2().setText("");
		getTxt_party1().setText("");
		getTxt_cnic1().setText("");
		getTxt_cnic2().setText("");
		getTxt_cnic3().setText("");
		getCb_casecategory().setSelectedIndex(0);
		// Identity type defaults to index 1, not 0, the same default load_userDetails uses when
		// the stored value is "0".
		getCb_identitytype().setSelectedIndex(1);
		getCb_salutation().setSelectedIndex(0);
		getCb_relation().setSelectedIndex(0);
		getCb_party1().setSelectedIndex(0);
		getCb_party2().setSelectedIndex(0);
		getCb_affidavittype().setSelectedIndex(0);
		getTxt_total_fee().setText("");
		getTxt_searchUSERID().setText("");
		getList().setListData(list_empty);
		getList_1().setListData(list_empty);
		lblFingerImg.setIcon(null);
		lblUserImage.setIcon(null);
		// Resets the shared buffer that unicode_string fills.
		sb = new StringBuilder("");
		try {
			// Entry date goes back to the database system date.
			getCb_datepicker().setDate(new SimpleDateFormat("dd-MM-yyyy").parse(loadData.getSysDate()));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		getLblRec().setText("");
		getCb_bench().setSelectedIndex(0);
		getTxt_casecode().setText("");
		getCb_insupportof().setSelectedIndex(0);
	}
	/**
	 * Filled only by load_userDetails and emptied by clear_field. An empty string here is the "no
	 * record loaded" test used by Save, Add, Generate and the pending button.
	 */
	public JTextField getTxt_userid() {
		if(txt_userid == null)
		{
			txt_userid = new JTextField(10);
			txt_userid.setHorizontalAlignment(SwingConstants.CENTER);
			txt_userid.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_userid.setEnabled(false);
			txt_userid.setEditable(false);
			txt_userid.setDisabledTextColor(Color.BLACK);
			txt_userid.setBackground(SystemColor.info);
			txt_userid.setBounds(92, 18, 84, 24);	
			
		}
		return txt_userid;
	}
	public JTextField getTxt_dob() {
		if(txt_dob == null)
		{
			txt_dob = new JTextField(10);
			txt_dob.setHorizontalAlignment(SwingConstants.CENTER);
			txt_dob.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_dob.setEnabled(false);
			txt_dob.setEditable(false);
			txt_dob.setDisabledTextColor(Color.BLACK);
			txt_dob.setBackground(SystemColor.info);
			txt_dob.setBounds(266, 16, 108, 24);
		}
		return txt_dob;
	}
	public JTextField getTxt_name_eng() {
		if(txt_name_eng == null) 
		{
			txt_name_eng = new JTextField(200);
			txt_name_eng.setHorizontalAlignment(SwingConstants.LEFT);
			txt_name_eng.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_name_eng.setBackground(SystemColor.info);
			txt_name_eng.setBounds(105, 83, 226, 24);
		}				
		return txt_name_eng;
	}
	/**
	 * Right-aligned, read-only field for the native-script name. unicode_string fills it and sets
	 * a larger font.
	 */
	public JTextField getTxt_name_native() {
		if(txt_name_native == null)
		{
			txt_name_native = new JTextField(10);
			txt_name_native.setEnabled(false);
			txt_name_native.setDisabledTextColor(Color.BLACK);
			txt_name_native.setEditable(false);
			txt_name_native.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_name_native.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_name_native.setBackground(SystemColor.info);
			txt_name_native.setBounds(333, 83, 215, 26);
		}				
		return txt_name_native;
	}
	/**
	 * getTagIDField builds the same field with other bounds, and whichever getter runs first
	 * decides its placement. Inside getInternalFrame, deponentDetails calls getTagIDField first.
	 */
	public JTextField getTxt_tagid() {
		if(txt_tagid == null)
		{
			txt_tagid = new JTextField(10);
			txt_tagid.setEditable(false);
			txt_tagid.setEnabled(false);
			txt_tagid.setHorizontalAlignment(SwingConstants.CENTER);
			txt_tagid.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_tagid.setDisabledTextColor(Color.BLACK);
			txt_tagid.setBackground(SystemColor.info);				
			txt_tagid.setBounds(91, 125, 84, 24);
		}
		return txt_tagid;
	}
	public JTextField getTxt_party2() {
		if(txt_party2 == null) 
		{
			txt_party2 = new JTextField(200);
			txt_party2.setHorizontalAlignment(SwingConstants.LEFT);
			txt_party2.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_party2.setBackground(SystemColor.info);				
			txt_party2.setBounds(102, 440, 282, 24);
		}
		return txt_party2;
	}
	public JTextField getTxt_party1() {
		if(txt_party1 == null) 
		{
			txt_party1 = new JTextField(200);
			txt_party1.setHorizontalAlignment(SwingConstants.LEFT);
			txt_party1.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_party1.setBackground(SystemColor.info);				
			txt_party1.setBounds(102, 414, 282, 24);
		}
		return txt_party1;
	}
    
	/**
	 * Fills the form from one user's positional list, where "0" means absent. Entries 15, 17 to
	 * 21, 25 and 26 go through Integer.valueOf and must be numeric. The list needs at least 33
	 * entries. Each task label gets a database lookup, and the lock flag in entry 26 decides
	 * editability.
	 */
	public void load_userDetails(ArrayList<String> userDetails, Reader nameReader, Reader fatherReader, Reader residentReader, byte[] finger, byte[] userimg) throws IOException {
		// Native-script text is read first, from the three Readers.
		unicode_string(fatherReader,"father");
		unicode_string(residentReader,"resident");
		unicode_string(nameReader,"name");
		// Both images are scaled to 144 by 144 and put on their labels.
		getLblFingerImg(finger);
		getLblUserImage(userimg);
		
		getTxt_userid().setText(userDetails.get(0));
		// The affidavit list is reloaded for this user before anything else depends on its size.
		load_affidavitsubmited(userDetails.get(0));
		// Date of birth is stored as eight characters and shown through setDOB as dd-MM-yyyy.
		if(!userDetails.get(1).equals("0"))
			getTxt_dob().setText(setDOB(userDetails.get(1)));
		else
			getTxt_dob().setText("");
		
		if(!userDetails.get(2).equals("0"))
			getTxt_name_eng().setText(userDetails.get(2));
		else
			getTxt_name_eng().setText("");
			
		// A stored tag ID is shown as is. "0" triggers getTagID, which builds one from today's
		// database date.
		if(!userDetails.get(3).equals("0"))
			getTxt_tagid().setText(userDetails.get(3));
		else
		{
			
			try {
				getTxt_tagid().setText(getTagID(userDetails.get(0)));
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
			
		if(!userDetails.get(4).equals("0"))
		{
			// A stored entry date in dd-MM-yyyy is parsed onto the picker. A bad string prints the
			// trace and keeps the previous date.
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			Date dt;
			try {
				dt = sdf.parse(userDetails.get(4));
				getCb_datepicker().setDate(dt);
			} catch (ParseException e) {
				e.printStackTrace();
			}					
		} else 
		{
			try {
				getCb_datepicker().setDate(new SimpleDateFormat("dd-MM-yyyy").parse(loadData.getSysDate()));
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		if(!userDetails.get(5).equals("0"))
		{
			// Matching compares the stored string with each entry's value in text form. The loop
			// does not stop early, so a later equal entry wins, and with no match the selection
			// stays where it was.
			for(int i = 0; i < getCb_casecategory().getItemCount(); i++)
			{
				TypeEntry obj = (TypeEntry) getCb_casecategory().getItemAt(i);
				if(userDetails.get(5).compareTo(obj.getValue().toString()) == 0)
					getCb_casecategory().setSelectedIndex(i);
			}
		} else {
			getCb_casecategory().setSelectedIndex(0);
		}
		
		if(!userDetails.get(6).equals("0"))
		{
			for(int i = 0; i < getCb_identitytype().getItemCount(); i++)
			{
				TypeEntry obj = (TypeEntry) getCb_identitytype().getItemAt(i);
				// Identity type is compared numerically, so a stored "5" matches the entry whose
				// Long value is 5.
				if(Long.valueOf(userDetails.get(6)).equals(obj.getValue()))
					getCb_identitytype().setSelectedIndex(i);
			}
		} else {
			getCb_identitytype().setSelectedIndex(1);
		}
		
		if(!userDetails.get(7).equals("0"))
			getTxt_party1().setText(userDetails.get(7));
		else
			getTxt_party1().setText("");
		
		if(!userDetails.get(8).equals("0"))
			getTxt_party2().setText(userDetails.get(8));
		else
			getTxt_party2().setText("");
		
		if(!userDetails.get(9).equals("0"))
			getTxt_father_eng().setText(userDetails.get(9));
		else
			getTxt_father_eng().setText("");
		
		if(!userDetails.get(10).equals("0"))			
			getTxt_resident().setText(userDetails.get(10));
		else
			getTxt_resident().setText("");
		
		if(!userDetails.get(11).equals("0"))
		{
			// Salutation and relation are matched on their string value, for example "Mr." or
			// "Son".
			for(int i = 0; i < getCb_salutation().getItemCount(); i++) {
				TypeEntry obj = (TypeEntry) getCb_salutation().getItemAt(i);
				if(obj.getValue_str().equals(userDetails.get(11)))
					getCb_salutation().setSelectedIndex(i);
			}
		} else {
			getCb_salutation().setSelectedIndex(0);
		}
		
		if(!userDetails.get(12).equals("0"))
		{
			for(int i = 0; i < getCb_relation().getItemCount(); i++)
			{
				TypeEntry obj = (TypeEntry) getCb_relation().getItemAt(i);
				if(obj.getValue_str().equals(userDetails.get(12)))
					getCb_relation().setSelectedIndex(i);
			}
		} else 
			getCb_relation().setSelectedIndex(0);
		
		if(!userDetails.get(13).equals("0"))
		{					
			for(int i = 0; i < getCb_party1().getItemCount(); i++)
			{
				TypeEntry obj = (TypeEntry) getCb_party1().getItemAt(i);
				if(userDetails.get(13).compareTo(obj.getValue().toString()) == 0)
					getCb_party1().setSelectedIndex(i);
			}
		} else {
			getCb_party1().setSelectedIndex(0);
		}
		
		if(!userDetails.get(14).equals("0"))
		{
			for(int i = 0; i < getCb_party2().getItemCount(); i++)
			{
				TypeEntry obj = (TypeEntry) getCb_party2().getItemAt(i);
				if(userDetails.get(14).compareTo(obj.getValue().toString()) == 0)
					getCb_party2().setSelectedIndex(i);
			}
		} else {
			getCb_party2().setSelectedIndex(0);
		}
		
		// Only 0 and 1 change the checkbox; any other number leaves its state as it was.
		if(Integer.valueOf(userDetails.get(15)) == 0)
		{
			getChckbxVerisysViaNadra().setSelected(false);
			
		} else if(Integer.valueOf(userDetails.get(15)) == 1)
		{
			getChckbxVerisysViaNadra().setSelected(true);			
		}
		
		if(!userDetails.get(16).equals("0"))
		{
			String cnic = userDetails.get(16);
			// Expects the dashed form of 15 characters. For "12345-6789012-3", substrings 0-5,
			// 6-13 and 14-15 give "12345", "6789012" and "3". Shorter strings empty all three
			// boxes.
			if(cnic.length() < 15){				
				getTxt_cnic1().setText("");
				getTxt_cnic2().setText("");
				getTxt_cnic3().setText("");
			}else 
			{
				String firstphase = cnic.substring(0, 5);
				String secondphase = cnic.substring(6, 13);
				String thirdphase = cnic.substring(14, 15);
				
				getTxt_cnic1().setText(firstphase);
				getTxt_cnic2().setText(secondphase);
				getTxt_cnic3().setText(thirdphase);
			}
			
		} else {
			
			getTxt_cnic1().setText("");
			getTxt_cnic2().setText("");
			getTxt_cnic3().setText("");
		}
		
		// 0 means the task is not yet done, so the current holder of the task is looked up by
		// name; any other value is a task id looked up in history. With index 2 "X" and index 1
		// "Y", the label reads "<html>X<p>(Y)" and the tooltip holds index 0.
		if(Integer.valueOf(userDetails.get(17)) == 0) {
			get_whoat_task("CNIC");
			getLbl_atcnic().setText(new StringBuilder("<html>").append(whoisattask.get(2)).append("<p>(").append(whoisattask.get(1)).append(")").toString());
			getLbl_atcnic().setToolTipText(whoisattask.get(0));
		} else if(Integer.valueOf(userDetails.get(17)) != 0) 
		{
			get_whowasat_task(Integer.valueOf(userDetails.get(17)));
			getLbl_atcnic().setText(new StringBuilder("<html>").append(whowasattask.get(2)).append("<p>(").append(whowasattask.get(1)).append(")").toString());
			getLbl_atcnic().setToolTipText(whowasattask.get(0));
		}
		
		if(Integer.valueOf(userDetails.get(18)) == 0) {
			get_whoat_task("PHOTO");
			getLbl_atphoto().setText(new StringBuilder("<html>").append(whoisattask.get(2)).append("<p>(").append(whoisattask.get(1)).append(")").toString());
			getLbl_atphoto().setToolTipText(whoisattask.get(0));
		} else if(Integer.valueOf(userDetails.get(18)) != 0) 
		{
			get_whowasat_task(Integer.valueOf(userDetails.get(18)));
			getLbl_atphoto().setText(new StringBuilder("<html>").append(whowasattask.get(2)).append("<p>(").append(whowasattask.get(1)).append(")").toString());
			getLbl_atphoto().setToolTipText(whowasattask.get(0));				
		}
		
		if(Integer.valueOf(userDetails.get(19)) == 0) {
			get_whoat_task("BIOMATRIC");
			getLbl_atbiomatric().setText(new StringBuilder("<html>").append(whoisattask.get(2)).append("<p>(").append(whoisattask.get(1)).append(")").toString());
			getLbl_atbiomatric().setToolTipText(whoisattask.get(0));
		} else if(Integer.valueOf(userDetails.get(19)) != 0) 
		{
			get_whowasat_task(Integer.valueOf(userDetails.get(19)));
			getLbl_atbiomatric().setText(new StringBuilder("<html>").append(whowasattask.get(2)).append("<p>(").append(whowasattask.get(1)).append(")").toString());
			getLbl_atbiomatric().setToolTipText(whowasattask.get(0));
		}
		
		if(Integer.valueOf(userDetails.get(20)) == 0) {
			get_whoat_task("VERISYS");
			getLbl_atverisys().setText(new StringBuilder("<html>").append(whoisattask.get(2)).append("<p>(").append(whoisattask.get(1)).append(")").toString());
			getLbl_atverisys().setToolTipText(whoisattask.get(0));
		} else if(Integer.valueOf(userDetails.get(20)) != 0) 
		{
			get_whowasat_task(Integer.valueOf(userDetails.get(20)));
			getLbl_atverisys().setText(new StringBuilder("<html>").append(whowasattask.get(2)).append("<p>(").append(whowasattask.get(1)).append(")").toString());
			getLbl_atverisys().setToolTipText(whowasattask.get(0));
		}
		
		if(Integer.valueOf(userDetails.get(21)) == 0) {
			get_whoat_task("ENTRY");
			getLbl_atentry().setText(new StringBuilder("<html>").append(whoisattask.get(2)).append("<p>(").append(whoisattask.get(1)).append(")").toString());
			getLbl_atentry().setToolTipText(whoisattask.get(0));
		} else if(Integer.valueOf(userDetails.get(21)) != 0) 
		{
			get_whowasat_task(Integer.valueOf(userDetails.get(21)));
			getLbl_atentry().setText(new StringBuilder("<html>").append(whowasattask.get(2)).append("<p>(").append(whowasattask.get(1)).append(")").toString());
			getLbl_atentry().setToolTipText(whowasattask.get(0));
		}
		if(!userDetails.get(22).equals("0"))
			getTxt_caseno().setText(userDetails.get(22));
		else
			getTxt_caseno().setText("");
		
		if(!userDetails.get(23).equals("0"))
			getTxt_caseyear().setText(userDetails.get(23));
		else
			getTxt_caseyear().setText("");
		
		// Total fee is shown exactly as stored, with no "0" check.
		getTxt_total_fee().setText(userDetails.get(24));
		
		if(Integer.valueOf(userDetails.get(25)) == 0) {
			get_whoat_task("CASH");
			getLbl_atcash().setText(new StringBuilder("<html>").append(whoisattask.get(2)).append("<p>(").append(whoisattask.get(1)).append(")").toString());
			getLbl_atcash().setToolTipText(whoisattask.get(0));
		} else if(Integer.valueOf(userDetails.get(25)) != 0) 
		{
			get_whowasat_task(Integer.valueOf(userDetails.get(25)));
			getLbl_atcash().setText(new StringBuilder("<html>").append(whowasattask.get(2)).append("<p>(").append(whowasattask.get(1)).append(")").toString());
			getLbl_atcash().setToolTipText(whowasattask.get(0));
		}
		
		// The label text is set before setEnabled_Fields because that method reads it to decide
		// the pending button. EDITABLE also marks the record as open through pendingcounter=1.
		if(Integer.valueOf(userDetails.get(26)) == 0) {
			getLblRec().setText("EDITABLE");
			getLblRec().setForeground(Color.red);
			setEnabled_Fields(true);
			setPendingcounter(1);
		} else 
		{
			getLblRec().setText("LOCKED");
			getLblRec().setForeground(new Color(0, 128, 128));
			setEnabled_Fields(false);
			setPendingcounter(0);
		}
		
		if(!userDetails.get(27).equals("0"))
			getTxt_ssno().setText(userDetails.get(27));
		else
			getTxt_ssno().setText("");
		
		if(!userDetails.get(28).equals("0"))
			getTxt_passportno().setText(userDetails.get(28));
		else
			getTxt_passportno().setText("");
		
		if(!userDetails.get(29).equals("0"))
			getTxt_mobile().setText(userDetails.get(29));
		else
			getTxt_mobile().setText("");
		
		if(!userDetails.get(30).equals("0")) {
			
			// Bench is matched by string value ("S" or "D"), and "0" falls back to the
			// placeholder.
			for(int i = 0; i < getCb_bench().getItemCount(); i++) {
				TypeEntry obj = (TypeEntry) getCb_bench().getItemAt(i);
				if(userDetails.get(30).compareTo(obj.getValue_str()) == 0)
					getCb_bench().setSelectedIndex(i);				
			}
		} else {
			getCb_bench().setSelectedIndex(0);
		}
		
		if(!userDetails.get(31).equals("0"))
			getTxt_casecode().setText(userDetails.get(31));
		else
			getTxt_casecode().setText("");
		
		if(!userDetails.get(32).equals("0")) {
			
			for(int i = 0; i < getCb_insupportof().getItemCount(); i++) {
				TypeEntry obj = (TypeEntry) getCb_insupportof().getItemAt(i);
				if(userDetails.get(32).compareTo(obj.getValue().toString()) == 0)
					getCb_insupportof().setSelectedIndex(i);				
			}
		} else {
			getCb_insupportof().setSelectedIndex(0);
		}
	}
	/**
	 * Second builder for the tag ID field (see getTxt_tagid); the field is created by whichever
	 * getter runs first.
	 */
	public JTextField getTagIDField() {
		if(txt_tagid == null)
		{
			txt_tagid = new JTextField(10);
			txt_tagid.setEditable(false);
			txt_tagid.setEnabled(false);
			txt_tagid.setHorizontalAlignment(SwingConstants.CENTER);
			txt_tagid.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_tagid.setDisabledTextColor(Color.BLACK);
			txt_tagid.setBackground(SystemColor.info);				
			txt_tagid.setBounds(435, 16, 108, 24);			
		}
		return txt_tagid;
	}
	// Tag ID is the system date (ddMMyy) followed by the user id padded to three digits
	public String getTagID(String userid) throws  ParseException, SQLException {			
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
		int len_str = userid.length();
		
		// Ids shorter than three characters are left-padded with zeros: "7" becomes "007", "42"
		// becomes "042", and longer ids are kept as they are.
		if(len_str == 2)
			userid = "0".concat(userid);
		else if(len_str < 2)
			userid = "00".concat(userid);
		
        // The six ddMMyy digits of the database date come first, so user id "42" yields those six
        // digits followed by "042".
        return sdf.format(new SimpleDateFormat("dd-MM-yyyy").parse(loadData.getSysDate())).concat(userid);
		
	}
	StringBuilder sb = null;	
	/**
	 * Reads the Reader one char at a time until -1, shows the text in the field named by txtname,
	 * then closes the Reader. "name" and "father" get a 20-point font. Any other txtname goes to
	 * the address area with 16 points. A null Reader empties the matching field.
	 */
	public void unicode_string(Reader rstr,String txtname) throws IOException {
		int data = 0;
		if(rstr != null) {
			
			sb =  new StringBuilder();			
			data = rstr.read();
			
			while(data != -1){
			sb.append((char) data);
			data =  rstr.read();
			}
			Font font = new Font("Nafees Nastaleeq", Font.PLAIN, 20);
			Font font2 = new Font("Nafees Nastaleeq", Font.PLAIN, 16);
			if(txtname.equals("name")) 
			{
				getTxt_name_native().setFont(font);
				getTxt_name_native().setText(sb.toString());
				// StringBuilder.reverse works in place, so both sb and sb_name_native hold the
				// reversed name after this line. The field text was set from the forward string
				// just before.
				sb_name_native = sb.reverse();
			} else if(txtname.equals("father")) 
			{
				getTxt_father_native().setFont(font);
				getTxt_father_native().setText(sb.toString());
			}
			else
			{
				getTxt_resident_native().setFont(font2);
				getTxt_resident_native().setText(sb.toString());
			}
			rstr.close();
		}else {
			if(txtname.equals("name")) 
			{
				getTxt_name_native().setText("");
			} else if(txtname.equals("father")) 
			{
				getTxt_father_native().setText("");
			}
			else
			{
				getTxt_resident_native().setText("");
			}
		}
	}
	// Turns a ddMMyyyy string into dd-MM-yyyy
	public String setDOB(String dob)
	{
		int len_str = dob.length();
		String dob2 = null;
		// Builds dd-MM-yyyy from an eight-character ddMMyyyy string, for example "12345678"
		// becomes "12-34-5678". Only positions 0, 2 and 3 add text. An input of four characters or
		// fewer never enters the loop and returns null, and five to seven characters stop before
		// the year is added.
		for(int i = 0; i < len_str - 4; i++)
		{
			if(i ==0)
			{
				dob2 = dob.substring(i, 2);
				dob2 = dob2+"-";
			}else if(i ==2) {
				dob2 = dob2+dob.substring(i, 4);
				dob2 = dob2+"-";
			} else if(i ==3) {
				dob2 = dob2+dob.substring(4, 8);
				
			}
		}
		return dob2;
	}
	/**
	 * Finger-print label, built once and placed in the right-hand panel.
	 */
	public JLabel getLblFingerImgField() {
		if(lblFingerImg == null)
		{
			lblFingerImg = new JLabel("");
			lblFingerImg.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Finger Print", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), null));			
			lblFingerImg.setBounds(10, 29, 144, 144);
		}
		return lblFingerImg;
	}
	public void getLblFingerImg(byte[] imageData) {
		
		// The icon is built from the raw bytes and scaled to the 144-pixel label. biomatrix is
		// shared with getLblUserImage, so after a full load it holds the user image.
		biomatrix = new ImageIcon(imageData);		
		Image imgscaled = biomatrix.getImage().getScaledInstance(144, 144, Image.SCALE_FAST);
		biomatrix.setImage(imgscaled);
		getLblFingerImgField().setIcon(biomatrix);		
	}
	public JLabel getLblUserImageField() {
		if(lblUserImage == null)
		{
			lblUserImage = new JLabel("");
			lblUserImage.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Deponent", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), Color.BLACK));			
			lblUserImage.setBounds(10, 184, 144, 144);
		}
		return lblUserImage;
	}
	public void getLblUserImage(byte[] imageData) {
		
		biomatrix = new ImageIcon(imageData);
		Image imgscaled = biomatrix.getImage().getScaledInstance(144, 144, Image.SCALE_FAST);
		biomatrix.setImage(imgscaled);
		getLblUserImageField().setIcon(biomatrix);			
	}
	/**
	 * Builds the Generate Affidavite button. Its handler needs a loaded user with at least one
	 * affidavit. It fills the report parameters from the form and opens the report in a
	 * ReportViewer internal frame.
	 */
	public JButton getBtnAffidavite() {
		if(btnAffidavite == null)
		{
			btnAffidavite = new JButton("<html>Generate <p>Affidavite");
			btnAffidavite.setActionCommand("GenerateAffidavite");
			btnAffidavite.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					ListModel lm = getList_1().getModel();					
					if(!getTxt_userid().getText().equals(""))
					{
						if(lm.getSize() > 0)
						{
							int p_userid = Integer.parseInt(getTxt_userid().getText());
							// The .jasper resource URL loses its file name, leaving the folder URL
							// that the report uses as SUBREPORT_DIR.
							String path = this.getClass().getResource("reports/deponent_affidavite.jasper").toString();
							int endorsement = 1;
							// PENDORSEMENT is 0 when the endorsement box is ticked and 1 when it
							// is not.
							if(getCh_endorsement().isSelected())
								endorsement = 0;
							else
								endorsement = 1;
							path = path.replaceAll("deponent_affidavite.jasper", "");
							// "total" is the number of attached affidavits, taken from list_1.
							String total_affidavit = String.valueOf(getList_1().getModel().getSize());
							HashMap parameters = new HashMap();
							parameters.put("PUSERID", p_userid);
							parameters.put("SUBREPORT_DIR", path);
							parameters.put("PNAME", "");
							parameters.put("PENDORSEMENT", endorsement);
							parameters.put("total", total_affidavit);
							
							// Tags are stripped from the task labels, so "<html>X<p>(Y)" is passed
							// as "X(Y)".
							parameters.put("ATCNIC", getLbl_atcnic().getText().replace("<html>", "").replace("<p>", ""));
							parameters.put("ATBIOMATRIC", getLbl_atbiomatric().getText().replace("<html>", "").replace("<p>", ""));
							parameters.put("ATPHOTO", getLbl_atphoto().getText().replace("<html>", "").replace("<p>", ""));
							parameters.put("ATVERISYS", getLbl_atverisys().getText().replace("<html>", "").replace("<p>", ""));
							parameters.put("ATENTRY", getLbl_atentry().getText().replace("<html>", "").replace("<p>", ""));
							parameters.put("ATCASH", getLbl_atcash().getText().replace("<html>", "").replace("<p>", ""));
							
							// Empty case number or year is sent as "-".
							if(getTxt_caseno().getText().isEmpty())
								parameters.put("CASENO", "-");
							else
								parameters.put("CASENO", getTxt_caseno().getText());
							
							if(getTxt_caseyear().getText().isEmpty())
								parameters.put("CASEYEAR", "-");
							else
								parameters.put("CASEYEAR", getTxt_caseyear().getText());
							
							parameters.put("P_FEE", getTxt_actual_fee().getText());							
							
							InputStream in = this.getClass().getResourceAsStream("reports/deponent_affidavite.jasper");
							// The viewer gets this button to enable again. The viewer is sized to
							// the whole desktop and selected after being added.
							myReportViewer = new ReportViewer(in,parameters,getCon(),getBtnAffidavite(),loadData, getIDM());
							myReportViewer.setBounds(0, 0, getDesktopPane().getWidth(), getDesktopPane().getHeight());
							myReportViewer.setVisible(true);
							getDesktopPane().add(myReportViewer);
							getBtnAffidavite().setEnabled(false);						
							try {
								myReportViewer.setSelected(true);
							} catch (PropertyVetoException e) {
								e.printStackTrace();
							}
							
						} else {
							JOptionPane.showMessageDialog(null, "Affidavit(s) must be attached against the desire user", "ERROR", JOptionPane.ERROR_MESSAGE);
						}
					} else {
						JOptionPane.showMessageDialog(null, "Fill details of desire deponent!!");
					}
				}
			});
			btnAffidavite.setMnemonic('G');
			btnAffidavite.setMnemonic(KeyEvent.VK_G);
			btnAffidavite.setFont(new Font("Tahoma", Font.BOLD, 11));
			btnAffidavite.setBounds(37, 413, 89, 79);
		}
		return btnAffidavite;
	}
	public JButton getBtnSave() {
		if(btnSave == null)
		{
			btnSave = new JButton("Save");
			btnSave.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// The lock is checked again from the database so a record locked since it
						// was loaded is not overwritten.
						loadData.getLockRec_User(getTxt_userid().getText());
						setLock_rec(loadData.getLock_rec());
					} catch (SQLException e3) {
						e3.printStackTrace();
					}
					if(getLock_rec() == 0)
					{
						try {
							// getCheckIdentity counts IDENTITY rows for the user; the count is
							// then read through getCheckidentity.
							loadData.getCheckIdentity(getTxt_userid().getText());
						} catch (NumberFormatException e2) {
							e2.printStackTrace();
						} catch (SQLException e2) {
							e2.printStackTrace();
						}
						checkidentity = loadData.getCheckidentity();				
						// With no IDENTITY row, one is inserted; otherwise the existing row is
						// updated. A negative count writes nothing.
						if(checkidentity == 0) 
						{
							if(checkfileds()) 
							{
								String userid = getTxt_userid().getText();
									try {						
										// IDENTITY is written first, then the TBLUSERS columns
										// from update_query, then an ENTRY_TRACK row with AS_ID
										// NULL. An SQLException on the first write skips the rest.
										loadData.insert_record(insert_query(userid));
										loadData.insert_record(update_query(userid));
										try {
											loadData.insert_trackrecord(insert_entrytrack(userid,getUserLogin(),getIPAddress(),getMacAddress(),"ENTRY SAVED","NULL"));
										} catch (UnknownHostException e1) {
											e1.printStackTrace();
										} catch (SocketException e1) {
											e1.printStackTrace();
										}
									} catch (SQLException e1) {
										e1.printStackTrace();
									}
							}
						} else if(checkidentity > 0) 
						{
							if(checkfileds()) {
								String userid = getTxt_userid().getText();
									try {											
										loadData.insert_record(update_identity(userid));
										loadData.insert_record(update_query(userid));
										try {
											loadData.insert_trackrecord(insert_entrytrack(userid,getUserLogin(),getIPAddress(),getMacAddress(),"ENTRY SAVED","NULL"));
										} catch (UnknownHostException e1) {
											e1.printStackTrace();
										} catch (SocketException e1) {
											e1.printStackTrace();
										}
									} catch (SQLException e1) {
										e1.printStackTrace();
									}					
							}	
						}
					} else {
						JOptionPane.showMessageDialog(null, "Record has been locked!!","WARNING",JOptionPane.WARNING_MESSAGE);
					}					
				}
			});
			btnSave.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));			
			btnSave.setBounds(102, 476, 133, 24);
		}
		return btnSave;
	}

	/**
	 * Passes only when all fourteen required inputs are filled or chosen. Otherwise it lists every
	 * missing one in a single numbered dialog and returns false. If only the name and mobile are
	 * missing, the dialog reads "1. Name in English must be filled" then "2. Mobile field must be
	 * filled".
	 */
	public boolean checkfileds() {
		if(!getTxt_userid().getText().equals("") && !getTxt_name_eng().getText().equals("") 
				&& ((TypeEntry)getCb_identitytype().getSelectedItem()).getValue() != 0
					&& !getTxt_father_eng().getText().equals("")
						&& !getTxt_resident().getText().equals("")
							&& ((TypeEntry)getCb_casecategory().getSelectedItem()).getValue() != 0
								&& !getTxt_party1().getText().equals("")
									&& !getTxt_party2().getText().equals("")
										&& !((TypeEntry)getCb_salutation().getSelectedItem()).getValue_str().equals("Select")
											&& !((TypeEntry)getCb_relation().getSelectedItem()).getValue_str().equals("Select")
												&& ((TypeEntry)getCb_party1().getSelectedItem()).getValue() != 0
													&& ((TypeEntry)getCb_party2().getSelectedItem()).getValue() != 0
														&& !getTxt_mobile().getText().equals("")
															&& getCb_insupportof().getSelectedIndex() != 0)			
			return true;
		else
		{
			ArrayList<String> msg = new ArrayList<String>();
			String message = "";
			if(getTxt_userid().getText().equals("")) 
				msg.add("User ID Field must be filled \n");
			if(getTxt_name_eng().getText().equals(""))
				msg.add("Name in English must be filled \n");
			if(((TypeEntry)getCb_identitytype().getSelectedItem()).getValue() == 0)
				msg.add("Identity Type must be selected \n");
			if(getTxt_father_eng().getText().equals(""))
				msg.add("Father/Husband Name in English must be filled \n");
			if(getTxt_resident().getText().equals(""))
				msg.add("Residential Address in English must be filled \n");
			if(((TypeEntry)getCb_casecategory().getSelectedItem()).getValue() == 0)				
				msg.add("Case Category must be selected \n");
			if(getTxt_party1().getText().equals(""))
				msg.add("Party 1 must be filled \n");
			if(getTxt_party2().getText().equals(""))
				msg.add("Party 2 must be filled \n");
			if(((TypeEntry)getCb_salutation().getSelectedItem()).getValue_str().equals("Select"))
				msg.add("Salutation must be selected \n");
			if(((TypeEntry)getCb_relation().getSelectedItem()).getValue_str().equals("Select"))
				msg.add("Relation must be selected \n");
			if(((TypeEntry)getCb_party1().getSelectedItem()).getValue() == 0)				
				msg.add("Party 1 Type must be selected \n");
			if(((TypeEntry)getCb_party2().getSelectedItem()).getValue() == 0)
				msg.add("Party 2 Type must be selected \n");
			if(getTxt_mobile().getText().equals(""))
				msg.add("Mobile field must be filled \n");
			if(getCb_insupportof().getSelectedIndex() == 0)
				msg.add("In Support Of field must be selected \n");
			
			if(msg.size() > 0)
			{
				for(int i =0; i < msg.size(); i++)
				{
					message = message + String.valueOf(i+1) +". "+ msg.get(i);
				}
				JOptionPane.showMessageDialog(null, message , "ERROR", JOptionPane.ERROR_MESSAGE);
			}
		}
		return false;
	}
	/**
	 * Used by Add: a loaded user plus an affidavit type other than value 0. It shows no message
	 * itself.
	 */
	public boolean checkfileds_at() {
		if(!getTxt_userid().getText().equals("") && ((TypeEntry)getCb_affidavittype().getSelectedItem()).getValue() != 0)
			return true;
		return false;
	}
	// Doubles single quotes so the text can sit inside an SQL string literal
	private String escapeSql(String value) {
		// For example, it's becomes it''s.
		return value.replace("'", "''");
	}
	/**
	 * Builds the IDENTITY UPDATE for the open user. Numeric ids and NULLs go in unquoted, text is
	 * quoted after escapeSql, and empty fields or index-0 choices become NULL.
	 */
	public String update_identity(String userid) 
	{
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		String idt_id = String.valueOf(((TypeEntry)getCb_identitytype().getSelectedItem()).getValue());
		String entry_date = sdf.format(getCb_datepicker().getDate());
		String casenamecode = "";
		if(((TypeEntry)getCb_casecategory().getSelectedItem()).getValue() != 0)
			casenamecode = String.valueOf(((TypeEntry)getCb_casecategory().getSelectedItem()).getValue());
		else
			casenamecode = "NULL";		
		
		String party1 = "";
		String party2 = "";
		if(!getTxt_party1().getText().equals(""))
			party1 = new StringBuilder("'").append(escapeSql(getTxt_party1().getText())).append("'").toString();
		else
			party1 = "NULL";
		if(!getTxt_party2().getText().equals(""))
			party2 = new StringBuilder("'").append(escapeSql(getTxt_party2().getText())).append("'").toString();
		else
			party2 = "NULL";
		
		String PARTY1_TYPE = "";
		if(((TypeEntry)getCb_party1().getSelectedItem()).getValue() != 0)
			PARTY1_TYPE = String.valueOf(((TypeEntry)getCb_party1().getSelectedItem()).getValue());
		else
			PARTY1_TYPE = "NULL";
		
		String PARTY2_TYPE = "";
		if(((TypeEntry)getCb_party2().getSelectedItem()).getValue() != 0)
			PARTY2_TYPE = String.valueOf(((TypeEntry)getCb_party2().getSelectedItem()).getValue());
		else
			PARTY2_TYPE = "NULL";
		
		String caseno = "";
		if(getTxt_caseno().getText().isEmpty())
			caseno = "NULL";
		else
			caseno = new StringBuilder("'").append(escapeSql(getTxt_caseno().getText().trim())).append("'").toString();
		
		String caseyear = "";
		if(getTxt_caseyear().getText().isEmpty())
			caseyear = "NULL";
		else
			caseyear = new StringBuilder("'").append(escapeSql(getTxt_caseyear().getText().trim())).append("'").toString();
		
		String bench = "";
		// Bench index 0 is the "Bench" placeholder, so it maps to NULL. insert_query reaches the
		// same result by testing the value "0".
		if(getCb_bench().getSelectedIndex() == 0)
			bench = "NULL";
		else
			bench = new StringBuilder("'").append(((TypeEntry)getCb_bench().getSelectedItem()).getValue_str()).append("'").toString();
		
		String casecode = "";
		if(getTxt_casecode().getText().isEmpty())
			casecode = "NULL";
		else
			casecode = new StringBuilder("'").append(escapeSql(getTxt_casecode().getText())).append("'").toString();
		
		String insupportof = "";
		if(getCb_insupportof().getSelectedIndex() == 0)
			insupportof = "NULL";
		else			
			insupportof = String.valueOf(((TypeEntry)getCb_insupportof().getSelectedItem()).getValue());
		
		// TO_DATE uses dd-MM-yyyy, the same pattern the date was formatted with above.
		return "UPDATE CFMISIS.IDENTITY SET ENTRY_DATE=TO_DATE('".concat(entry_date).concat("','dd-MM-yyyy'),").concat("CASENAMECODE=")
				.concat(casenamecode).concat(",").concat("IDT_ID=").concat(idt_id).concat(",")
					.concat("PARTY1=").concat(party1).concat(",")
						.concat("PARTY2=").concat(party2).concat(",")
							.concat("PARTY1_TYPE=").concat(PARTY1_TYPE).concat(",")
								.concat("PARTY2_TYPE=").concat(PARTY2_TYPE).concat(",")
									.concat("CASENO=").concat(caseno).concat(",")
										.concat("CASEYEAR=").concat(caseyear).concat(",")
											.concat("BENCH=").concat(bench).concat(",")
												.concat("CASECODE=").concat(casecode).concat(",")
													.concat("IN_SUPPORT_OF=").concat(insupportof)
														.concat(" WHERE USERID='").concat(escapeSql(userid)).concat("'").toString();		
		
	}
	/**
	 * US_ID is written as NULL in both branches. AS_ID and AT_ID go in unquoted, the user id
	 * quoted. For as_id 9, at_id "3" and user "42" with no section, the result ends
	 * VALUES(9,3,NULL,'42',NULL).
	 */
	public String insert_affidavit(String us_id,String at_id, String user_id, int as_id,String undersection)
	{
		String query_insert = "";
		if(undersection.equals("NULL"))
			query_insert = "INSERT INTO CFMISIS.AFFIDAVIT_SUBMITED(AS_ID,AT_ID,US_ID,USERID,UNDER_SECTION_ORDER) VALUES(".concat(String.valueOf(as_id)).concat(",").concat(at_id).concat(",").concat("NULL").concat(",").concat("'").concat(escapeSql(user_id)).concat("'").concat(",").concat("NULL").concat(")").toString();
		else 
			query_insert = "INSERT INTO CFMISIS.AFFIDAVIT_SUBMITED(AS_ID,AT_ID,US_ID,USERID,UNDER_SECTION_ORDER) VALUES(".concat(String.valueOf(as_id)).concat(",").concat(at_id).concat(",").concat("NULL").concat(",").concat("'").concat(escapeSql(user_id)).concat("'").concat(",").concat("'").concat(escapeSql(undersection)).concat("')").toString();
		return query_insert;
	}
	/**
	 * Builds the IDENTITY INSERT. The column list order must match the order of values below, one
	 * value per column.
	 */
	public String insert_query(String userid) 
	{
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		String idt_id = String.valueOf(((TypeEntry)getCb_identitytype().getSelectedItem()).getValue());
		String entry_date = sdf.format(getCb_datepicker().getDate());
		String casenamecode = "";
		if(((TypeEntry)getCb_casecategory().getSelectedItem()).getValue() != 0)
			casenamecode = String.valueOf(((TypeEntry)getCb_casecategory().getSelectedItem()).getValue());
		else
			casenamecode = "NULL";
		
		
		String party1 = "";
		String party2 = "";
		if(!getTxt_party1().getText().equals(""))
			party1 = new StringBuilder("'").append(escapeSql(getTxt_party1().getText())).append("'").toString();
		else
			party1 = "NULL";
		if(!getTxt_party2().getText().equals(""))
			party2 = new StringBuilder("'").append(escapeSql(getTxt_party2().getText())).append("'").toString();
		else
			party2 = "NULL";
		
		String PARTY1_TYPE = "";
		if(((TypeEntry)getCb_party1().getSelectedItem()).getValue() != 0)
			PARTY1_TYPE = String.valueOf(((TypeEntry)getCb_party1().getSelectedItem()).getValue());
		else
			PARTY1_TYPE = "NULL";
		
		String PARTY2_TYPE = "";
		if(((TypeEntry)getCb_party2().getSelectedItem()).getValue() != 0)
			PARTY2_TYPE = String.valueOf(((TypeEntry)getCb_party2().getSelectedItem()).getValue());
		else
			PARTY2_TYPE = "NULL";
		
		String caseno = "";
		if(getTxt_caseno().getText().isEmpty())
			caseno = "NULL";
		else
			caseno = new StringBuilder("'").append(escapeSql(getTxt_caseno().getText().trim())).append("'").toString();
		
		String caseyear = "";
		if(getTxt_caseyear().getText().isEmpty())
			caseyear = "NULL";
		else
			caseyear = new StringBuilder("'").append(escapeSql(getTxt_caseyear().getText().trim())).append("'").toString();
		
		String bench = "";
		if(((TypeEntry)getCb_bench().getSelectedItem()).getValue_str().equals("0"))
			bench = "NULL";
		else
			bench = new StringBuilder("'").append(((TypeEntry)getCb_bench().getSelectedItem()).getValue_str()).append("'").toString();
		
		String casecode = "";
		if(getTxt_casecode().getText().isEmpty())
			casecode = "NULL";
		else
			casecode = new StringBuilder("'").append(escapeSql(getTxt_casecode().getText())).append("'").toString();
		
		String insupportof = "";
		if(getCb_insupportof().getSelectedIndex() == 0)
			insupportof = "NULL";
		else			
			insupportof = String.valueOf(((TypeEntry)getCb_insupportof().getSelectedItem()).getValue());
		return "INSERT INTO CFMISIS.IDENTITY(ENTRY_DATE,CASENAMECODE,USERID,IDT_ID,PARTY1,PARTY2,PARTY1_TYPE,PARTY2_TYPE,CASENO,CASEYEAR,BENCH,CASECODE,IN_SUPPORT_OF) VALUES(TO_DATE('"
				.concat(entry_date).concat("','dd-MM-yyyy'),")
					.concat(casenamecode).concat(",")
						.concat("'").concat(escapeSql(userid)).concat("'").concat(",")
							.concat(idt_id).concat(",")
								.concat(party1).concat(",")
									.concat(party2).concat(",")
										.concat(PARTY1_TYPE).concat(",")
											.concat(PARTY2_TYPE).concat(",")
												.concat(caseno).concat(",")
													.concat(caseyear).concat(",")
														.concat(bench).concat(",")
															.concat(casecode).concat(",")
																.concat(insupportof).concat(")").toString();
	}
	/**
	 * Builds the TBLUSERS UPDATE. The six task tooltips go in unquoted, so the index-0 values from
	 * the task lookups appear as written. VERISYS is 1 when the box is ticked and 0 otherwise.
	 */
	public String update_query(String userid) 
	{
		String ssno = "";
		String passport = "";
		if(getTxt_ssno().getText().isEmpty())
			ssno = "NULL";
		else
			ssno = new StringBuilder("'").append(escapeSql(getTxt_ssno().getText())).append("'").toString();
		
		if(getTxt_passportno().getText().isEmpty())
			passport = "NULL";
		else
			passport = new StringBuilder("'").append(escapeSql(getTxt_passportno().getText())).append("'").toString();
		
		String name_eng = new StringBuilder("'").append(escapeSql(getTxt_name_eng().getText())).append("'").toString();
		String tagid = new StringBuilder("'").append(escapeSql(getTxt_tagid().getText())).append("'").toString();
		String father_eng = new StringBuilder("'").append(escapeSql(getTxt_father_eng().getText())).append("'").toString();
		String resident = new StringBuilder("'").append(escapeSql(getTxt_resident().getText())).append("'").toString();
		String mobileno = new StringBuilder("'").append(escapeSql(getTxt_mobile().getText())).append("'").toString();
		String salutation = new StringBuilder("'").append(((TypeEntry)getCb_salutation().getSelectedItem()).getValue_str()).append("'").toString();
		String relation = new StringBuilder("'").append(((TypeEntry)getCb_relation().getSelectedItem()).getValue_str()).append("'").toString();	
		String atcnic = getLbl_atcnic().getToolTipText();
		String atphoto = getLbl_atphoto().getToolTipText();
		String atbiomatric = getLbl_atbiomatric().getToolTipText();
		String atverisys = getLbl_atverisys().getToolTipText();
		String atentry = getLbl_atentry().getToolTipText();
		String atcash = getLbl_atcash().getToolTipText();
		
		// The judicial-side code comes from the selected case category entry, not from the
		// logged-in user's side.
		String judicialside_code = new StringBuilder("'").append(((TypeEntry)getCb_casecategory().getSelectedItem()).getJudicialside_code()).append("'").toString();
		
		int verisys = 0;
		if(getChckbxVerisysViaNadra().isSelected())
			verisys = 1;
		else
			verisys = 0;
		
		return "UPDATE CFMISIS.TBLUSERS SET USERNAME_ENG=".concat(name_eng).concat(",")
				.concat("TAG_ID=").concat(tagid).concat(",")
					.concat("USERFNAME_ENG=").concat(father_eng).concat(",")
						.concat("RESIDENT=").concat(resident).concat(",")
							.concat("MOBILENO=").concat(mobileno).concat(",")
								.concat("SALUTATION=").concat(salutation).concat(",")
									.concat("RELATION=").concat(relation).concat(",")
										.concat("VERISYS=").concat(String.valueOf(verisys)).concat(",")
											.concat("ATCNIC=").concat(String.valueOf(atcnic)).concat(",")																				
												.concat("ATPHOTO=").concat(String.valueOf(atphoto)).concat(",")
													.concat("ATBIOMATRIC=").concat(String.valueOf(atbiomatric)).concat(",")
														.concat("ATVERISYS=").concat(String.valueOf(atverisys)).concat(",")
															.concat("ATENTRY=").concat(String.valueOf(atentry)).concat(",")
																.concat("ATCASH=").concat(String.valueOf(atcash)).concat(",")
																.concat("SOCIALSECURITY_NO=").concat(ssno).concat(",")
																.concat("PASSPORT_NO=").concat(passport).concat(",")
																.concat("JUDICIALSIDE_CODE=").concat(judicialside_code)
																	.concat(" WHERE USERID='").concat(escapeSql(userid)).concat("'").toString();
	}
	/**
	 * The server's SYSTIMESTAMP is the event time. AS_ID goes in unquoted, so callers pass a
	 * number or the literal "NULL".
	 */
	public String insert_entrytrack(String userid, String loginid, String ipaddress, String macaddress, String actionon, String affidavate_submited_id)
	{
		return "INSERT INTO CFMISIS.ENTRY_TRACK(USERID,LOGIN_ID,IPADDRESS,MACADDRESS,ENTRY_DATETIME,ACTION_ON,AS_ID) VALUES('".concat(escapeSql(userid)).concat("','").concat(escapeSql(String.valueOf(loginid))).concat("','").concat(escapeSql(ipaddress)).concat("','")
				.concat(escapeSql(macaddress)).concat("',SYSTIMESTAMP,'").concat(escapeSql(actionon)).concat("',").concat(affidavate_submited_id).concat(")").toString();
	}
	/**
	 * Removal updates the existing audit row for this user and AS_ID, changing ACTION_ON and
	 * LOGIN_ID, instead of adding a new row.
	 */
	public String remove_entrytrack(String userid, String loginid, String actionon, String affidavate_submited_id)
	{
		return "UPDATE CFMISIS.ENTRY_TRACK SET ACTION_ON='".concat(escapeSql(actionon)).concat("',LOGIN_ID='").concat(escapeSql(String.valueOf(loginid))).concat("'")
				.concat(" WHERE USERID='").concat(escapeSql(userid)).concat("' AND AS_ID=").concat(affidavate_submited_id).toString();
	}
	public String update_feepaid_query(String userid) 
	{
		// The fee is multiplied by the current list size, so the list must be reloaded first.
		// Three entries at 100 store 300, and an empty list stores 0 with quantity 0.
		int actual_fee = Integer.valueOf(getTxt_actual_fee().getText().trim());
		ListModel lm = getList_1().getModel();
		int no_affidavit = lm.getSize();
		
		int feepaid = actual_fee * no_affidavit;
		return "UPDATE CFMISIS.TBLUSERS SET FEE_PAID=".concat(String.valueOf(feepaid)).concat(",")
				.concat("AFFIDAVIT_QTY=").concat(String.valueOf(no_affidavit))
					.concat(" WHERE USERID='").concat(escapeSql(userid)).concat("'").toString();		
	}
	/**
	 * Wraps a split pane in a BorderLayout panel.
	 */
	public JPanel createPane(JSplitPane sp) {
		JPanel pl = new JPanel();
		pl.setLayout(new BorderLayout());
		pl.add(sp);
		return pl;
	}
	JPanel panel_left = null;
	JPanel panel_right = null;
	JPanel panel_search = null;
	JPanel panel_deponent = null;
	private JPanel panel;
	private JScrollPane scrollPane;
	private JList list;
	private JTextField txt_father_eng;
	private JTextField txt_father_native;
	private JLabel lblResidentOf;
	private JTextArea txt_resident;
	private JTextArea txt_resident_native;
	private JComboBox cb_salutation;
	private JComboBox cb_relation;
	private JCheckBox ch_endorsement;
	private JButton btnUnderSection;
	private JTextField txt_searchUSERID;
	private JButton btnSearchUSERID;
	private JButton btnAffidavit;
	private JButton btnParty;
	private JComboBox cb_party1 = null;
	private JComboBox cb_party2 = null;
	private JPanel panel_3;
	private JPanel panel_4;
	private JComboBox cb_affidavittype;
	private JButton btnAdd_at;
	private JButton btnDel_at;
	private JList list_1;
	private JCheckBox chckbxVerisysViaNadra;
	private JLabel lbl_role;
	private JButton btnTask;
	
	private JLabel lbl_atbiomatric;
	private JLabel lbl_atphoto;
	private JLabel lbl_atcnic;
	private JLabel lbl_atverisys;
	private JLabel lbl_atentry;
	
	private JTextField txt_caseno;
	private JTextField txt_caseyear;
	private JLabel lblCaseYear;
	private JTextField txt_actual_fee;
	private JTextField txt_total_fee;
	private JLabel lblcash;
	private JLabel lbl_atcash;
	private JLabel lblRec;
	/**
	 * Only the left side is set, with the divider at 415 pixels.
	 */
	public JSplitPane getSplitPane() {
		if(splitPane == null) {
			splitPane = new JSplitPane();			
			splitPane.setBounds(0, 0, 609, 505);			
			splitPane.setDoubleBuffered(true);			
			splitPane.setLeftComponent(leftSplitPane());
			splitPane.setDividerLocation(415);
			
			return splitPane;
		}
		
		return splitPane;		
	}
	/**
	 * Places the search and detail panels in panel_left. A Swing component has one parent, so
	 * calling this after getInternalFrame moves those cached panels out of the entry frame.
	 */
	public JPanel leftSplitPane() {
		if(panel_left == null) {
			panel_left = new JPanel();		
			panel_left.setLayout(null);			
			panel_left.add(searchCNIC_panel());
			panel_left.add(deponentDetails());
			return panel_left;
		}
		
		return panel_left;		
	}
	/**
	 * CNIC search box: three limited fields separated by dash labels, then the Search button.
	 */
	public JPanel searchCNIC_panel()
	{
		if(panel_search == null) {
			
			panel_search = new JPanel();
			panel_search.setOpaque(false);
			panel_search.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Search Deponent via CNIC", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
			panel_search.setBackground(SystemColor.scrollbar);
			panel_search.setBounds(10, 11, 334, 57);
			panel_search.setLayout(null);
			panel_search.add(getTxt_cnic1());
			JLabel lblNewLabel = new JLabel("-");
			lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
			lblNewLabel.setFont(new Font("Tahoma", Font.BOLD, 25));
			lblNewLabel.setBounds(64, 27, 24, 14);
			panel_search.add(lblNewLabel);
			
			panel_search.add(getTxt_cnic2());
			JLabel label = new JLabel("-");
			label.setHorizontalAlignment(SwingConstants.CENTER);
			label.setFont(new Font("Tahoma", Font.BOLD, 25));
			label.setBounds(157, 27, 24, 14);
			panel_search.add(label);
			
			panel_search.add(getTxt_cnic3());
			
			panel_search.add(getBtnSearch());
		}
		return panel_search;
	}
	/**
	 * Builds the detail panel once. Father, address, salutation, relation, verisys, case
	 * number/year, pending, social-security and endorsement widgets are created only here, so
	 * their getters return null until this runs.
	 */
	public JPanel deponentDetails()
	{
		if(panel_deponent == null) {
			panel_deponent = new JPanel();
			panel_deponent.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Deponent Details", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
			panel_deponent.setBounds(10, 70, 604, 511);
			panel_deponent.setLayout(null);
			
			JLabel lblName = new JLabel("<html>Name:<P>(In English)");
			lblName.setVerticalTextPosition(SwingConstants.TOP);
			lblName.setVerticalAlignment(SwingConstants.TOP);
			lblName.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblName.setBounds(11, 82, 70, 36);
			panel_deponent.add(lblName);
			
			panel_deponent.add(getTxt_name_eng());			
			panel_deponent.add(getTxt_name_native());
			
			lblTagName = new JLabel("Tag ID:");
			lblTagName.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblTagName.setBounds(384, 21, 54, 14);
			panel_deponent.add(lblTagName);
			
			// Tag ID is placed through getTagIDField, which is the first builder of that field on
			// the entry-form path.
			panel_deponent.add(getTagIDField());
			
			lblEnteryDate = new JLabel("Entery Date:");
			lblEnteryDate.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblEnteryDate.setBounds(11, 147, 78, 14);
			panel_deponent.add(lblEnteryDate);
			
			panel_deponent.add(getCb_datepicker());
			
			panel_deponent.add(getCb_casecategory());
			
			JLabel lblCaseCategory = new JLabel("Case Category:");
			lblCaseCategory.setDisplayedMnemonic('C');
			lblCaseCategory.setVerticalAlignment(SwingConstants.TOP);
			lblCaseCategory.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblCaseCategory.setBounds(10, 302, 91, 20);
			panel_deponent.add(lblCaseCategory);
			
			panel_deponent.add(getCb_identitytype());
			
			lblidentitytype = new JLabel("Identity Type:");
			lblidentitytype.setVerticalAlignment(SwingConstants.TOP);
			lblidentitytype.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblidentitytype.setBounds(11, 385, 84, 21);
			panel_deponent.add(lblidentitytype);
			
			panel_deponent.add(getTxt_party1());
			
			JLabel label_1 = new JLabel("Party 1:");
			label_1.setFont(new Font("Tahoma", Font.BOLD, 11));
			label_1.setBounds(11, 414, 78, 29);
			panel_deponent.add(label_1);
			
			panel_deponent.add(getTxt_party2());
			
			lblParty = new JLabel("Party 2:");
			lblParty.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblParty.setBounds(11, 440, 78, 29);
			panel_deponent.add(lblParty);
			
			panel_deponent.add(getBtnSave());
			panel_deponent.add(getBtnClear());
			
			JLabel lblUserId = new JLabel("User ID:");
			lblUserId.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblUserId.setBounds(11, 21, 78, 14);
			panel_deponent.add(lblUserId);
			
			panel_deponent.add(getTxt_userid());
			
			JLabel lblDateOfBirth = new JLabel("Date of Birth:");
			lblDateOfBirth.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblDateOfBirth.setBounds(189, 21, 78, 14);
			panel_deponent.add(lblDateOfBirth);
			
			panel_deponent.add(getTxt_dob());
			
			JLabel lblfatherinEnglish = new JLabel("<html>Father/Husband:<P>(In English)");
			lblfatherinEnglish.setVerticalTextPosition(SwingConstants.TOP);
			lblfatherinEnglish.setVerticalAlignment(SwingConstants.TOP);
			lblfatherinEnglish.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblfatherinEnglish.setBounds(11, 115, 91, 36);
			panel_deponent.add(lblfatherinEnglish);
			
			txt_father_eng = new JTextField(200);
			txt_father_eng.setHorizontalAlignment(SwingConstants.LEFT);
			txt_father_eng.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_father_eng.setBackground(SystemColor.info);				
			txt_father_eng.setBounds(105, 110, 226, 24);
			panel_deponent.add(txt_father_eng);
			
			txt_father_native = new JTextField(10);
			txt_father_native.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_father_native.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_father_native.setEnabled(false);
			txt_father_native.setEditable(false);
			txt_father_native.setDisabledTextColor(Color.BLACK);
			txt_father_native.setBackground(SystemColor.info);				
			txt_father_native.setBounds(333, 110, 215, 26);
			panel_deponent.add(txt_father_native);
			
			
			
			panel_deponent.add(getLblResidentOf());
			
			JScrollPane scrollPane_1 = new JScrollPane();
			scrollPane_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane_1.setBounds(105, 198, 489, 47);
			panel_deponent.add(scrollPane_1);
			
			txt_resident = new JTextArea();
			txt_resident.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_resident.setColumns(30);
			txt_resident.setRows(4);
			txt_resident.setWrapStyleWord(true);
			txt_resident.setLineWrap(true);
			txt_resident.setBackground(SystemColor.info);
			scrollPane_1.setViewportView(txt_resident);
			
			JScrollPane scrollPane_2 = new JScrollPane();
			scrollPane_2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane_2.setBounds(105, 250, 489, 47);
			panel_deponent.add(scrollPane_2);
			
			txt_resident_native = new JTextArea();
			txt_resident_native.setEditable(false);
			txt_resident_native.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_resident_native.setColumns(30);
			txt_resident_native.setRows(4);
			txt_resident_native.setWrapStyleWord(true);
			txt_resident_native.setLineWrap(true);
			txt_resident_native.setBackground(SystemColor.info);
			scrollPane_2.setViewportView(txt_resident_native);
			
			JLabel lblSalutation = new JLabel("Salutation:");
			lblSalutation.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblSalutation.setBounds(264, 147, 78, 14);
			panel_deponent.add(lblSalutation);
			
			cb_salutation = new JComboBox();
			// Salutation is disabled and driven by the relation listener. The UIManager keys below
			// keep disabled combos readable.
			cb_salutation.setEnabled(false);
			cb_salutation.setOpaque(false);
			cb_salutation.setBackground(SystemColor.info);
			cb_salutation.setBounds(333, 142, 70, 24);
			
			// These keys are UI defaults, so combo boxes created after this line also use them
			// when disabled.
			UIManager.put("ComboBox.disabledBackground", SystemColor.info);
			UIManager.put("ComboBox.disabledForeground", Color.black);
			
			panel_deponent.add(cb_salutation);
			
			JLabel lblGender = new JLabel("Relation:");
			lblGender.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblGender.setBounds(411, 147, 54, 14);
			panel_deponent.add(lblGender);
			
			cb_relation = new JComboBox();
			cb_relation.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					
					// Index 0 of relation clears salutation to "Select", index 1 chooses "Mr.",
					// and any later index chooses "Ms.". setSelectedIndex(2) needs the three
					// salutation entries to exist.
					if(getCb_relation().getSelectedIndex() == 0)
						getCb_salutation().setSelectedIndex(0);
					else if(getCb_relation().getSelectedIndex() == 1)
						getCb_salutation().setSelectedIndex(1);
					else
						getCb_salutation().setSelectedIndex(2);
					
				}
			});
			cb_relation.setOpaque(false);
			cb_relation.setBackground(SystemColor.info);
			cb_relation.setBounds(464, 142, 84, 24);
			panel_deponent.add(cb_relation);
			panel_deponent.add(getCb_party1());			
			
			panel_deponent.add(getCb_party2());
			
			chckbxVerisysViaNadra = new JCheckBox("Verisys via NADRA ");
			chckbxVerisysViaNadra.setFont(new Font("Tahoma", Font.BOLD, 12));
			chckbxVerisysViaNadra.setBounds(405, 372, 143, 24);
			panel_deponent.add(chckbxVerisysViaNadra);
			
			JLabel lblCaseNo = new JLabel("Case No:");
			lblCaseNo.setVerticalAlignment(SwingConstants.TOP);
			lblCaseNo.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblCaseNo.setBounds(11, 327, 84, 21);
			panel_deponent.add(lblCaseNo);
			
			txt_caseno = new JTextField(10);
			txt_caseno.setHorizontalAlignment(SwingConstants.CENTER);
			txt_caseno.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_caseno.setDisabledTextColor(Color.BLACK);
			txt_caseno.setBackground(SystemColor.info);				
			txt_caseno.setBounds(105, 328, 84, 24);
			panel_deponent.add(txt_caseno);
			
			lblCaseYear = new JLabel("Case Year:");
			lblCaseYear.setVerticalAlignment(SwingConstants.TOP);
			lblCaseYear.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblCaseYear.setBounds(194, 327, 70, 21);
			panel_deponent.add(lblCaseYear);
			
			txt_caseyear = new JTextField(10);
			txt_caseyear.setHorizontalAlignment(SwingConstants.CENTER);
			txt_caseyear.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_caseyear.setDisabledTextColor(Color.BLACK);
			txt_caseyear.setBackground(SystemColor.info);				
			txt_caseyear.setBounds(266, 328, 84, 24);
			panel_deponent.add(txt_caseyear);
			
			btnPending = new JButton("Keep on Pending");
			btnPending.addActionListener(new ActionListener() {
				// Parks the open record: update_pending with "0" for that user, then the form is
				// cleared, the pending list is told it is done, and the open-record flag is reset.
				// With no record loaded it only warns.
				public void actionPerformed(ActionEvent event) {
					try {
						if(!getTxt_userid().getText().isEmpty()) {
							loadData.update_pending(getTxt_userid().getText(), "0");
							clear_field();
							pendinglist.DoneList();
							setPendingcounter(0);
						} else {
							JOptionPane.showMessageDialog(null, "No record has been selected from pending list", "WARNING", JOptionPane.WARNING_MESSAGE);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			});
			btnPending.setBounds(394, 476, 133, 24);
			panel_deponent.add(btnPending);
			
			JPanel panel_2 = new JPanel();
			panel_2.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Foreign Citizen", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
			panel_2.setBounds(13, 38, 532, 39);
			panel_deponent.add(panel_2);
			panel_2.setLayout(null);			
			panel_2.add(getTxt_passportno());
			
			JLabel lblPassportNo = new JLabel("Passport No.");
			lblPassportNo.setBounds(261, 16, 78, 14);
			panel_2.add(lblPassportNo);
			lblPassportNo.setFont(new Font("Tahoma", Font.BOLD, 11));
			
			// Social-security field, built here; getTxt_ssno returns this field.
			txt_ssno = new JTextField(200);
			txt_ssno.setBounds(101, 11, 108, 24);
			panel_2.add(txt_ssno);
			txt_ssno.setHorizontalAlignment(SwingConstants.LEFT);
			txt_ssno.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_ssno.setBackground(SystemColor.info);
			
			JLabel lblSocialSecurityNo = new JLabel("S.Security No.");
			lblSocialSecurityNo.setBounds(10, 16, 91, 14);
			panel_2.add(lblSocialSecurityNo);
			lblSocialSecurityNo.setFont(new Font("Tahoma", Font.BOLD, 11));
			
			panel_deponent.add(getLblMobileNo());
			
			panel_deponent.add(getTxt_mobile());
			
			panel_deponent.add(getCb_bench());
			
			panel_deponent.add(getBtn_searchCase());
			
			// Hidden, but still read by the report handler and enabled or disabled by
			// setOperationRights.
			ch_endorsement = new JCheckBox("Endorsement Rule");
			ch_endorsement.setVisible(false);
			ch_endorsement.setFont(new Font("Tahoma", Font.BOLD, 12));
			ch_endorsement.setBounds(405, 380, 143, 24);
			panel_deponent.add(ch_endorsement);
			
			JLabel lblCaseCode = new JLabel("Case Code:");
			lblCaseCode.setVerticalAlignment(SwingConstants.TOP);
			lblCaseCode.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblCaseCode.setBounds(360, 331, 70, 21);
			panel_deponent.add(lblCaseCode);
			
			panel_deponent.add(getTxt_casecode());
			
			JLabel lblInSupportOf = new JLabel("In Support Of :");
			lblInSupportOf.setVerticalAlignment(SwingConstants.TOP);
			lblInSupportOf.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblInSupportOf.setBounds(11, 359, 84, 21);
			panel_deponent.add(lblInSupportOf);
			
			panel_deponent.add(getCb_insupportof());
		}
		return panel_deponent;		
	}
	/**
	 * Clear follows the same role and pending rules as search: roles other than IS_STAFF cannot
	 * clear an open editable record.
	 */
	public JButton getBtnClear() {
		if(btnClear == null) {
			btnClear = new JButton("Clear");
			btnClear.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btnClear.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					if(!getRole().equals("IS_STAFF")) {
						if(getPendingcounter() == 0) {
							clear_field();
						} else {
							JOptionPane.showMessageDialog(null, "Previous Pending record already in process", "WARNING", JOptionPane.WARNING_MESSAGE);
						}						
					} else {
						clear_field();
					}
				
				}
			});
			btnClear.setBounds(243, 476, 141, 24);
		}
		return btnClear;
	}
	/**
	 * Right-hand panel with the two 144-pixel image labels, the Generate button and the
	 * record-state label.
	 */
	public JPanel rightSplitPane()
	{
		if(panel_right == null) {
			panel_right = new JPanel();
			panel_right.setBounds(new Rectangle(859, 0, 164, 532));
			panel_right.setOpaque(false);
			panel_right.setBorder(new TitledBorder(new LineBorder(Color.BLACK, 1, true), "Biomatrix Information", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
			panel_right.setLayout(null);
			panel_right.add(getLblFingerImgField());
			panel_right.add(getLblUserImageField());
			panel_right.add(getBtnAffidavite());
			
			JLabel lblNewLabel_1 = new JLabel("Record:");
			lblNewLabel_1.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblNewLabel_1.setBounds(10, 339, 59, 14);
			panel_right.add(lblNewLabel_1);
			
			// Shows EDITABLE in red or LOCKED in teal. setEnabled_Fields reads this text.
			lblRec = new JLabel("");
			lblRec.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblRec.setBounds(10, 364, 144, 24);
			panel_right.add(lblRec);
			
		}
		return panel_right;
	}
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setOpaque(false);
			// These bounds are replaced by the second setBounds two lines below.
			panel.setBounds(new Rectangle(0, 0, 144, 0));
			panel.setBorder(new TitledBorder(new LineBorder(Color.BLACK, 1, true), "Search Result", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
			panel.setBounds(1025, 0, 194, 146);
			panel.setLayout(new BorderLayout(0, 0));
			panel.add(getScrollPane(), BorderLayout.CENTER);
		}
		return panel;
	}
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getList());
		}
		return scrollPane;
	}
	private JList getList() {
		if (list == null) {
			list = new JList();
			
			list.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					// A double click loads the selected result. The flag is reset first so a true
					// value left by an earlier lookup cannot pass as a hit.
					if (evt.getClickCount() == 2) {
						loadData.setCheck_ResultSet(false);
						try {
							// The selected TypeEntry's numeric value is the user id passed to
							// get_UserDetails.
							loadData.get_UserDetails(String.valueOf(((TypeEntry)getList().getSelectedValue()).getValue()));
						} catch (SQLException e) {
							e.printStackTrace();
						}
						if(loadData.getCheck_ResultSet())
						{
							// Every piece is copied from LoadData into this frame's fields before
							// load_userDetails reads them back through the getters.
							setDataArray(loadData.getDataArray());
							setName_native(loadData.getName_native());
							setFather_native(loadData.getFather_native());
							setResident_native(loadData.getResident_native());
							setFingerimage(loadData.getFingerimage());
							setUserimage(loadData.getUserimage());
							
							try {
								load_userDetails(getDataArray(), getName_native(), getFather_native(), getResident_native(), getFingerimage(), getUserimage());
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							clear_field();
							JOptionPane.showMessageDialog(null, "No Record found against desire CNIC", "Searching Result", JOptionPane.INFORMATION_MESSAGE);
						}
					}
				}
			});
		}
		return list;
	}
	private JLabel getLblResidentOf() {
		if(lblResidentOf == null) {
			lblResidentOf = new JLabel("<html>Resident of:<p>(In English)");
			lblResidentOf.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblResidentOf.setBounds(11, 200, 78, 36);
		}
		return lblResidentOf;
	}
	public JTextField getTxt_father_eng() {
		return txt_father_eng;
	}
	
	public JTextArea getTxt_resident() {
		return txt_resident;
	}
	public void setFather_native(Reader father_native) {
		this.father_native = father_native;
	}
	public Reader getFather_native() {
		return father_native;
	}
	public void setResident_native(Reader resident_native) {
		this.resident_native = resident_native;
	}
	public Reader getResident_native() {
		return resident_native;
	}
	public JTextArea getTxt_resident_native() {
		return txt_resident_native;
	}
	public JTextField getTxt_father_native() {
		return txt_father_native;
	}
	public JComboBox getCb_salutation() {
		return cb_salutation;
	}
	public JComboBox getCb_relation() {
		return cb_relation;
	}
	public JCheckBox getCh_endorsement() {
		return ch_endorsement;
	}
	public JButton getBtnUnderSection() {
		return btnUnderSection;
	}
	/**
	 * Lets anonymous listeners pass the outer frame, where this would mean the listener itself.
	 */
	public Identitysection_Mainfrm getIDM() {
		return this;
	}
	public JTextField getTxt_searchUSERID() {
		return txt_searchUSERID;
	}
	public JButton getBtnSearchUSERID() {
		return btnSearchUSERID;
	}
	/**
	 * Activates and selects the last frame in getAllFrames. Each caller adds a frame just before
	 * calling, so the array is not empty.
	 */
	public void activateFrame_OnTop() {
		JInternalFrame [] allFrames = getDesktopPane().getAllFrames();
	      int count = allFrames.length;
	      getDesktopPane().getDesktopManager().activateFrame(allFrames[count-1]);
	      
	     
	      try {
			allFrames[count-1].setSelected(true);
		} catch (PropertyVetoException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the Affidavit Type button. Like Party Type, its form gets this frame only when the
	 * entry form reports visible.
	 */
	private JButton getBtnAffidavit() {
		if(btnAffidavit == null) {
			btnAffidavit = new JButton("Affidavit Type", new ImageIcon(getClass().getResource("images/affidavit.png")));
			btnAffidavit.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if(e.getKeyCode() == KeyEvent.VK_T)
						getBtnAffidavit().doClick();
				}
			});
			btnAffidavit.setMnemonic('T');
			btnAffidavit.setMnemonic(KeyEvent.VK_T);
			btnAffidavit.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btnAffidavit.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) 
				{
					if(getInternalFrame().isVisible())
						frmAffidavitType = new FrmAffidavit(getBtnAffidavit(), getCon(), getIDM());
					else
						frmAffidavitType = new FrmAffidavit(getBtnAffidavit(), getCon(), null);
					
					getBtnAffidavit().setEnabled(false);
					getDesktopPane().add(frmAffidavitType);
					activateFrame_OnTop();
				}
			});
			btnAffidavit.setVerticalTextPosition(SwingConstants.BOTTOM);
			btnAffidavit.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return btnAffidavit;
	}
	public JButton getBtnParty() {
		return btnParty;
	}
	public JComboBox getCb_party1() {
		if(cb_party1 == null)
		{
			cb_party1 = new JComboBox();
			cb_party1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			cb_party1.setOpaque(false);
			cb_party1.setBackground(SystemColor.info);
			
			cb_party1.setBounds(394, 414, 162, 24);
			AutoCompleteDecorator.decorate(cb_party1);
		}
		
		return cb_party1;
	}
	public JComboBox getCb_party2() {
		if(cb_party2 == null)
		{
			cb_party2 = new JComboBox();
			cb_party2.setOpaque(false);
			cb_party2.setBackground(SystemColor.info);
			
			cb_party2.setBounds(394, 440, 162, 24);
			AutoCompleteDecorator.decorate(cb_party2);
		}
		
		return cb_party2;
	}
	private JPanel getPanel_3() {
		if(panel_3 == null) {
			panel_3 = new JPanel();
			panel_3.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Select Under Section", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), Color.BLACK));
			panel_3.setBounds(10, 27, 214, 46);
			panel_3.setLayout(new BorderLayout(0, 0));
			panel_3.add(getTxt_undersection(), BorderLayout.CENTER);
		}
		return panel_3;
	}
	private JPanel getPanel_4() {
		if(panel_4 == null) {
			panel_4 = new JPanel();
			panel_4.setBorder(new TitledBorder(new LineBorder(Color.BLACK), "Select Affidavit Type", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), Color.BLACK));
			panel_4.setBounds(10, 78, 214, 46);
			panel_4.setLayout(new BorderLayout(0, 0));			
			panel_4.add(getCb_affidavittype(), BorderLayout.CENTER);
		}
		return panel_4;
	}
	private JComboBox getCb_affidavittype() {
		if(cb_affidavittype == null) 
		{
			cb_affidavittype = new JComboBox();
			cb_affidavittype.setOpaque(false);
			cb_affidavittype.setBackground(SystemColor.info);			
		}
		
		return cb_affidavittype;
	}
	public JButton getBtnAdd_at() {
		return btnAdd_at;
	}
	/**
	 * The delete handler re-reads the lock, deletes the selected AFFIDAVIT_SUBMITED row by AS_ID,
	 * marks its audit row as removed, reloads the list and stores the new fee.
	 */
	private JButton getBtnDel_at() {
		if(btnDel_at == null) {
			btnDel_at = new JButton("", new ImageIcon(getClass().getResource("images/delete-icon32.png")));
			btnDel_at.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event)
				{
					try {
						loadData.getLockRec_User(getTxt_userid().getText());
						setLock_rec(loadData.getLock_rec());
					} catch (SQLException e3) {
						e3.printStackTrace();
					}
					if(getLock_rec() == 0)
					{
						if(getList_1().isSelectionEmpty())
							JOptionPane.showMessageDialog(null, "Select desire affidavit to remove from user list!!","ERROR",JOptionPane.ERROR_MESSAGE);
						else {
							// The list entries are TypeEntry objects whose numeric value is the
							// AS_ID.
							Long as_id = ((TypeEntry)getList_1().getSelectedValue()).getValue();
							String query = "DELETE FROM CFMISIS.AFFIDAVIT_SUBMITED WHERE AS_ID=".concat(String.valueOf(as_id)).toString();
							try {
								loadData.delete_record(query);
								loadData.insert_trackrecord(remove_entrytrack(getTxt_userid().getText(),getUserLogin(),"AFFIDAVIT REMOVED",String.valueOf(as_id)));
							} catch (SQLException e) {
								e.printStackTrace();
							}
							// The list is reloaded before update_feepaid_query so the stored fee
							// counts the remaining affidavits.
							load_affidavitsubmited(getTxt_userid().getText());
							try {
								
								loadData.insert_record(update_feepaid_query(getTxt_userid().getText()));
								load_totalFeePaid(getTxt_userid().getText());
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
					} else {
						JOptionPane.showMessageDialog(null, "Record has been locked!!","WARNING",JOptionPane.WARNING_MESSAGE);
					}
				}
			});
			btnDel_at.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btnDel_at.setVerticalTextPosition(SwingConstants.BOTTOM);
			btnDel_at.setHorizontalTextPosition(SwingConstants.CENTER);
			btnDel_at.setBounds(144, 128, 34, 34);
		}
		return btnDel_at;
	}
	public JList getList_1() {
		return list_1;
	}
	/**
	 * Fills list_1 for the user; an SQLException prints the trace and leaves the list as it was.
	 */
	public void load_affidavitsubmited(String userid) {
		try {
			loadData.setAFFIDAVITSUBMITED(getList_1(), userid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reads FEE_PAID into LoadData and shows it. SQLException is left to the caller.
	 */
	public void load_totalFeePaid(String userid) throws SQLException {
		loadData.getFeePaid_User(userid);
		getTxt_total_fee().setText(String.valueOf(loadData.getFee_paid()));
	}
	public JCheckBox getChckbxVerisysViaNadra() {
		return chckbxVerisysViaNadra;
	}
	public String getUserLogin() {
		return UserLogin;
	}
	public String getRole() {
		return Role;
	}
	public void setRole(String role) {
		this.Role = role;
	}
	public JLabel getLbl_role() {
		return lbl_role;
	}
	public void setOperationArray(ArrayList<String> operationArray) {
		this.operationArray = operationArray;
	}
	
	/**
	 * Applies the role's flags 0 and 1 to entry-form widgets. It is called after getInternalFrame
	 * because those widgets are built there.
	 */
	public void setOperationRights() {
		
		if(operationArray.get(0).equals("T"))
			getBtnAffidavite().setEnabled(true);
		else
			getBtnAffidavite().setEnabled(false);
		
		if(operationArray.get(1).equals("T"))
		{
			getCh_endorsement().setEnabled(true);
			getBtnPending().setEnabled(true);
		} else
		{
			getCh_endorsement().setEnabled(false);
			getBtnPending().setEnabled(false);
		}
	}
	public JButton getBtnTask() {
		return btnTask;
	}
	public JLabel getLbl_atbiomatric() {
		if(lbl_atbiomatric == null) {
			lbl_atbiomatric = new JLabel("");
			lbl_atbiomatric.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lbl_atbiomatric;
	}
	public JLabel getLbl_atphoto() {
		if(lbl_atphoto == null) {
			lbl_atphoto = new JLabel("");
			lbl_atphoto.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lbl_atphoto;
	}
	public JLabel getLbl_atcnic() {
		if(lbl_atcnic == null) {
			lbl_atcnic = new JLabel("");
			lbl_atcnic.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lbl_atcnic;
	}
	public JLabel getLbl_atverisys() {
		if(lbl_atverisys == null) {
			lbl_atverisys = new JLabel("");
			lbl_atverisys.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lbl_atverisys;
	}
	public JLabel getLbl_atentry() {
		if(lbl_atentry == null) {
			lbl_atentry = new JLabel("");
			lbl_atentry.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lbl_atentry;
	}
	/**
	 * Empties the previous list, then takes LoadData's current-holder list for the named task (for
	 * example "CNIC" or "CASH").
	 */
	public void get_whoat_task(String task) {
		try {
			if(whoisattask.size() > 0)
				whoisattask.clear();
			loadData.getWhoisatTask(task);
			setWhoisattask(loadData.getWhoisattask());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}	
	/**
	 * Same as get_whoat_task but looks up a finished task by its numeric id.
	 */
	public void get_whowasat_task(int t_id) {
		try {
			if(whowasattask.size() > 0)
				whowasattask.clear();
			loadData.getWhowasatTask(t_id);
			setWhowasattask(loadData.getWhowasattask());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public void setWhoisattask(ArrayList<String> whoisattask) {
		this.whoisattask = whoisattask;
	}
	
	public void setWhowasattask(ArrayList<String> whowasattask) {
		this.whowasattask = whowasattask;
	}
	public JTextField getTxt_caseno() {
		return txt_caseno;
	}
	public JLabel getLblCaseYear() {
		return lblCaseYear;
	}
	public JTextField getTxt_caseyear() {
		return txt_caseyear;
	}
	public JTextField getTxt_actual_fee() {
		return txt_actual_fee;
	}
	public JTextField getTxt_total_fee() {
		return txt_total_fee;
	}
	private JLabel getLblcash() {
		if(lblcash == null) {
			lblcash = new JLabel("@Cash:");
			lblcash.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lblcash;
	}
	private JLabel getLbl_atcash() {
		if(lbl_atcash == null) {
			lbl_atcash = new JLabel("");
			lbl_atcash.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lbl_atcash;
	}
	public JLabel getLblRec() {
		return lblRec;
	}
	/**
	 * Enables or disables every editable input and the write buttons together. The pending button
	 * is enabled only for roles other than IS_STAFF and only when the record label reads EDITABLE.
	 */
	public void setEnabled_Fields(boolean value) {
		
		getTxt_ssno().setEnabled(value);
		getTxt_passportno().setEnabled(value);
		getTxt_name_eng().setEnabled(value);
		getTxt_father_eng().setEnabled(value);
		getTxt_mobile().setEnabled(value);
		getTxt_resident().setEnabled(value);
		getTxt_caseno().setEnabled(value);
		getTxt_caseyear().setEnabled(value);
		getTxt_party1().setEnabled(value);
		getTxt_party2().setEnabled(value);
		getCb_relation().setEnabled(value);
		getCb_casecategory().setEnabled(value);
		getCb_identitytype().setEnabled(value);
		getCb_party1().setEnabled(value);
		getCb_party2().setEnabled(value);
		getChckbxVerisysViaNadra().setEnabled(value);
		getBtnAdd_at().setEnabled(value);
		getBtnDel_at().setEnabled(value);
		getBtnSave().setEnabled(value);
		getCb_bench().setEnabled(value);
		getCb_insupportof().setEnabled(value);
		
		if(!getRole().equals("IS_STAFF"))
		{
			if(getLblRec().getText().equals("EDITABLE"))
				getBtnPending().setEnabled(true);
			else
				getBtnPending().setEnabled(false);
		} else
			getBtnPending().setEnabled(false);
		
	}
	public int getLock_rec() {
		return lock_rec;
	}
	public void setLock_rec(int lock_rec) {
		this.lock_rec = lock_rec;
	}	
	private JPanel panel_6;	
	/**
	 * Built once per entry frame and added directly to internalFrame, so it must run after that
	 * field is set. The closing handler sets it to null for the next frame.
	 */
	public JPanel getPanel_6() {
		if(panel_6 == null) {
			panel_6 = new JPanel();
			panel_6.setBorder(new TitledBorder(new LineBorder(Color.BLACK, 1, true), "Pending Affidavit", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), Color.red));
			panel_6.setBounds(1025, 285, 194, 247);
			internalFrame.getContentPane().add(panel_6);
			panel_6.setLayout(new BorderLayout(0, 0));
			
			panel_6.add(getPendinglist(), BorderLayout.CENTER);
		}
		return panel_6;
	}
	
	private JButton btnPending;
	private JButton btnReport;
	private JTextField txt_undersection;
	private JButton btnCopy;
	private JTextField txt_passportno;
	private JTextField txt_ssno;
	private JPanel panel_7;
	private JButton btnPrevious;
	private JButton btnNext;
	private JLabel lbl_judicialside;
	private JButton btnPassword;
	public JButton getBtnPending() {
		return btnPending;
	}
	
	/**
	 * Puts the id in the user-code box, clicks Search so the result list refreshes, then loads the
	 * record directly without waiting for a double click.
	 */
	public void fromPendingList(String userid) {
		getTxt_searchUSERID().setText(userid);
		getBtnSearchUSERID().doClick();
		searchUserFromPending(userid);
	}
	/**
	 * The same load sequence as the result-list double click, for a user id given by the pending
	 * list.
	 */
	public void searchUserFromPending(String userid) 
	{		
		loadData.setCheck_ResultSet(false);
		try {
			loadData.get_UserDetails(userid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if(loadData.getCheck_ResultSet())
		{
			setDataArray(loadData.getDataArray());
			setName_native(loadData.getName_native());
			setFather_native(loadData.getFather_native());
			setResident_native(loadData.getResident_native());
			setFingerimage(loadData.getFingerimage());
			setUserimage(loadData.getUserimage());
			try {
				load_userDetails(getDataArray(), getName_native(), getFather_native(), getResident_native(), getFingerimage(), getUserimage());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			clear_field();
			JOptionPane.showMessageDialog(null, "No Record found against desire CNIC", "Searching Result", JOptionPane.INFORMATION_MESSAGE);
		}		
	}
	/**
	 * The pending list gets the connection and this frame and is created on first call.
	 */
	public ListUpdateTest getPendinglist() {
		if(pendinglist == null) 
		{
			pendinglist = new ListUpdateTest(getCon(), getIDM());
		}
		return pendinglist;
	}	
	
	
	public int getPendingcounter() {
		return pendingcounter;
	}
	public void setPendingcounter(int pendingcounter) {
		this.pendingcounter = pendingcounter;
	}	
	
	
	public JButton getBtnReport() {
		return btnReport;
	}
	private JTextField getTxt_undersection() {
		if(txt_undersection == null) 		
		{
			txt_undersection = new JTextField();
			txt_undersection.setColumns(10);
		}
		
		
		return txt_undersection;
	}
	public JButton getBtnCopy() {
		return btnCopy;
	}
	public JTextField getTxt_passportno() {
		if(txt_passportno == null) {
			txt_passportno = new JTextField(200);
			txt_passportno.setBounds(349, 11, 108, 24);
			txt_passportno.setHorizontalAlignment(SwingConstants.LEFT);
			txt_passportno.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_passportno.setBackground(SystemColor.info);
		}
		return txt_passportno;
	}
	public JTextField getTxt_ssno() {
		return txt_ssno;
	}
	/**
	 * Built once per entry frame and added to it. It holds only a "Disable" label.
	 */
	public JPanel getPanel_7() {
		if(panel_7 == null) {
			panel_7 = new JPanel();
			panel_7.setBorder(new TitledBorder(new LineBorder(Color.BLACK, 1, true), "Reusable UserIDs", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
			panel_7.setBounds(1025, 148, 194, 132);
			internalFrame.getContentPane().add(panel_7);
			panel_7.setLayout(new BorderLayout(0, 0));
			JLabel lblDisable = new JLabel("Disable");
			
			panel_7.add(lblDisable, BorderLayout.CENTER);
		}
		return panel_7;
	}
	public ListUpdateReusableIds getReusableidslist() {
		return reusableidslist;
	}
	public JButton getBtnPrevious() {
		if(btnPrevious == null) {
			btnPrevious = new JButton("", new ImageIcon(getClass().getResource("images/previous_24.png")));
			btnPrevious.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
					// Steps the user code down by one and searches, so "120" becomes "119".
					// Non-numeric text makes Long.valueOf throw NumberFormatException inside the
					// handler.
					if(getTxt_searchUSERID().getText().trim().length() > 0)
					{
						getTxt_searchUSERID().setText(String.valueOf(Long.valueOf(getTxt_searchUSERID().getText())-1));
						getBtnSearchUSERID().doClick();
					} else 
						JOptionPane.showMessageDialog(null, "User Code should not be empty", "WARNING", JOptionPane.WARNING_MESSAGE);
				}
			});
			btnPrevious.setToolTipText("Pervious");
			btnPrevious.setBounds(33, 16, 59, 35);
			btnPrevious.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btnPrevious.setVerticalTextPosition(SwingConstants.BOTTOM);
			btnPrevious.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return btnPrevious;
	}
	private JButton getBtnNext() {
		if(btnNext == null) {
			btnNext = new JButton("", new ImageIcon(getClass().getResource("images/next_24.png")));
			btnNext.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					if(getTxt_searchUSERID().getText().trim().length() > 0)
					{
						// Steps the user code up by one and searches, so "120" becomes "121".
						getTxt_searchUSERID().setText(String.valueOf(Long.valueOf(getTxt_searchUSERID().getText())+1));
						getBtnSearchUSERID().doClick();
					} else 
						JOptionPane.showMessageDialog(null, "User Code should not be empty", "WARNING", JOptionPane.WARNING_MESSAGE);
				}
			});
			btnNext.setToolTipText("Next");
			btnNext.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btnNext.setVerticalTextPosition(SwingConstants.BOTTOM);
			btnNext.setHorizontalTextPosition(SwingConstants.CENTER);
			btnNext.setBounds(123, 16, 59, 35);
		}
		return btnNext;
	}
	/**
	 * Fills the result list from the user-code text. The empty check uses the raw text, and
	 * trimming happens afterward.
	 */
	public void task_SearchByUserID() {
		// search via user id query from database
		if(!getTxt_searchUSERID().getText().equals("")) {
			String userid = getTxt_searchUSERID().getText().trim();
			try {
				loadData.setSearchResultUSERID(getList(), userid);
			} catch (SQLException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "Record not exists", "ERROR", JOptionPane.ERROR_MESSAGE);
			}
		} else {
			JOptionPane.showMessageDialog(null, "Please entry the correct USERID", "ERROR", JOptionPane.ERROR_MESSAGE);
		}		
	}
	/**
	 * Searches only when the three parts hold exactly 5, 7 and 1 characters. CharLimiter caps each
	 * at those sizes, so this catches short input. The parts are joined as "12345-6789012-3".
	 */
	public void task_SearchByCNIC() {
		//search via cnic query from database
		if(!(txt_cnic1.getText().equals("") && txt_cnic2.getText().equals("") && txt_cnic3.getText().equals(""))
				&& (txt_cnic1.getText().length() == 5 && txt_cnic2.getText().length() == 7 && txt_cnic3.getText().length() == 1)) 
		{
			String cnic = txt_cnic1.getText().trim()+"-"+txt_cnic2.getText().trim()+"-"+txt_cnic3.getText().trim();
			try {
				loadData.setSearchResult(getList(), cnic);
			} catch (SQLException e) {
				e.printStackTrace();
			}			
		} else {
			JOptionPane.showMessageDialog(null, "CNIC digit(s) missing; please entry the correct CNIC Number", "ERROR", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Address of the cached local host, written into each ENTRY_TRACK row.
	 */
	public String getIPAddress() throws UnknownHostException
	{
		return getIp().getHostAddress();		
	}
	public String getMacAddress() throws SocketException, UnknownHostException{
		
		// No interface for the address, or one without a hardware address (loopback), gives "".
		byte[] mac = getNetwork() == null ? null : getNetwork().getHardwareAddress();        
        StringBuilder sb = new StringBuilder();
        // Each byte becomes two upper-case hex digits with dashes between, so bytes 0x0A and 0xFF
        // give "0A-FF".
        for (int i = 0; mac != null && i < mac.length; i++) {
            sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));        
        }
        return sb.toString();
	}

	/**
	 * The local-host lookup happens once; getNetwork reuses it to find the interface.
	 */
	public InetAddress getIp() throws UnknownHostException {
		if(ip == null)
			ip = InetAddress.getLocalHost();
		return ip;
	}
	public NetworkInterface getNetwork() throws SocketException, UnknownHostException {
		if(network == null)
			network = NetworkInterface.getByInetAddress(getIp());
		return network;
	}
	public void setReportingDate(String str) {
		this.reporting_date = str;
	}
	public String getReportingDate(){
		return reporting_date;
	}
	public JLabel getLbl_judicialside() {
		if(lbl_judicialside == null) {
			lbl_judicialside = new JLabel("");
			lbl_judicialside.setForeground(Color.WHITE);
			lbl_judicialside.setFont(new Font("Tahoma", Font.BOLD, 16));
			lbl_judicialside.setBounds(10, 63, 348, 44);
		}
		return lbl_judicialside;
	}
	public String getJudicialSide() {
		return JudicialSide;
	}
	public void setJudicialSide(String judicialSide) {
		JudicialSide = judicialSide;
	}
	public JButton getBtnPassword() {
		return btnPassword;
	}
	private JLabel lblcnic;
	private JLabel getLblcnic() {
		if(lblcnic == null) {
			lblcnic = new JLabel("@CNIC:");
			lblcnic.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lblcnic;
	}
	private JLabel lblphoto = null;
	private JLabel getLblphoto() {
		if(lblphoto == null) {
			lblphoto = new JLabel("@Photo:");
			lblphoto.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lblphoto;
	}
	private JLabel lblbiomatric = null;
	private JLabel getLblbiomatric() {
		if(lblbiomatric == null) {
			lblbiomatric = new JLabel("@Biomatric:");
			lblbiomatric.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lblbiomatric;
	}
	private JLabel lblverisys = null;
	private JLabel getLblverisys() {
		if(lblverisys == null) {
			lblverisys = new JLabel("@Verisys:");
			lblverisys.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lblverisys;
	}
	private JLabel lblentry = null;
	private JLabel getLblentry() {
		if(lblentry == null) {
			lblentry = new JLabel("@Entry:");
			lblentry.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return lblentry;
	}
	private JLabel lblMobileNo;
	private JTextField txt_mobile;
	private JLabel getLblMobileNo() {
		if(lblMobileNo == null) {
			lblMobileNo = new JLabel("Mobile No:");
			lblMobileNo.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblMobileNo.setBounds(11, 170, 78, 14);
		}
		return lblMobileNo;
	}
	public JTextField getTxt_mobile() {
		if(txt_mobile == null) {
			txt_mobile = new JTextField(200);
			txt_mobile.setHorizontalAlignment(SwingConstants.LEFT);
			txt_mobile.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_mobile.setBackground(SystemColor.info);
			txt_mobile.setBounds(105, 170, 143, 24);
		}
		return txt_mobile;
	}
	private JComboBox cb_bench = null;
	/**
	 * Bench choices hold string values: "0" is the placeholder that checks and SQL treat as unset,
	 * "S" is single and "D" is divisional.
	 */
	public JComboBox getCb_bench() {
		if(cb_bench == null) {
			cb_bench = new JComboBox();
			cb_bench.setFont(new Font("Tahoma", Font.BOLD, 11));
			cb_bench.setBounds(396, 299, 96, 24);
			cb_bench.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			cb_bench.setOpaque(false);
			cb_bench.setBackground(SystemColor.info);
			AutoCompleteDecorator.decorate(cb_bench);
			cb_bench.addItem(new TypeEntry("0", "Bench"));
			cb_bench.addItem(new TypeEntry("S", "Single"));
			cb_bench.addItem(new TypeEntry("D", "Divisional"));
		}
		return cb_bench;
	}
	private JButton btn_searchCase = null;
	public JButton getBtn_searchCase() {
		if(btn_searchCase == null) {
			btn_searchCase = new JButton("", new ImageIcon(getClass().getResource("images/searchCase.png")));
			btn_searchCase.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) 
				{
					// Needs category, bench, case number and year before asking LoadData for the
					// case.
					if(((TypeEntry)getCb_casecategory().getSelectedItem()).getValue() != 0 &&
							((TypeEntry)getCb_bench().getSelectedItem()).getValue_str() != "0" &&
							!getTxt_caseno().getText().isEmpty() && !getTxt_caseyear().getText().isEmpty())
					{
						int casename = ((TypeEntry)getCb_casecategory().getSelectedItem()).getValue().intValue();
						String bench = ((TypeEntry)getCb_bench().getSelectedItem()).getValue_str();
						String caseno = getTxt_caseno().getText();
						String caseyear = getTxt_caseyear().getText();	
						try {
							// The first three entries of the returned list fill party 1, party 2
							// and the case code.
							loadData.get_SearchedCasesDetails(casename, bench, caseno, caseyear);
							setSearchedCase(loadData.getSearchedCasesArray());
						} catch (SQLException e) {
							e.printStackTrace();
						}
					} else {
						JOptionPane.showMessageDialog(null, "Case Category, Bench, Case No and Case Year must be filled", "ERROR", JOptionPane.ERROR_MESSAGE);
					}
				}
			});
			btn_searchCase.setFocusPainted(false);
			btn_searchCase.setBounds(536, 302, 43, 46);
			btn_searchCase.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btn_searchCase.setVerticalTextPosition(SwingConstants.BOTTOM);
			btn_searchCase.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return btn_searchCase;
	}
	private void setSearchedCase(ArrayList<String> searchcase_array) {
		
		// An empty result leaves the fields as they were.
		if(searchcase_array.size() > 0)
		{
			getTxt_party1().setText(searchcase_array.get(0));
			getTxt_party2().setText(searchcase_array.get(1));
			getTxt_casecode().setText(searchcase_array.get(2));
		}			
	}
	private JTextField txt_casecode = null;
	/**
	 * Disabled, so the case code comes only from a case search or a loaded record.
	 */
	public JTextField getTxt_casecode() {
		if(txt_casecode == null) {
			txt_casecode = new JTextField(10);
			txt_casecode.setEnabled(false);
			txt_casecode.setHorizontalAlignment(SwingConstants.CENTER);
			txt_casecode.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_casecode.setDisabledTextColor(Color.BLACK);
			txt_casecode.setBackground(SystemColor.info);
			txt_casecode.setBounds(422, 328, 84, 24);
		}
		return txt_casecode;
	}
	private JComboBox cb_insupportof = null;
	/**
	 * Index 0 "Select" counts as not chosen in checkfileds and is written as NULL. Values 1 and 2
	 * name the party the affidavit supports.
	 */
	public JComboBox getCb_insupportof() {
		if(cb_insupportof == null) {
			cb_insupportof = new JComboBox();
			cb_insupportof.setOpaque(false);
			cb_insupportof.setBackground(SystemColor.info);
			cb_insupportof.setBounds(102, 355, 282, 24);
			cb_insupportof.setFont(new Font("Tahoma", Font.BOLD, 11));
			cb_insupportof.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			cb_insupportof.setOpaque(false);
			cb_insupportof.setBackground(SystemColor.info);
			AutoCompleteDecorator.decorate(cb_insupportof);
			cb_insupportof.addItem(new TypeEntry(0L, "Select"));
			cb_insupportof.addItem(new TypeEntry(1L, "Party 1"));
			cb_insupportof.addItem(new TypeEntry(2L, "Party 2"));
		}
		return cb_insupportof;
	}
}
