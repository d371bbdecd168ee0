/*
 * Lets the user set a new password for the company code passed in, by calling
 * LoadData.change_password, inside an internal frame. The password field and the CHANGE button are
 * created lazily by their getters, the first time the constructor adds them to the panel, and
 * pressing Enter in the field clicks the button. After a successful change a modal dialog wrapping
 * a custom JOptionPane is shown, and choosing OK ends the application with System.exit(0). Closing
 * the frame re-enables the button that opened it.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileNotFoundException;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class FrmPassword extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	private Connection con = null;
	private JButton parentObject = null;
	private JPasswordField txt_password;
	private JButton btnPassword;
	public LoadData loadData;
	public String compcode;
	public JOptionPane optionPane = null;
	public JDialog dialog = null;
	public Identitysection_Mainfrm idm = null;

	public FrmPassword(Connection con, JButton parentObject, String compcode, Identitysection_Mainfrm idm) {
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(InternalFrameEvent e) {
				getParentObject().setEnabled(true);
				dispose();
			}
		});
		setCon(con);
		setParentObject(parentObject);
		setCompcode(compcode);
		this.idm = idm;
		try {
			// On FileNotFoundException only the stack trace is printed, and the frame is still
			// built.
			loadData = new LoadData(getCon());
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		setClosable(true);
		setTitle("Change Password");
		setIconifiable(true);
		setBounds(100, 100, 364, 125);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// The pane has a single "OK" option, so clicking it sets the pane's value to the string
		// "OK".
		Object[] options = {"OK"};
		optionPane = new JOptionPane("Password changed sucessfully\n"+ " please re-start the application.\n",JOptionPane.WARNING_MESSAGE,JOptionPane.OK_CANCEL_OPTION, null,options, options[0]);
		// The dialog is modal and owned by the main frame. DO_NOTHING_ON_CLOSE means the title bar
		// close button does not dismiss it, so the option button is the only way out.
		dialog = new JDialog(idm,"Click a button", true);
		dialog.setContentPane(optionPane);
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);		
		// The frame's bounds at this point are those set above (100, 100, 364, 125); pack() later
		// replaces the size before the dialog is shown.
		dialog.setBounds(this.getX(), this.getY(), this.getWidth(), this.getHeight());
		
		// Hiding the dialog when the pane's value changes releases the blocked setVisible(true)
		// call in the button handler.
		optionPane.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				String prop = evt.getPropertyName();
				if (dialog.isVisible()
						&& (evt.getSource() == optionPane)
						&& (prop.equals(JOptionPane.VALUE_PROPERTY))) {
					dialog.setVisible(false);
				}
			}
		});

		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.CENTER);
		panel.setLayout(null);

		JLabel lblChangePassword = new JLabel("Change Password:");
		lblChangePassword.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblChangePassword.setBounds(10, 11, 121, 21);
		panel.add(lblChangePassword);
		panel.add(getTxt_password());
		panel.add(getBtnPassword());
		this.setVisible(true);
	}

	public JButton getParentObject() {
		return parentObject;
	}

	public void setParentObject(JButton parentObject) {
		this.parentObject = parentObject;
	}

	public Connection getCon() {
		return con;
	}

	public void setCon(Connection con) {
		this.con = con;
	}

	public JPasswordField getTxt_password() {
		// Created only on the first call, so later calls return the same field and its listener is
		// attached once.
		if (txt_password == null) {
			txt_password = new JPasswordField();
			txt_password.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if(e.getKeyCode()==KeyEvent.VK_ENTER)
						getBtnPassword().doClick();
				}
			});
			txt_password.setHorizontalAlignment(SwingConstants.LEFT);
			txt_password.setFont(new Font("Tahoma", Font.BOLD, 12));
			txt_password.setBackground(SystemColor.info);
			txt_password.setBounds(130, 12, 201, 24);			
		}
		return txt_password;
	}

	public JButton getBtnPassword() {
		if (btnPassword == null) {
			btnPassword = new JButton("CHANGE");
			btnPassword.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {						
					try {
						// The char array from getPassword is turned into a String; an empty
						// password shows an error and nothing is changed.
						if(!String.valueOf(getTxt_password().getPassword()).isEmpty()) {
							loadData.change_password(getCompcode(), String.valueOf(getTxt_password().getPassword()));
							dialog.pack();
							// Blocks here until the property listener hides the dialog.
							dialog.setVisible(true);
							// The value is the chosen option, so only "OK" reaches System.exit.
							String value = optionPane.getValue().toString();
							if (value.compareTo("OK") == 0) {
								System.exit(0);
							} 
						} else {
							JOptionPane.showMessageDialog(null,"Must enter the new password!!", "ERROR", JOptionPane.ERROR_MESSAGE);
						}
					} catch (Exception e2) {
						e2.printStackTrace();
						JOptionPane.showMessageDialog(null, e2.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
					}
				}
			});
			btnPassword.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btnPassword.setBounds(210, 47, 121, 23);
		}
		return btnPassword;
	}

	public String getCompcode() {
		return compcode;
	}

	public void setCompcode(String compcode) {
		this.compcode = compcode;
	}
}
