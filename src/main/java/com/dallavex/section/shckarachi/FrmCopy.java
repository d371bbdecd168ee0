/*
 * Provides an internal frame with two tabs for copying one user id's stored record onto another
 * through a shared LoadData. The first tab searches a source id and keeps a copy of its row in
 * dataArray. It then shows the source's finger and user images and its native-script name and
 * father. It copies to a target id only when the entry-date check reports 1 and a gender is
 * selected, then re-reads the target to show its images. The second tab searches a From id and
 * shows its CNIC, name, father and address; its Copy calls copyUser_Particulars and re-reads the
 * To id to fill the right-hand panel. Each lookup replaces what loadData holds, native-script text
 * arrives as Readers that setUniCodeValues drains into a field chosen by key, and closing the
 * frame re-enables the button passed in as parentObject.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class FrmCopy extends JInternalFrame {
	private static final long serialVersionUID = 1L;
	private JTextField txt_userid1;
	private JTextField txt_userid2;
	private JLabel lbl_finger1;
	private JLabel lbl_image1;
	private JLabel lbl_finger2;
	private JLabel lbl_image2;
	private Connection con = null;	
	private Identitysection_Mainfrm IDM = null;
	private JButton parentObject = null;
	public LoadData loadData;
	/**
	 * Bytes of the source record's finger and user images, taken from loadData right after a
	 * search in the first tab; the fields ending in 2 hold the target's images, read after a copy.
	 */
	private byte[] fingerimage;
	private byte[] userimage;
	private byte[] fingerimage2;
	private byte[] userimage2;
	private ImageIcon biomatrix;
	private ImageIcon image;
	private JButton btnSearch;
	private JRadioButton rdbtnMale;
	private JRadioButton rdbtnFemale;
	/**
	 * Set from loadData after each lookup. setUniCodeValues reads a Reader to its end and closes
	 * it, so each one is shown once and a new lookup must supply fresh ones.
	 */
	private Reader name_native;
	private Reader father_native;
	private Reader resident_native ;
	/**
	 * Holds the record found by the last search in the "Copy Current Entries" tab. Its Copy takes
	 * the source id from index 0 and the entry date from index 4. It starts empty, and Copy asks
	 * for a search until one has filled it.
	 */
	private ArrayList<String> dataArray = new ArrayList<String>();
	private JTextField txt_name;
	
	/**
	 * Builds the whole frame, wires every listener and calls setVisible(true) at the end, so
	 * constructing it is enough to make it visible. The connection goes into a new LoadData that
	 * both tabs share.
	 */
	public FrmCopy(Connection con,Identitysection_Mainfrm IDM,JButton parentObject) {
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(InternalFrameEvent e) {
				// Re-enables the button given as parentObject before disposing, so closing the
				// frame makes that button usable again.
				getParentObject().setEnabled(true);
				dispose();
			}
		});
		setIconifiable(true);
		setClosable(true);
		setTitle("Copy From id to id");
		
		setCon(con);
		setIDM(IDM);
		setParentObject(parentObject);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 642, 476);
		
		try {
			// If construction throws FileNotFoundException, the trace is printed and loadData is
			// left null.
			loadData = new LoadData(getCon());
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
		}
		// Makes Male and Female mutually exclusive once both are added to it further down; neither
		// starts selected.
		ButtonGroup group=new ButtonGroup();
		
		tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		
		panel_1 = new JPanel();
		panel_1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		tabbedPane.addTab("Copy Current Entries", null, panel_1, null);
		panel_1.setLayout(new BorderLayout(0, 0));
		
		JPanel panel = new JPanel();
		panel_1.add(panel, BorderLayout.CENTER);
		panel.setBackground(new Color(230, 230, 250));
		// With a null layout every component keeps the fixed position and size passed to
		// setBounds, so resizing the frame does not move or grow them.
		panel.setLayout(null);
		
		JLabel lblFromUserid = new JLabel("From UserID:");
		lblFromUserid.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblFromUserid.setBounds(10, 13, 92, 14);
		panel.add(lblFromUserid);
		
		txt_userid1 = new JTextField();
		txt_userid1.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent arg0) {
				// Enter in the From field runs the Search button's own handler through doClick, so
				// both ways of searching follow one path.
				if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					getBtnSearch().doClick();
				}
				
			}
		});
		txt_userid1.setBounds(105, 11, 86, 20);
		panel.add(txt_userid1);
		txt_userid1.setColumns(10);
		
		JLabel lblToUserid = new JLabel("To UserID:");
		lblToUserid.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblToUserid.setBounds(10, 38, 72, 14);
		panel.add(lblToUserid);
		
		txt_userid2 = new JTextField();
		txt_userid2.setColumns(10);
		txt_userid2.setBounds(105, 36, 86, 20);
		panel.add(txt_userid2);
		
		lbl_finger1 = new JLabel("");
		lbl_finger1.setBorder(new LineBorder(Color.BLACK));
		lbl_finger1.setBounds(10, 101, 144, 144);
		panel.add(lbl_finger1);
		
		lbl_image1 = new JLabel("");
		lbl_image1.setBorder(new LineBorder(Color.BLACK));
		lbl_image1.setBounds(10, 289, 144, 144);
		panel.add(lbl_image1);
		
		btnSearch = new JButton("Search");
		btnSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Only an empty field is rejected: the text is not trimmed, so a field holding
				// spaces passes and is sent to get_UserDetails as typed.
				if (!getTxt_userid1().getText().isEmpty()) {
					
					try {
						loadData.get_UserDetails(getTxt_userid1().getText());
						// A copy, so that the later lookup of the target leaves the source as found.
						setDataArray(new ArrayList<String>(loadData.getDataArray()));
						setFingerimage(loadData.getFingerimage());
						setUserimage(loadData.getUserimage());
						
						setName_native(loadData.getName_native());
						setFather_native(loadData.getFather_native());			
						setResident_native(loadData.getResident_native());
					// Nested so that an IOException while reading the native text is only printed
					// and the images below are still drawn.
					try {
						setUniCodeValues(getName_native(), "name");
						setUniCodeValues(getFather_native(), "father");
					} catch (IOException e) {
						e.printStackTrace();
					}
						getLblFingerImg(getFingerimage());
						getLblUserImage(getUserimage());
					} catch (SQLException e) {
						e.printStackTrace();
						JOptionPane.showMessageDialog(null, "Record not exists", "ERROR", JOptionPane.ERROR_MESSAGE);
					}
				} else {
					JOptionPane.showMessageDialog(null, "Enter the userid");
				}
				
			}
		});
		btnSearch.setBounds(201, 13, 89, 39);
		panel.add(btnSearch);
		
		lbl_finger2 = new JLabel("");
		lbl_finger2.setBorder(new LineBorder(Color.BLACK));
		lbl_finger2.setBounds(245, 101, 144, 144);
		panel.add(lbl_finger2);
		
		lbl_image2 = new JLabel("");
		lbl_image2.setBorder(new LineBorder(Color.BLACK));
		lbl_image2.setBounds(245, 289, 144, 144);
		panel.add(lbl_image2);
		
		JButton btnCopy = new JButton("Copy");
		btnCopy.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// only entries made today may be copied
				if (getDataArray().isEmpty()) {
					JOptionPane.showMessageDialog(null, "Enter the userid");
					return;
				}
				// Starts at 0 so that a failed date lookup, which only prints its SQLException,
				// leaves 0 and ends in the "Copy Denied" message.
				int checkdate=0;
				try {
					loadData.compareEntryDate(getDataArray().get(4));
					checkdate=loadData.getCheckdate();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				// Only the value 1 from getCheckdate lets the copy go on. For example, a date
				// lookup that sets 1 proceeds to the gender check, and any other value shows the
				// denial.
				if(checkdate==1){	
				// The gender choice only gates the copy: which button is selected is not passed to
				// copyUser_Male.
				if (checkGender()) {

					if (!getTxt_userid2().getText().isEmpty()) {

						try {
							// The source id comes from index 0 of the row saved at search time,
							// not from the From field, so editing that field after a search does
							// not change the source. The target id is trimmed here.
							loadData.copyUser_Male(getDataArray().get(0),getTxt_userid2().getText().trim());
						} catch (SQLException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, e1.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
						}

						// Runs whether or not the copy above threw, so after a failed copy the
						// right-hand labels show whatever the target holds now.
						try {
							// Re-reads the target only to show its images in the right-hand
							// labels. dataArray is a copy, so it still holds the source record.
							loadData.get_UserDetails(getTxt_userid2().getText().trim());
							setFingerimage2(loadData.getFingerimage());
							setUserimage2(loadData.getUserimage());
							getLblFingerImg2(getFingerimage2());
							getLblUserImage2(getUserimage2());
						} catch (SQLException e1) {
							e1.printStackTrace();
						}

					} else {
						JOptionPane.showMessageDialog(null,
								"Enter TO USERID");
						// Puts the caret back in the To field so the user can type the missing id
						// straight away.
						getTxt_userid2().requestFocusInWindow();
					}

				} else {
					JOptionPane.showMessageDialog(null,
							"Select a gender of desire USERID");
				}
			}else{
				JOptionPane.showMessageDialog(null,"Copy Denied; you can only copy today's entry");
			}

			}
		});
		btnCopy.setBounds(153, 249, 89, 39);
		panel.add(btnCopy);
		
		rdbtnMale = new JRadioButton("Male");
		rdbtnMale.setFont(new Font("Tahoma", Font.BOLD, 12));
		rdbtnMale.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		rdbtnMale.setOpaque(false);
		rdbtnMale.setBounds(105, 63, 58, 23);
		panel.add(rdbtnMale);
		
		rdbtnFemale = new JRadioButton("Female");
		rdbtnFemale.setFont(new Font("Tahoma", Font.BOLD, 12));
		rdbtnFemale.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		rdbtnFemale.setOpaque(false);
		rdbtnFemale.setBounds(176, 63, 72, 23);
		panel.add(rdbtnFemale);
		
		group.add(rdbtnMale);
		group.add(rdbtnFemale);
		
		txt_name = new JTextField(10);
		
		txt_name.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_name.setFont(new Font("Tahoma", Font.BOLD, 12));
		// Disabled and not editable, so the user cannot change or focus it; the black disabled
		// text color keeps the text readable instead of greyed out.
		txt_name.setEnabled(false);
		txt_name.setEditable(false);
		txt_name.setDisabledTextColor(Color.BLACK);
		txt_name.setBackground(SystemColor.info);
		txt_name.setBounds(399, 85, 215, 26);
		panel.add(txt_name);
		
		JLabel lblName = new JLabel("Name:");
		lblName.setVerticalTextPosition(SwingConstants.TOP);
		lblName.setVerticalAlignment(SwingConstants.TOP);
		lblName.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblName.setBounds(399, 68, 70, 18);
		panel.add(lblName);
		
		txt_father = new JTextField(10);
		
		txt_father.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_father.setFont(new Font("Tahoma", Font.BOLD, 12));
		txt_father.setEnabled(false);
		txt_father.setEditable(false);
		txt_father.setDisabledTextColor(Color.BLACK);
		txt_father.setBackground(SystemColor.info);
		txt_father.setBounds(399, 138, 215, 26);
		panel.add(txt_father);
		
		lblFather = new JLabel("Father:");
		lblFather.setVerticalTextPosition(SwingConstants.TOP);
		lblFather.setVerticalAlignment(SwingConstants.TOP);
		lblFather.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblFather.setBounds(399, 122, 70, 20);
		panel.add(lblFather);
		
		// Second tab: copies particulars between two ids typed here, without the date or gender
		// checks of the first tab.
		panel_2 = new JPanel();
		tabbedPane.addTab("Copy Particulars Only", null, panel_2, null);
		panel_2.setLayout(new BorderLayout(0, 0));
		
		panel_3 = new JPanel();
		panel_3.setBackground(new Color(230, 230, 250));
		panel_2.add(panel_3, BorderLayout.CENTER);
		panel_3.setLayout(null);
		
		JLabel label = new JLabel("From UserID:");
		label.setFont(new Font("Tahoma", Font.BOLD, 12));
		label.setBounds(10, 27, 92, 14);
		panel_3.add(label);
		
		JLabel label_1 = new JLabel("To UserID:");
		label_1.setFont(new Font("Tahoma", Font.BOLD, 12));
		label_1.setBounds(10, 52, 72, 14);
		panel_3.add(label_1);
		
		txt_fromID_par = new JTextField();
		txt_fromID_par.setColumns(10);
		txt_fromID_par.setBounds(105, 25, 86, 20);
		panel_3.add(txt_fromID_par);
		
		txt_toID_par = new JTextField();
		txt_toID_par.setColumns(10);
		txt_toID_par.setBounds(105, 50, 86, 20);
		panel_3.add(txt_toID_par);
		
		btnSearch_par = new JButton("Search");
		btnSearch_par.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				if (!getTxt_fromID_par().getText().isEmpty()) {

					try {
						// On a SQLException the lookup leaves no record, as for an unknown id.
						loadData.get_UserDetails(getTxt_fromID_par().getText());
					} catch (SQLException e1) {
						e1.printStackTrace();
					}
					// Checks loadData's own list rather than dataArray; this tab never changes
					// dataArray, so the first tab's Copy keeps using its own last search.
					if (loadData.getDataArray().isEmpty()) {
						JOptionPane.showMessageDialog(null, "Record not exists", "ERROR", JOptionPane.ERROR_MESSAGE);
						return;
					}

					// Puts the value at index 16 of the looked-up row into the From side's CNIC
					// field.
					getTxt_cnic_from().setText(loadData.getDataArray().get(16));					
					
					setName_native(loadData.getName_native());
					setFather_native(loadData.getFather_native());			
					setResident_native(loadData.getResident_native());
				try {
					// Each key string selects the target field inside setUniCodeValues; a key it
					// does not match still drains and closes the Reader but sets no text.
					setUniCodeValues(getName_native(), "namefrom");
					setUniCodeValues(getFather_native(), "fatherfrom");
					setUniCodeValues(getResident_native(), "addressfrom");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				} else {
					JOptionPane.showMessageDialog(null,
							"USERID (from) required for searching purpose!!",
							"ERROR", JOptionPane.ERROR_MESSAGE);
				}

			}
		});
		btnSearch_par.setBounds(201, 16, 89, 39);
		panel_3.add(btnSearch_par);
		
		JPanel panel_4 = new JPanel();
		panel_4.setOpaque(false);
		panel_4.setBorder(new TitledBorder(new LineBorder(Color.BLACK), " From User ", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
		panel_4.setBounds(10, 93, 296, 315);
		panel_3.add(panel_4);
		panel_4.setLayout(null);
		
		JLabel label_2 = new JLabel("Name:");
		label_2.setBounds(10, 75, 70, 18);
		panel_4.add(label_2);
		label_2.setVerticalTextPosition(SwingConstants.TOP);
		label_2.setVerticalAlignment(SwingConstants.TOP);
		label_2.setFont(new Font("Tahoma", Font.BOLD, 11));
		
		txt_name_from = new JTextField(10);
		txt_name_from.setBounds(10, 92, 215, 26);
		panel_4.add(txt_name_from);
		
		txt_name_from.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_name_from.setFont(new Font("Tahoma", Font.BOLD, 12));
		txt_name_from.setEnabled(false);
		txt_name_from.setEditable(false);
		txt_name_from.setDisabledTextColor(Color.BLACK);
		txt_name_from.setBackground(SystemColor.info);
		
		JLabel label_3 = new JLabel("Father:");
		label_3.setBounds(10, 129, 70, 20);
		panel_4.add(label_3);
		label_3.setVerticalTextPosition(SwingConstants.TOP);
		label_3.setVerticalAlignment(SwingConstants.TOP);
		label_3.setFont(new Font("Tahoma", Font.BOLD, 11));
		
		txt_father_from = new JTextField(10);
		txt_father_from.setBounds(10, 145, 215, 26);
		panel_4.add(txt_father_from);
		
		txt_father_from.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_father_from.setFont(new Font("Tahoma", Font.BOLD, 12));
		txt_father_from.setEnabled(false);
		txt_father_from.setEditable(false);
		txt_father_from.setDisabledTextColor(Color.BLACK);
		txt_father_from.setBackground(SystemColor.info);
		
		txt_cnic_from = new JTextField(10);
		
		txt_cnic_from.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_cnic_from.setFont(new Font("Tahoma", Font.BOLD, 12));
		txt_cnic_from.setEnabled(false);
		txt_cnic_from.setEditable(false);
		txt_cnic_from.setDisabledTextColor(Color.BLACK);
		txt_cnic_from.setBackground(SystemColor.info);
		txt_cnic_from.setBounds(10, 37, 215, 26);
		panel_4.add(txt_cnic_from);
		
		JLabel lblCnic = new JLabel("CNIC:");
		lblCnic.setVerticalTextPosition(SwingConstants.TOP);
		lblCnic.setVerticalAlignment(SwingConstants.TOP);
		lblCnic.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblCnic.setBounds(10, 22, 70, 18);
		panel_4.add(lblCnic);
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 197, 276, 64);
		panel_4.add(scrollPane);
		
		txt_address_from = new JTextArea();
		scrollPane.setViewportView(txt_address_from);
		txt_address_from.setWrapStyleWord(true);
		txt_address_from.setRows(4);
		txt_address_from.setLineWrap(true);
		txt_address_from.setFont(new Font("Tahoma", Font.BOLD, 12));
		txt_address_from.setEditable(false);
		txt_address_from.setColumns(30);
		txt_address_from.setBackground(SystemColor.info);
		
		lblAddress = new JLabel("Address:");
		lblAddress.setVerticalTextPosition(SwingConstants.TOP);
		lblAddress.setVerticalAlignment(SwingConstants.TOP);
		lblAddress.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblAddress.setBounds(10, 182, 70, 20);
		panel_4.add(lblAddress);
		
		panel_5 = new JPanel();
		
		panel_5.setLayout(null);
		panel_5.setOpaque(false);
		panel_5.setBorder(new TitledBorder(new LineBorder(Color.BLACK), " To User ", TitledBorder.LEADING, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 128, 128)));
		panel_5.setBounds(337, 93, 274, 315);
		panel_3.add(panel_5);
		
		label_4 = new JLabel("Name:");
		label_4.setVerticalTextPosition(SwingConstants.TOP);
		label_4.setVerticalAlignment(SwingConstants.TOP);
		label_4.setFont(new Font("Tahoma", Font.BOLD, 11));
		label_4.setBounds(10, 75, 70, 18);
		panel_5.add(label_4);
		
		txt_name_to = new JTextField(10);
		txt_name_to.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_name_to.setFont(new Font("Tahoma", Font.BOLD, 12));
		txt_name_to.setEnabled(false);
		txt_name_to.setEditable(false);
		txt_name_to.setDisabledTextColor(Color.BLACK);
		txt_name_to.setBackground(SystemColor.info);
		txt_name_to.setBounds(10, 92, 215, 26);
		panel_5.add(txt_name_to);
		
		label_5 = new JLabel("Father:");
		label_5.setVerticalTextPosition(SwingConstants.TOP);
		label_5.setVerticalAlignment(SwingConstants.TOP);
		label_5.setFont(new Font("Tahoma", Font.BOLD, 11));
		label_5.setBounds(10, 129, 70, 20);
		panel_5.add(label_5);
		
		txt_father_to = new JTextField(10);
		txt_father_to.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_father_to.setFont(new Font("Tahoma", Font.BOLD, 12));
		txt_father_to.setEnabled(false);
		txt_father_to.setEditable(false);
		txt_father_to.setDisabledTextColor(Color.BLACK);
		txt_father_to.setBackground(SystemColor.info);
		txt_father_to.setBounds(10, 145, 215, 26);
		panel_5.add(txt_father_to);
		
		txt_cnic_to = new JTextField(10);
		
		txt_cnic_to.setHorizontalAlignment(SwingConstants.RIGHT);
		txt_cnic_to.setFont(new Font("Tahoma", Font.BOLD, 12));
		txt_cnic_to.setEnabled(false);
		txt_cnic_to.setEditable(false);
		txt_cnic_to.setDisabledTextColor(Color.BLACK);
		txt_cnic_to.setBackground(SystemColor.info);
		txt_cnic_to.setBounds(10, 37, 215, 26);
		panel_5.add(txt_cnic_to);
		
		label_6 = new JLabel("CNIC:");
		label_6.setVerticalTextPosition(SwingConstants.TOP);
		label_6.setVerticalAlignment(SwingConstants.TOP);
		label_6.setFont(new Font("Tahoma", Font.BOLD, 11));
		label_6.setBounds(10, 22, 70, 18);
		panel_5.add(label_6);
		
		label_7 = new JLabel("Address:");
		label_7.setVerticalTextPosition(SwingConstants.TOP);
		label_7.setVerticalAlignment(SwingConstants.TOP);
		label_7.setFont(new Font("Tahoma", Font.BOLD, 11));
		label_7.setBounds(10, 182, 70, 20);
		panel_5.add(label_7);
		
		scrollPane_1 = new JScrollPane();
		scrollPane_1.setBounds(10, 198, 257, 64);
		panel_5.add(scrollPane_1);
		
		txt_address_to = new JTextArea();
		scrollPane_1.setViewportView(txt_address_to);
		txt_address_to.setWrapStyleWord(true);
		txt_address_to.setRows(4);
		txt_address_to.setLineWrap(true);
		txt_address_to.setFont(new Font("Tahoma", Font.BOLD, 12));
		txt_address_to.setEditable(false);
		txt_address_to.setColumns(30);
		txt_address_to.setBackground(SystemColor.info);
		
		btnCopy_par = new JButton("Copy");
		btnCopy_par.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Both ids must be non-empty before the copy is attempted; on failure the
				// SQLException message is shown in an error dialog.
				if (!getTxt_toID_par().getText().isEmpty() 
						&& !getTxt_fromID_par().getText().isEmpty()) {
                          
					try {
						// Copies from the From id to the To id as entered; both are only checked
						// for being non-empty.
						loadData.copyUser_Particulars(
								getTxt_fromID_par().getText().trim(),
								getTxt_toID_par().getText().trim());
					} catch (SQLException e1) {
						e1.printStackTrace();
						JOptionPane.showMessageDialog(null, e1.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
					}
					// Runs even when the copy threw, re-reading the To id so the right-hand panel
					// shows that id's current data.
					try {
						loadData.get_UserDetails(getTxt_toID_par().getText().trim());
						
						setName_native(loadData.getName_native());
						setFather_native(loadData.getFather_native());			
						setResident_native(loadData.getResident_native());
						// Index 16 of the re-read row fills the To side's CNIC field, matching the
						// From side's Search.
						getTxt_cnic_to().setText(loadData.getDataArray().get(16));						
					} catch (SQLException e1) {
						e1.printStackTrace();
					}
					try {
						// Runs after the try above, so the readers stored by the re-read are the
						// ones drained into the To fields.
						setUniCodeValues(getName_native(), "nameto");
						setUniCodeValues(getFather_native(), "fatherto");
						setUniCodeValues(getResident_native(), "addressto");
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				
				} else {
					JOptionPane
							.showMessageDialog(
									null,
									"USERID(From) & USERID(To) requried for copy purpose!!",
									"ERROR", JOptionPane.ERROR_MESSAGE);
				}

			}
		});
		btnCopy_par.setBounds(337, 24, 89, 39);
		panel_3.add(btnCopy_par);
		
		setVisible(true);
	}
	public JLabel getLbl_finger1() {
		return lbl_finger1;
	}
	public JLabel getLbl_image1() {
		return lbl_image1;
	}
	public JLabel getLbl_finger2() {
		return lbl_finger2;
	}
	public JLabel getLbl_image2() {
		return lbl_image2;
	}
	public Connection getCon() {
		return con;
	}
	public void setCon(Connection con) {
		this.con = con;
	}

	public Identitysection_Mainfrm getIDM() {
		return IDM;
	}

	public void setIDM(Identitysection_Mainfrm iDM) {
		IDM = iDM;
	}
	public JButton getParentObject() {
		return parentObject;
	}
	public void setParentObject(JButton parentObject) {
		this.parentObject = parentObject;
	}
	public JTextField getTxt_userid1() {
		return txt_userid1;
	}
	public JTextField getTxt_userid2() {
		return txt_userid2;
	}
	public void setFingerimage(byte[] fingerimage) {
		this.fingerimage = fingerimage;
	}
	public byte[] getFingerimage() {
		return fingerimage;
	}
	public byte[] getUserimage() {
		return userimage;
	}
	public void setUserimage(byte[] userimage) {
		this.userimage = userimage;
	}
	public void setFingerimage2(byte[] fingerimage2) {
		this.fingerimage2 = fingerimage2;
	}
	public byte[] getFingerimage2() {
		return fingerimage2;
	}
	public byte[] getUserimage2() {
		return userimage2;
	}
	public void setUserimage2(byte[] userimage2) {
		this.userimage2 = userimage2;
	}
	/**
	 * Decodes the bytes through ImageIcon and scales them to 144 by 144, the size of the label.
	 * Both sizes are fixed, so a non-square picture is stretched, not letterboxed. The result
	 * replaces the shared biomatrix field and becomes the left finger label's icon.
	 */
	public void getLblFingerImg(byte[] imageData) {
		biomatrix = new ImageIcon(imageData);
		Image imgscaled = biomatrix.getImage().getScaledInstance(144, 144,
				Image.SCALE_FAST);
		biomatrix.setImage(imgscaled);
		getLbl_finger1().setIcon(biomatrix);
	}
	/**
	 * Same decode and 144 by 144 scaling as the finger image, but for the left user-image label;
	 * it replaces the shared image field each time.
	 */
	public void getLblUserImage(byte[] imageData) {
		image = new ImageIcon(imageData);
		Image imgscaled = image.getImage().getScaledInstance(144,
				144, Image.SCALE_FAST);
				image.setImage(imgscaled);
				getLbl_image1().setIcon(image);
	}
	
	/**
	 * Same as the left-hand version but sets the right finger label. It reuses biomatrix, which is
	 * harmless because each label keeps its own reference to the icon it was given.
	 */
	public void getLblFingerImg2(byte[] imageData) {
		biomatrix = new ImageIcon(imageData);
		Image imgscaled = biomatrix.getImage().getScaledInstance(144, 144,
				Image.SCALE_FAST);
		biomatrix.setImage(imgscaled);
		getLbl_finger2().setIcon(biomatrix);
	}

	/**
	 * Right-hand counterpart of getLblUserImage, scaling to 144 by 144 for the target's user-image
	 * label.
	 */
	public void getLblUserImage2(byte[] imageData) {
		image = new ImageIcon(imageData);
		Image imgscaled = image.getImage().getScaledInstance(144, 144,
				Image.SCALE_FAST);
			image.setImage(imgscaled);
			getLbl_image2().setIcon(image);
	}
	public JButton getBtnSearch() {
		return btnSearch;
	}
	public JRadioButton getRdbtnMale() {
		return rdbtnMale;
	}
	public JRadioButton getRdbtnFemale() {
		return rdbtnFemale;
	}
	/**
	 * True when either radio button is selected. The ButtonGroup lets at most one be on, and
	 * neither is on until the user picks, so it is false on a fresh frame.
	 */
	public boolean checkGender() {
		if (getRdbtnMale().isSelected() || (getRdbtnFemale().isSelected())) {
			return true;
		}else {
			return false;
		}
	}
	public Reader getName_native() {
		return name_native;
	}
	public void setName_native(Reader name_native) {
		this.name_native = name_native;
	}
	public Reader getFather_native() {
		return father_native;
	}
	public void setFather_native(Reader father_native) {
		this.father_native = father_native;
	}
	public Reader getResident_native() {
		return resident_native;
	}
	public void setResident_native(Reader resident_native) {
		this.resident_native = resident_native;
	}
	/**
	 * Stores the list reference as given; the first tab's Search passes a new copy, so later
	 * lookups in loadData do not alter it.
	 */
	public void setDataArray(ArrayList<String> dataArray) {
		this.dataArray = dataArray;
	}
	public ArrayList<String> getDataArray() {
		return dataArray;
	}

	/**
	 * Rebuilt by each setUniCodeValues call and left holding the text of the last Reader read.
	 */
	StringBuilder sb = null;
	int length_of_name;
	private JTextField txt_father;
	private JLabel lblFather;
	private JTabbedPane tabbedPane;
	private JPanel panel_1;
	private JPanel panel_2;
	private JPanel panel_3;
	private JTextField txt_fromID_par;
	private JTextField txt_toID_par;
	private JButton btnSearch_par;
	private JTextField txt_name_from;
	private JTextField txt_father_from;
	private JTextField txt_cnic_from;
	private JLabel lblAddress;
	private JPanel panel_5;
	private JLabel label_4;
	private JTextField txt_name_to;
	private JLabel label_5;
	private JTextField txt_father_to;
	private JTextField txt_cnic_to;
	private JLabel label_6;
	private JLabel label_7;
	private JTextArea txt_address_to;
	private JScrollPane scrollPane_1;
	private JButton btnCopy_par;
	private JTextArea txt_address_from;
	/**
	 * Drains rstr into sb, applies a 20-point font to the field chosen by txtname and sets the
	 * text, then closes the Reader. A null Reader does nothing and leaves the field's previous
	 * text in place. For example, ("fatherfrom" key, a Reader over some text) puts that text in
	 * txt_father_from. An IOException from read or close reaches the caller.
	 */
	public void setUniCodeValues(Reader rstr,String txtname) throws IOException {
		if (rstr != null) {

			sb = new StringBuilder();
			// Reads one char at a time until read returns -1 at end of stream. Each value is a
			// single UTF-16 unit, so the char cast keeps it unchanged.
			int data = rstr.read();
			while (data != -1) {
				sb.append((char) data);
				data = rstr.read();
			}
			// If a font of this name is not installed, Java substitutes a default font, and the
			// text is still set.
			Font font = new Font("Nafees Nastaleeq", Font.PLAIN, 20);

			// Matched with equals in a fixed chain; only the eight keys used by the two tabs
			// update a field.
			if (txtname.equals("name")) {

				getTxt_name().setFont(font);
				getTxt_name().setText(sb.toString());

			} else if (txtname.equals("father")) {

				getTxt_father().setFont(font);
				getTxt_father().setText(sb.toString());

			} else if (txtname.equals("namefrom")) {

				getTxt_name_from().setFont(font);
				getTxt_name_from().setText(sb.toString());

			} else if (txtname.equals("fatherfrom")) {

				getTxt_father_from().setFont(font);
				getTxt_father_from().setText(sb.toString());

			}else if (txtname.equals("addressfrom")) {

				getTxt_address_from().setFont(font);
				getTxt_address_from().setText(sb.toString());

			}else if (txtname.equals("nameto")) {

				getTxt_name_to().setFont(font);
				getTxt_name_to().setText(sb.toString());

			}else if (txtname.equals("fatherto")) {

				getTxt_father_to().setFont(font);
				getTxt_father_to().setText(sb.toString());

			}else if (txtname.equals("addressto")) {

				getTxt_address_to().setFont(font);
				getTxt_address_to().setText(sb.toString());

			}
			// Closed only after a successful read; if read throws, the exception leaves before
			// this line and the Reader stays open.
			rstr.close();
		}
	}

	public JTextField getTxt_name() {
		return txt_name;
	}
	public JTextField getTxt_father() {
		return txt_father;
	}
	public JTextField getTxt_fromID_par() {
		return txt_fromID_par;
	}
	public JTextField getTxt_toID_par() {
		return txt_toID_par;
	}
	public JButton getBtnSearch_par() {
		return btnSearch_par;
	}
	public JButton getBtnCopy_par() {
		return btnCopy_par;
	}
	public JTextField getTxt_cnic_from() {
		return txt_cnic_from;
	}
	public JTextField getTxt_name_from() {
		return txt_name_from;
	}
	public JTextField getTxt_father_from() {
		return txt_father_from;
	}
	public JTextArea getTxt_address_from() {
		return txt_address_from;
	}
	public JTextArea getTxt_address_to() {
		return txt_address_to;
	}
	public JTextField getTxt_father_to() {
		return txt_father_to;
	}
	public JTextField getTxt_name_to() {
		return txt_name_to;
	}
	public JTextField getTxt_cnic_to() {
		return txt_cnic_to;
	}
}
