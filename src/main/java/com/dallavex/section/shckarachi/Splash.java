/*
 * Login window that opens a database connection with the entered credentials and, after a
 * simulated progress run, hands that connection to the main form. The Login button checks that
 * both fields are filled, disables them, connects through DBConnection, writes the instance name
 * to the status label and starts Task. Task's background loop only moves the progress bar in
 * random steps. Its done method re-enables and clears the fields, then builds the main form from
 * the connection, the static splash instance and the saved user. The window-closing handler and a
 * shutdown hook both close the connection when one exists.
 */
package com.dallavex.section.shckarachi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.border.EmptyBorder;

public class Splash extends JFrame {
	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private JTextField txt_username;
	private JPasswordField txt_password;
	private JButton btnLogin,btnCancel;
	private JProgressBar progressBar;
	/**
	 * Progress worker, replaced on each valid login and cancelled on the error paths.
	 */
	private Task task;
	private DBConnection db;
	/**
	 * Set by the Login handler; done opens the main form only when this is non-null.
	 */
	private Connection con;
	/**
	 * Static handle to the splash created in main; it is passed to DBConnection and the main form
	 * and hidden after login.
	 */
	public static Splash inst;
	private Identitysection_Mainfrm idm;
	private JLabel lblCon;
	
	class Task extends SwingWorker<Void, Void> {
		/*
		 * Main task. Executed in background thread.
		 */
		@Override
		public Void doInBackground() {
			Random random = new Random();
			int progress = 0;
			// Reset the progress bar; the listener sets it on the event thread.
			setProgress(0);
			// Initial pause.
			try {
				// Random first pause of 1000 to 2999 ms before any progress shows.
				Thread.sleep(1000 + random.nextInt(2000));
			} catch (InterruptedException e) {
			}
			while (progress < 100) {
				// Sleep for up to one second.
				try {
					Thread.sleep(random.nextInt(1000));
				} catch (InterruptedException ignore) {
					// An interrupt cancels the task through the outer field, which sends done to
					// its error branch.
					task.cancel(true);
				}
				// Make random progress.
				progress += random.nextInt(30);
				// Each step adds 0 to 29, so a step can add nothing; the reported value is capped,
				// e.g. 90 plus 25 reports 100 and ends the loop.
				setProgress(Math.min(progress, 100));
			}
			return null;
		}
		/*
		 * Executed in event dispatching thread
		 */
		@Override
		public void done() {
			// Runs on the event thread after the loop ends or the task is cancelled. Fields are
			// re-enabled and cleared; the main form opens only when the task was not cancelled.
			Toolkit.getDefaultToolkit().beep();
			try {
				fieldDisable(true);
				fieldClear();
				setCursor(null); // turn off the wait cursor
				progressBar.setValue(0);
				if(con!=null && !isCancelled()){
					// The splash is only hidden, not disposed, once the main form is built.
					idm = new Identitysection_Mainfrm(con,inst,getUser());
					inst.setVisible(false);
				}
				else{
					task.cancel(true);
					JOptionPane.showMessageDialog(null,"NOT WORKING!!!","ERROR",JOptionPane.ERROR_MESSAGE);
				}
			} catch (Exception sql) {
				JOptionPane.showMessageDialog(null,sql.getMessage(), "ERROR",JOptionPane.ERROR_MESSAGE);
				sql.printStackTrace();
				task.cancel(true);
			}
		}
	}
	/**
	 * Username kept for the main form because done clears the text fields; it starts empty, not
	 * null.
	 */
	private String user="";
	public static void main(String[] args) { 
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					inst = new Splash();
					// The frame is centred twice, first by setLocationRelativeTo and then
					// explicitly, e.g. a 1366-pixel screen and a 421-pixel frame give x = 472
					// after integer division.
					inst.setLocationRelativeTo(null);
					inst.setVisible(true);
					Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
					int w=inst.getSize().width;
					int h=inst.getSize().height;
					int x=(dim.width-w)/2;
					int y=(dim.height-h)/2;
					inst.setLocation(x,y);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	public Splash() {
		addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent arg0) {
				// With an open connection the handler only closes it and EXIT_ON_CLOSE ends the
				// program; without one it exits directly.
				if (con!=null){
					try {
						con.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				else{
					System.exit(0);
				}
			}
		});
		// Also closes the connection when the JVM exits by other paths, such as the Cancel
		// button's System.exit.
		Runtime.getRuntime().addShutdownHook(new Thread(){
			@Override
			public void run() {
				if (con!=null){
					try {
						con.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		});
		setResizable(false);
		setTitle("IDENTITY SECTION: SINDH HIGH COURT KARACHI");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 421, 180);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(new BorderLayout(0, 0));
		JPanel panel = new JPanel();
		contentPane.add(panel,BorderLayout.CENTER);
		panel.setLayout(null);
		JLabel lblUsername = new JLabel("Username:");
		lblUsername.setFont(new Font("Arial", Font.BOLD, 12));
		lblUsername.setBounds(143, 13, 76, 14);
		panel.add(lblUsername);
		JLabel lblPassword = new JLabel("Password:");
		lblPassword.setFont(new Font("Arial", Font.BOLD, 12));
		lblPassword.setBounds(143, 38, 67, 14);
		panel.add(lblPassword);
		txt_username = new JTextField();
		txt_username.setBackground(SystemColor.info);
		txt_username.setFont(new Font("Tahoma", Font.PLAIN, 12));
		txt_username.setBounds(212, 11, 188, 20);
		panel.add(txt_username);
		txt_username.setColumns(10);
		txt_password= new JPasswordField();
		txt_password.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent e){
				// Pressing Enter in the password field acts like clicking Login.
				if(e.getKeyCode()==KeyEvent.VK_ENTER){
					getBtnLogin().doClick();
				}
			}
		});
		txt_password.setBackground(SystemColor.info);
		txt_password.setBounds(212, 38, 188, 20);
		panel.add(txt_password);
		progressBar = new JProgressBar();
		progressBar.setStringPainted(true);
		progressBar.setDoubleBuffered(true);
		progressBar.setBounds(143, 97, 257, 20);
		panel.add(progressBar);
		btnLogin= new JButton("Login");
		btnLogin.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				try {
					// Both fields must be filled; otherwise any running task is cancelled, an open
					// connection is closed and an error is shown.
					if(!txt_username.getText().isEmpty() && !txt_password.getText().isEmpty()){
						setUser(txt_username.getText());
						fieldDisable(false);
						task = new Task();
						task.addPropertyChangeListener(new PropertyChangeListener(){
							public void propertyChange(PropertyChangeEvent evt) {
								if ("progress" == evt.getPropertyName()) {
									int progress = (Integer) evt.getNewValue();
									progressBar.setValue(progress);
								} 
							}
						});
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						db = new DBConnection(inst);
						// The username and password are both upper-cased before connecting.
						con = db.getConnection(txt_username.getText().toUpperCase(), String.valueOf(txt_password.getPassword()).toUpperCase());
						// If the connection is null or this query fails, the catch below shows the
						// message and the task never starts.
						String query="select instance_name from SYS.V_$INSTANCE";
						CallableStatement stmt=con.prepareCall(query);
						stmt.execute();
						ResultSet rs=stmt.getResultSet();
						while(rs.next()){
							setLblCon("Connecting to RAC: " + rs.getString(1));
						}
						rs.close();
						stmt.close();
						task.execute();
					}
					else{
						if(task!=null){
							task.cancel(true);
						}
						if(con!=null){
							con.close();
						}
						JOptionPane.showMessageDialog(null,"Invalid Username / Password!!","ERROR",JOptionPane.ERROR_MESSAGE);
					}
				} catch (Exception e) {
					// Any exception from connecting or the query ends here, with its message shown
					// and the new task cancelled.
					JOptionPane.showMessageDialog(null,e.getMessage(),"ERROR",JOptionPane.ERROR_MESSAGE);
					if(task!=null){
						task.cancel(true);
					}
					e.printStackTrace();
				}
			}
		});
		btnLogin.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnLogin.setBounds(212, 63, 89, 24);
		panel.add(btnLogin);
		btnCancel = new JButton("Cancel");
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				System.exit(0);
			}
		});
		btnCancel.setBounds(311, 63, 89, 24);
		panel.add(btnCancel);
		JLabel lblImage = new JLabel("");
		lblImage.setBorder(null);
		lblImage.setIcon(new ImageIcon(getClass().getResource("images/logo.png")));
		lblImage.setBounds(10,11,123,117);
		panel.add(lblImage);
	
		lblCon = new JLabel("");
		lblCon.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 11));
		lblCon.setOpaque(true);
		lblCon.setBackground(Color.WHITE);
		contentPane.add(lblCon, BorderLayout.SOUTH);
	}
	public void setLblCon(String lblCon){
		this.lblCon.setText(lblCon);
	}
	public JButton getBtnLogin() {
		return btnLogin;
	}
	/**
	 * true enables the username, password and Login button and false disables them; Cancel is not
	 * touched.
	 */
	public void fieldDisable(boolean value){
		txt_username.setEnabled(value);
		txt_password.setEnabled(value);
		btnLogin.setEnabled(value);
	}
	public void fieldClear(){
		txt_username.setText("");
		txt_password.setText("");
	}
	public JLabel getLblCon() {
		return lblCon;
	}
	public JTextField getTxt_username() {
		return txt_username;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
}
